/*
 * Stand-in for JAVE's InputFormatException (JAVE is served by no registry): ffmpeg could not read
 * the source file.
 */
package it.sauronsoftware.jave;

public class InputFormatException extends EncoderException {

	public InputFormatException(String message) {
		super(message);
	}
}
