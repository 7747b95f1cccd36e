/*
 * Small helpers for the view.
 */
package net.privavex.yakito.utils;

public class Utils {

	private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

	/**
	 * A size in bytes as text in the largest unit that keeps it at 1 or more, with the given
	 * number of decimals: 1536 with 2 gives "1.50 KB".
	 */
	public static String sizeToString(long bytes, int decimals) {
		double size = bytes;
		int unit = 0;
		while (size >= 1024 && unit < UNITS.length - 1) {
			size /= 1024;
			unit++;
		}
		return String.format(java.util.Locale.ROOT, "%." + decimals + "f %s", size, UNITS[unit]);
	}
}
