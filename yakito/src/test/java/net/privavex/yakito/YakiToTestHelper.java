/*
 * Starts the program through its own main, in a temporary home folder, and drives its window as
 * a user would: buttons, dialogs and file choosers.
 */
package net.privavex.yakito;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.privavex.yakito.view.YakiToView;

public class YakiToTestHelper {

	public static File home;
	public static YakiToView view;

	/** The real ~/yakito.cfg is never touched: user.home points at a new folder. */
	public static YakiToView start() throws Exception {
		home = Files.createTempDirectory("yakito-home").toFile();
		System.setProperty("user.home", home.getAbsolutePath());
		YakiToApp.main(new String[0]);
		for (int i = 0; i < 300 && (view == null || !view.getFrame().isShowing()); i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {});
			view = YakiToApp.getApplication().gui;
		}
		return view;
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	public static <T> T viewField(String name) throws Exception {
		return field(view, name);
	}

	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Sets a control of the form as the user would: selects, ticks, types or spins it. */
	public static void set(String control, Object value) throws Exception {
		Object c = viewField(control);
		edt(() -> {
			if (c instanceof JComboBox) ((JComboBox<?>) c).setSelectedItem(value);
			else if (c instanceof JSpinner) ((JSpinner) c).setValue(value);
			else if (c instanceof AbstractButton) ((AbstractButton) c).setSelected((Boolean) value);
			else ((JTextField) c).setText((String) value);
		});
	}

	public static void setIndex(String combo, int index) throws Exception {
		JComboBox<?> c = viewField(combo);
		edt(() -> c.setSelectedIndex(index));
	}

	/** Clicks without waiting, since the click may open a modal dialog. */
	public static void click(String button) throws Exception {
		AbstractButton b = viewField(button);
		SwingUtilities.invokeLater(b::doClick);
	}

	static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T t = find(child, type);
				if (t != null) return t;
			}
		return null;
	}

	public static <T> T showing(Class<T> type) throws Exception {
		for (int i = 0; i < 300; i++) {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w != view.getFrame()) {
					T t = find(w, type);
					if (t != null) return t;
				}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/** Answers the dialog that is shown with the option given, and returns its message. */
	public static String answer(int option) throws Exception {
		JOptionPane p = showing(JOptionPane.class);
		String message = String.valueOf(p.getMessage());
		edt(() -> p.setValue(Integer.valueOf(option)));
		return message;
	}

	/** Picks the files in the file chooser that is shown. */
	public static void choose(File... files) throws Exception {
		JFileChooser fc = showing(JFileChooser.class);
		edt(() -> {
			if (fc.isMultiSelectionEnabled()) fc.setSelectedFiles(files);
			else fc.setSelectedFile(files[0]);
			fc.approveSelection();
		});
	}

	/** Waits for the run that the last click started to end. */
	public static void waitUntilIdle() throws Exception {
		edt(() -> {});
		for (int i = 0; i < 1200 && (boolean) viewField("recoding"); i++)
			Thread.sleep(100);
		edt(() -> {});
	}

	public static String run(String... command) throws Exception {
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		if (p.waitFor() != 0) throw new AssertionError(String.join(" ", command) + "\n" + out);
		return out;
	}

	/** Makes a media file with ffmpeg's own sources, e.g. "-f lavfi -i sine=duration=2". */
	public static File media(File dir, String name, String args) throws Exception {
		File f = new File(dir, name);
		List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
		cmd.addAll(Arrays.asList(args.split(" ")));
		cmd.add(f.getAbsolutePath());
		run(cmd.toArray(new String[0]));
		return f;
	}

	/** The streams of a file as ffprobe reads them, one key=value a line. */
	public static String probe(File f) throws Exception {
		return run("ffprobe", "-v", "error", "-show_entries",
				"stream=codec_name,channels,sample_rate,width,height:format=duration,bit_rate",
				"-of", "default=nw=1", f.getAbsolutePath());
	}
}
