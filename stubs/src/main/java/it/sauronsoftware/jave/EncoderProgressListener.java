/*
 * Stand-in for JAVE's EncoderProgressListener (JAVE is served by no registry): what Encoder.encode
 * reports while ffmpeg runs.
 */
package it.sauronsoftware.jave;

public interface EncoderProgressListener {

	/** The source as ffmpeg read it. */
	void sourceInfo(MultimediaInfo info);

	/** Thousandths of the source's duration encoded so far; 1000 once ffmpeg has ended well. */
	void progress(int permil);

	/** A line of ffmpeg's output that is not progress. */
	void message(String message);
}
