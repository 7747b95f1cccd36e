/*
 * Stand-in for JAVE's EncoderException (JAVE is served by no registry): an encode or a listing
 * that the machine's ffmpeg could not carry out.
 */
package it.sauronsoftware.jave;

public class EncoderException extends Exception {

	public EncoderException(String message) {
		super(message);
	}
}
