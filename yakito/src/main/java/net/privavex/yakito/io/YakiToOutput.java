/*
 * Writes log lines prefixed with an [HH:mm:ss] time, messages to standard output and errors to
 * standard error, and shows modal Swing message dialogs with no parent component.
 */
package net.privavex.yakito.io;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

public class YakiToOutput {

	
	/**
	 * Shared field, overwritten with the current time on every getHead call.
	 */
	static Calendar cal;

	public static void message(String s) {
		System.out.println(getHead() + s);
	}
	
	public static void error(String s) {
		System.err.println(getHead() + s);
	}
	
	private static String getHead() {
		cal = new GregorianCalendar();
		int h = cal.get(Calendar.HOUR_OF_DAY);
		int m = cal.get(Calendar.MINUTE);
		int s = cal.get(Calendar.SECOND);
		// Prefixing 0 and keeping the last two characters zero-pads: 7 gives 07, and 14 gives 014,
		// trimmed to 14.
		String h2 = "0" + h;		
		String m2 = "0" + m;
		String s2 = "0" + s;
		return "[" + h2.substring(h2.length() - 2) + ":" + m2.substring(m2.length() - 2) + ":" + s2.substring(s2.length() - 2) + "] ";
	}
	
	public static void errorDialog(String title, String message) {
		JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
	}
	
	public static void messageDialog(String title, String message) {
		JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
	}
	
}
