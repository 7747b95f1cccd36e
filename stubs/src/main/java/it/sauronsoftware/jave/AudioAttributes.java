/*
 * Stand-in for JAVE's AudioAttributes (JAVE is served by no registry): the audio options of an
 * encode, turned into ffmpeg arguments. A value left unset is not passed.
 */
package it.sauronsoftware.jave;

import java.util.List;

public class AudioAttributes {

	private String codec;
	private Integer bitRate;
	private Integer samplingRate;
	private Integer channels;
	private Integer volume;

	public void setCodec(String codec) {
		this.codec = codec;
	}

	/** In bits per second. */
	public void setBitRate(Integer bitRate) {
		this.bitRate = bitRate;
	}

	public void setSamplingRate(Integer samplingRate) {
		this.samplingRate = samplingRate;
	}

	public void setChannels(Integer channels) {
		this.channels = channels;
	}

	/** 256 keeps the source's level. */
	public void setVolume(Integer volume) {
		this.volume = volume;
	}

	void addArguments(List<String> args) {
		Encoder.add(args, "-acodec", codec);
		Encoder.add(args, "-b:a", bitRate);
		Encoder.add(args, "-ar", samplingRate);
		Encoder.add(args, "-ac", channels);
		Encoder.add(args, "-vol", volume);
	}
}
