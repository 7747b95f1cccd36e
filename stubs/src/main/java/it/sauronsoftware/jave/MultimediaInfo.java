/*
 * Stand-in for JAVE's MultimediaInfo (JAVE is served by no registry): the source's format and
 * duration as ffmpeg reports them.
 */
package it.sauronsoftware.jave;

public class MultimediaInfo {

	private final String format;
	private final long duration;

	MultimediaInfo(String format, long duration) {
		this.format = format;
		this.duration = duration;
	}

	@Override
	public String toString() {
		return "format " + format + ", " + duration + " ms";
	}
}
