/*
 * The file queue: add, drag and drop, remove, up and down, clear.
 */
package net.privavex.yakito;

import static net.privavex.yakito.YakiToTestHelper.*;
import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class QueueTest {

	/**
	 * Shared by every test: a and b are real media files, c is plain text, and d sits two folders
	 * down, under folder/inner, so only a recursive add can reach it.
	 */
	static File dir, a, b, c, d;
	static YakiToConversion conversion;
	static JTable table;

	/**
	 * Runs once per class, so all tests share one running program, one table and one queue.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		// start points user.home at a new temporary folder and waits until the main window is
		// showing.
		start();
		conversion = viewField("conversion");
		table = viewField("table");
		dir = Files.createTempDirectory("yakito-queue").toFile();
		// ffmpeg generates the media from its own lavfi sources, so ffmpeg must be on the path.
		a = media(dir, "a.mp4", "-f lavfi -i testsrc=duration=1:size=160x120 -c:v mpeg4");
		b = media(dir, "b.wav", "-f lavfi -i sine=duration=1");
		c = new File(dir, "c.txt");
		Files.write(c.toPath(), "not media".getBytes());
		// The folder is created first because ffmpeg writes d.wav into it and does not create
		// missing parents.
		new File(dir, "folder/inner").mkdirs();
		d = media(new File(dir, "folder/inner"), "d.wav", "-f lavfi -i sine=duration=1");
	}

	/**
	 * The program is shared, so each test first empties the queue left by the one before.
	 */
	@Before
	public void emptyQueue() throws Exception {
		edt(() -> conversion.clearList());
	}

	/**
	 * Reads column 0, the name shown, in display order; the tests compare it with expected arrays
	 * to check order after each action.
	 */
	static String[] rows() {
		String[] names = new String[table.getRowCount()];
		for (int i = 0; i < names.length; i++) names[i] = (String) table.getValueAt(i, 0);
		return names;
	}

	@Test
	public void addQueuesMediaOnceAndRefusesText() throws Exception {
		click("button_add");
		// Adding the text file c shows a dialog, and its message must name c's full path.
		choose(a, b, c);
		assertTrue(answer(JOptionPane.OK_OPTION).contains(c.getAbsolutePath()));
		// Adding a second time checks that a file already queued is not added again.
		click("button_add");
		choose(a);
		// click only posts the action with invokeLater, so this empty edt call waits until every
		// queued event, including the add, has run.
		edt(() -> {});
		assertArrayEquals(new String[] {"a.mp4", "b.wav"}, rows());
		// The size column must read like "12 KB" or "1,5 KB": digits, dots or commas, then " KB".
		assertTrue(((String) table.getValueAt(1, 1)).matches("[\\d.,]+ KB"));
		assertTrue(table.getValueAt(1, 2) instanceof JProgressBar);
		// The count label is in Spanish because a first start uses Spanish.
		assertEquals("2 archivos", ((JLabel) viewField("jLabel6")).getText());
	}

	@Test
	public void aFolderIsAddedRecursivelyOnOk() throws Exception {
		click("button_add");
		choose(new File(dir, "folder"));
		// Choosing a folder brings up two confirmations, both answered OK; only d.wav, two levels
		// deep, should end up in the queue.
		answer(JOptionPane.OK_OPTION);
		answer(JOptionPane.OK_OPTION);
		edt(() -> {});
		assertArrayEquals(new String[] {"d.wav"}, rows());
	}

	@Test
	public void droppedFilesAreAddedLikeChosenOnes() throws Exception {
		// The drop target is taken from the scroll pane around the table, not from the table
		// itself.
		DropTarget target = ((JScrollPane) viewField("jScrollPane1")).getDropTarget();
		Transferable files = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] {DataFlavor.javaFileListFlavor}; }
			public boolean isDataFlavorSupported(DataFlavor f) { return DataFlavor.javaFileListFlavor.equals(f); }
			public Object getTransferData(DataFlavor f) { return Arrays.asList(a, b); }
		};
		// The event is overridden so no real drag session is needed: it hands over the file list
		// directly, and acceptDrop and dropComplete do nothing. invokeAndWait lets rows be read
		// right after without another wait.
		edt(() -> target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(),
				DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public boolean isDataFlavorSupported(DataFlavor f) { return files.isDataFlavorSupported(f); }
			public Transferable getTransferable() { return files; }
			public void acceptDrop(int action) {}
			public void dropComplete(boolean success) {}
		}));
		assertArrayEquals(new String[] {"a.mp4", "b.wav"}, rows());
	}

	@Test
	public void removeUpDownAndClearFollowTheSelection() throws Exception {
		// Files are added directly, so no chooser is involved.
		edt(() -> view.addFilesToTable(new File[] {a, b, d}));
		edt(() -> table.setRowSelectionInterval(2, 2));
		click("button_up");
		edt(() -> {});
		assertArrayEquals(new String[] {"a.mp4", "d.wav", "b.wav"}, rows());
		// Moving d from index 2 to 1 must move the selection with it, and getFileAt(1) checks that
		// the conversion's own list was reordered too.
		assertArrayEquals(new int[] {1}, table.getSelectedRows());
		assertEquals(d, conversion.getFileAt(1));
		click("button_down");
		edt(() -> {});
		assertArrayEquals(new String[] {"a.mp4", "b.wav", "d.wav"}, rows());
		assertArrayEquals(new int[] {2}, table.getSelectedRows());
		// Two rows move together, and the selection follows them.
		edt(() -> table.setRowSelectionInterval(0, 1));
		// With a and b selected at 0 and 1, down moves both past d: d, a, b, with the selection
		// now at 1 and 2.
		click("button_down");
		edt(() -> {});
		assertArrayEquals(new String[] {"d.wav", "a.mp4", "b.wav"}, rows());
		assertArrayEquals(new int[] {1, 2}, table.getSelectedRows());
		click("button_up");
		edt(() -> {});
		assertArrayEquals(new String[] {"a.mp4", "b.wav", "d.wav"}, rows());
		assertArrayEquals(new int[] {0, 1}, table.getSelectedRows());

		edt(() -> table.setRowSelectionInterval(0, 0));
		click("button_remove");
		// Removing asks for confirmation, answered OK.
		answer(JOptionPane.OK_OPTION);
		edt(() -> {});
		assertArrayEquals(new String[] {"b.wav", "d.wav"}, rows());

		click("button_clear");
		// Cancelling the clear must leave both files in the conversion.
		answer(JOptionPane.CANCEL_OPTION);
		edt(() -> {});
		assertEquals(2, conversion.getFiles().size());
		click("button_clear");
		answer(JOptionPane.OK_OPTION);
		edt(() -> {});
		assertEquals(0, table.getRowCount());
		assertTrue(conversion.getFiles().isEmpty());
	}

	@Test
	public void upAndDownAreOffInConcurrentMode() throws Exception {
		// The second click on the same item turns concurrent mode off again, so later tests find
		// the buttons enabled.
		click("menu_concurrent");
		edt(() -> {});
		assertTrue(conversion.isConcurrent());
		assertFalse(((JButton) viewField("button_up")).isEnabled());
		assertFalse(((JButton) viewField("button_down")).isEnabled());
		click("menu_concurrent");
		edt(() -> {});
		assertTrue(((JButton) viewField("button_up")).isEnabled());
	}
}
