/*
 * Stand-in for JAVE's VideoSize (JAVE is served by no registry): a frame size for ffmpeg's -s.
 */
package it.sauronsoftware.jave;

public class VideoSize {

	private final int width;
	private final int height;

	public VideoSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}
}
