package net.privavex.yakito.io;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * <p>
 * YakiToOutput provides a way to output Messages and Errors.
 * </p>
 */

public class YakiToOutput {

	/**
	 * One shared calendar is reused for every call, so concurrent callers may read mixed time
	 * fields.
	 */
	static Calendar cal = new GregorianCalendar();

	/**
	 * outputs a message (on std out)
	 * @param message
	 */

	public static void message(String message) {
		System.out.println(getHead() + message);
	}

	/**
	 * outputs an error (on std err)
	 * @param message
	 */

	public static void error(String message) {
		System.err.println(getHead() + message);
	}

	private static String getHead() {
		// refresh to the current time before reading the fields
		cal.setTimeInMillis(System.currentTimeMillis());
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		int sec = cal.get(Calendar.SECOND);

		// Fields are not zero-padded, so 9:05:03 prints as "[9:5:3] ".
		return "[" + hour + ":" + min + ":" + sec + "] ";
	}
}
