/*
 * Makes a component, and every component inside it, accept files dropped from outside the
 * program, and hands them to a listener.
 */
package net.privavex.yakito.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import net.privavex.yakito.view.YakiToViewFiledrop;

public class FileDrop {

	/**
	 * Receives the dropped files.
	 */
	public interface Listener {
		void filesDropped(File[] files);
	}

	private final PrintStream out;
	private final Listener listener;

	/**
	 * @param out where drops are logged
	 * @param c the component that takes the drops, with its children
	 * @param view the view the files are dropped on
	 * @param listener receives the files
	 */
	public FileDrop(PrintStream out, Component c, YakiToViewFiledrop view, Listener listener) {
		this.out = out;
		this.listener = listener;
		makeDropTarget(c);
	}

	private void makeDropTarget(Component c) {
		new DropTarget(c, new DropTargetAdapter() {
			@Override
			public void drop(DropTargetDropEvent evt) {
				if (evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					evt.acceptDrop(DnDConstants.ACTION_COPY);
					try {
						@SuppressWarnings("unchecked")
						List<File> files = (List<File>) evt.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
						out.println("FileDrop: " + files.size() + " archivos soltados");
						listener.filesDropped(files.toArray(new File[0]));
						evt.dropComplete(true);
					} catch (Exception e) {
						e.printStackTrace(out);
						evt.dropComplete(false);
					}
				} else {
					evt.rejectDrop();
				}
			}
		});
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				makeDropTarget(child);
			}
		}
	}
}
