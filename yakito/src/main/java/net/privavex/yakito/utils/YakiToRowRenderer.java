/*
 * Renders the name and size cells of a queued file, with the file's whole path as tooltip.
 */
package net.privavex.yakito.utils;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import net.privavex.yakito.YakiToConversion;

public class YakiToRowRenderer extends DefaultTableCellRenderer {

	private final YakiToConversion conversion;

	public YakiToRowRenderer(YakiToConversion conversion) {
		this.conversion = conversion;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		JComponent c = (JComponent) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (row < conversion.getFiles().size()) {
			c.setToolTipText(conversion.getFileAt(row).getAbsolutePath());
		}
		return c;
	}
}
