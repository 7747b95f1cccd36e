/*
 * Stand-in for JAVE's EncodingAttributes (JAVE is served by no registry): the audio and video
 * attributes of one encode and the output format passed to ffmpeg's -f. A null attribute object
 * drops that stream.
 */
package it.sauronsoftware.jave;

public class EncodingAttributes {

	AudioAttributes audio;
	VideoAttributes video;
	String format;

	public void setAudioAttributes(AudioAttributes audio) {
		this.audio = audio;
	}

	public void setVideoAttributes(VideoAttributes video) {
		this.video = video;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
