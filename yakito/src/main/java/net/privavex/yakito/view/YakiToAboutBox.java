/*
 * The about box: the application's title, version, vendor and description from its resources.
 */
package net.privavex.yakito.view;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.privavex.yakito.YakiToApp;

import org.jdesktop.application.ResourceMap;

public class YakiToAboutBox extends JDialog {

	public YakiToAboutBox(JFrame parent) {
		// Passing true makes the dialog modal, so setVisible blocks the caller until OK disposes
		// it.
		super(parent, true);
		// All texts come from the application's resource map; the title key is read twice, once
		// for the window title and once joined with the version in the first label.
		ResourceMap app = YakiToApp.getApplication().getContext().getResourceMap();
		setTitle(app.getString("Application.title"));
		// Zero rows with one column stacks the labels in as many rows as are added.
		JPanel texts = new JPanel(new GridLayout(0, 1));
		texts.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		texts.add(new JLabel(app.getString("Application.title") + " " + app.getString("Application.version")));
		texts.add(new JLabel(app.getString("Application.description")));
		texts.add(new JLabel(app.getString("Application.vendor")));
		JButton close = new JButton("OK");
		close.addActionListener(e -> dispose());
		add(texts, BorderLayout.CENTER);
		add(close, BorderLayout.SOUTH);
		// pack sizes the dialog to its labels and button; the caller still has to make it visible.
		pack();
	}
}
