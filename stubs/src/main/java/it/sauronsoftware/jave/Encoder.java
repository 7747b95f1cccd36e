/*
 * Stand-in for JAVE's Encoder (JAVE is served by no registry). It runs the machine's ffmpeg: the
 * encoder and format lists are ffmpeg's own listings, isSupported asks ffmpeg whether it can read
 * a file (a folder is accepted), and encode builds the ffmpeg command from the attributes and
 * reports progress from ffmpeg's "time=" lines against the source's duration.
 */
package it.sauronsoftware.jave;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Encoder {

	private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d\\d):(\\d\\d(\\.\\d+)?)");
	private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d\\d):(\\d\\d(\\.\\d+)?)");
	private static final Pattern INPUT = Pattern.compile("Input #0, (.+), from");

	private final FFMPEGExecutor executor = new FFMPEGExecutor();

	public FFMPEGExecutor getFFMPEGExecutor() {
		return executor;
	}

	public String[] getAudioEncoders() throws EncoderException {
		return listing("-encoders", 1, 'A');
	}

	public String[] getVideoEncoders() throws EncoderException {
		return listing("-encoders", 1, 'V');
	}

	public String[] getSupportedEncodingFormats() throws EncoderException {
		return listing("-formats", 2, 'E');
	}

	/**
	 * The names of ffmpeg's listing whose flag column holds the given flag, read below the
	 * listing's "--" rule.
	 */
	private String[] listing(String what, int column, char flag) throws EncoderException {
		List<String> names = new LinkedList<String>();
		boolean body = false;
		for (String line : run("-hide_banner", what)) {
			if (body && line.length() > column && line.charAt(column) == flag) {
				names.addAll(Arrays.asList(line.trim().split("\\s+")[1].split(",")));
			}
			body = body || line.trim().startsWith("--");
		}
		if (names.isEmpty()) {
			throw new EncoderException("ffmpeg " + what + " listed nothing");
		}
		return names.toArray(new String[0]);
	}

	/** True for a folder, or for a file in which ffmpeg finds an audio or video stream. */
	public boolean isSupported(File file) {
		if (file.isDirectory()) {
			return true;
		}
		try {
			for (String line : run("-hide_banner", "-nostdin", "-i", file.getAbsolutePath())) {
				if (line.matches("\\s*Stream #0.*: (Audio|Video): .*")) {
					return true;
				}
			}
		} catch (EncoderException e) {
		}
		return false;
	}

	private List<String> run(String... args) throws EncoderException {
		FFMPEGExecutor listing = new FFMPEGExecutor();
		listing.args.addAll(Arrays.asList(args));
		List<String> lines = new LinkedList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(listing.execute()));
			for (String line; (line = reader.readLine()) != null;) {
				lines.add(line);
			}
			listing.waitFor();
		} catch (IOException | InterruptedException e) {
			throw new EncoderException("ffmpeg could not be run: " + e.getMessage());
		}
		return lines;
	}

	public void encode(File source, File target, EncodingAttributes attributes, EncoderProgressListener listener)
			throws IllegalArgumentException, InputFormatException, EncoderException {
		if (attributes.audio == null && attributes.video == null) {
			throw new IllegalArgumentException("Both audio and video are disabled");
		}
		List<String> head = new LinkedList<String>(Arrays.asList("-nostdin", "-y", "-i", source.getAbsolutePath()));
		if (attributes.video == null) {
			head.add("-vn");
		} else {
			attributes.video.addArguments(head);
		}
		if (attributes.audio == null) {
			head.add("-an");
		} else {
			attributes.audio.addArguments(head);
		}
		executor.args.addAll(0, head);
		add(executor.args, "-f", attributes.format);
		executor.args.add(target.getAbsolutePath());

		String format = null;
		String last = "";
		long duration = 0;
		int reported = -1;
		int exit;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(executor.execute()));
			for (String line; (line = readLine(reader)) != null;) {
				Matcher input = INPUT.matcher(line);
				Matcher dur = DURATION.matcher(line);
				Matcher time = TIME.matcher(line);
				if (format == null && input.find()) {
					format = input.group(1);
				}
				if (duration == 0 && dur.find()) {
					duration = millis(dur);
					listener.sourceInfo(new MultimediaInfo(format, duration));
				}
				if (time.find() && duration > 0) {
					int permil = (int) Math.min(999, millis(time) * 1000 / duration);
					if (permil != reported) {
						reported = permil;
						listener.progress(permil);
					}
				} else if (!line.isBlank()) {
					last = line;
					listener.message(line);
				}
			}
			exit = executor.waitFor();
		} catch (IOException | InterruptedException e) {
			throw new EncoderException(e.getMessage());
		}
		if (executor.isDestroyed()) {
			throw new EncoderException("ffmpeg was stopped");
		}
		if (exit != 0) {
			if (format == null) {
				throw new InputFormatException(last);
			}
			throw new EncoderException(last);
		}
		listener.progress(1000);
	}

	/** A line ended by \n or by the \r that ffmpeg ends its progress lines with. */
	private static String readLine(BufferedReader reader) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c; (c = reader.read()) != -1;) {
			if (c == '\n' || c == '\r') {
				return line.toString();
			}
			line.append((char) c);
		}
		return line.length() > 0 ? line.toString() : null;
	}

	private static long millis(Matcher m) {
		return Long.parseLong(m.group(1)) * 3600000 + Long.parseLong(m.group(2)) * 60000
				+ Math.round(Double.parseDouble(m.group(3)) * 1000);
	}

	static void add(List<String> args, String option, Object value) {
		if (value != null) {
			args.add(option);
			args.add(value.toString());
		}
	}
}
