/*
 * Draws the JProgressBar that a table cell holds.
 */
package net.privavex.yakito.utils;

import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Lets a column hold live JProgressBar objects as cell values: the bar itself is returned as the
 * renderer, so it paints its current value and text.
 */
public class ProgressRenderer extends DefaultTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Any other value, null included, falls back to the default text rendering.
		if (value instanceof JProgressBar) {
			return (JProgressBar) value;
		}
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
