/*
 * Languages, destination, about box and unzip: the language menu turns the window to the chosen
 * language and saves it, Browse sets and saves the destination, Help > About opens the about box,
 * and unzipFile keeps every entry inside its folder and leaves the archive closed.
 */
package net.privavex.yakito;

import static net.privavex.yakito.YakiToTestHelper.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.privavex.yakito.config.YakiToConfig;
import net.privavex.yakito.io.YakiToFileSystem;
import net.privavex.yakito.view.YakiToAboutBox;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsTest {

	/**
	 * One program is started for the class and shared by its tests.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		start();
	}

	@Test
	public void theLanguageMenuTurnsTheWindowToTheLanguageAndSavesIt() throws Exception {
		// The tone is converted before the switch so there is a finished row whose status can be
		// checked in the new language.
		File tone = media(Files.createTempDirectory("yakito-lang").toFile(), "tone.wav", "-f lavfi -i sine=duration=1");
		edt(() -> view.addFilesToTable(new File[] { tone }));
		click("button_start");
		// Polls the view's recoding field every 100 ms for up to 1200 tries, so the conversion has
		// ended before the switch.
		waitUntilIdle();
		JMenu lang = viewField("langMenu");
		// Item 1 of the language menu is English.
		JMenuItem english = lang.getItem(1);
		assertNotNull(english.getIcon());
		edt(english::doClick);
		assertEquals("Completed", ((YakiToConversion) viewField("conversion")).getBarOfFile(tone).getString());
		// The queue is cleared so the last start finds nothing to convert.
		click("button_clear");
		answer(JOptionPane.OK_OPTION);
		assertEquals("Add", ((JButton) viewField("button_add")).getText());
		assertEquals("Advanced", ((JTabbedPane) viewField("tabs")).getTitleAt(1));
		assertEquals("File", ((JTable) viewField("table")).getColumnName(0));
		assertEquals("Ready", ((JLabel) viewField("statusMessageLabel")).getText());
		// A new YakiToConfig reads the saved file, so this shows that the choice was stored and
		// not only applied.
		assertEquals("English", new YakiToConfig().getLanguage().getName());
		click("button_start");
		assertTrue(answer(JOptionPane.OK_OPTION).startsWith("There are no files to convert."));
	}

	@Test
	public void browseSetsTheDestinationAndSavesIt() throws Exception {
		File dir = Files.createTempDirectory("yakito-dest").toFile();
		click("button_browse");
		choose(dir);
		edt(() -> {});
		assertEquals(dir.getAbsolutePath(), ((JTextField) viewField("jTextField1")).getText());
		assertEquals(dir.getAbsolutePath(), ((YakiToConversion) viewField("conversion")).getDestiny());
		// Checked three ways: the text field, the conversion's destination and the saved settings.
		assertEquals(dir, new YakiToConfig().getLastDestiny());
	}

	@Test
	public void helpAboutOpensTheAboutBoxOverTheWindow() throws Exception {
		// Menu 2 of the bar is Help, and its item 0 is About.
		JMenuItem about = ((javax.swing.JMenuBar) viewField("menuBar")).getMenu(2).getItem(0);
		// invokeLater, because a modal box would block invokeAndWait until it closed.
		javax.swing.SwingUtilities.invokeLater(about::doClick);
		// showing returns the first button in any window shown besides the main frame; its window
		// is the about box.
		YakiToAboutBox box = (YakiToAboutBox) javax.swing.SwingUtilities.getWindowAncestor(showing(JButton.class));
		assertSame(view.getFrame(), box.getOwner());
		// Disposing the box keeps it from being found by later dialog searches in the shared
		// program.
		edt(box::dispose);
	}

	@Test
	public void unzipExtractsIntoTheFolderAndRefusesAnEntryOutsideIt() throws Exception {
		File dir = Files.createTempDirectory("yakito-zip").toFile();
		File zip = new File(dir, "a.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// Each entry holds its own name as content: one normal nested entry and one that
			// climbs out with "../".
			for (String name : new String[] {"inner/good.txt", "../evil.txt"}) {
				out.putNextEntry(new ZipEntry(name));
				out.write(name.getBytes());
			}
		}
		File folder = new File(dir, "out");
		YakiToFileSystem.unzipFile(zip, folder.getAbsolutePath());
		assertEquals("inner/good.txt", new String(Files.readAllBytes(new File(folder, "inner/good.txt").toPath())));
		// Following "../" from out would have put evil.txt in dir, the parent folder.
		assertFalse(new File(dir, "evil.txt").exists());
		// Neither the archive nor any stream of it is left open.
		for (File fd : new File("/proc/self/fd").listFiles())
			assertNotEquals(zip.getCanonicalPath(), fd.getCanonicalPath());
	}
}
