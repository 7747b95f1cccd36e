/*
 * Stand-in for JAVE's VideoAttributes (JAVE is served by no registry): the video options of an
 * encode, turned into ffmpeg arguments. A value left unset is not passed.
 */
package it.sauronsoftware.jave;

import java.util.List;

public class VideoAttributes {

	private String codec;
	private String tag;
	private Integer bitRate;
	private Integer frameRate;
	private VideoSize size;

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/** In bits per second. */
	public void setBitRate(Integer bitRate) {
		this.bitRate = bitRate;
	}

	public void setFrameRate(Integer frameRate) {
		this.frameRate = frameRate;
	}

	public void setSize(VideoSize size) {
		this.size = size;
	}

	void addArguments(List<String> args) {
		Encoder.add(args, "-vcodec", codec);
		Encoder.add(args, "-vtag", tag);
		Encoder.add(args, "-b:v", bitRate);
		Encoder.add(args, "-r", frameRate);
		Encoder.add(args, "-s", size);
	}
}
