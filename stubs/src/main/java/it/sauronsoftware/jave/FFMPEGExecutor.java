/*
 * Stand-in for JAVE's FFMPEGExecutor (JAVE is served by no registry): one run of the machine's
 * ffmpeg with the arguments added to it. -sameq, which the ffmpeg of JAVE's time knew and today's
 * refuses, is carried out as today's equivalent request, -q:v 0. The run can be held (SIGSTOP),
 * resumed (SIGCONT) and ended at once; a pause or an end asked for before it starts applies as it
 * starts.
 */
package it.sauronsoftware.jave;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

public class FFMPEGExecutor {

	final LinkedList<String> args = new LinkedList<String>();
	private Process process;
	private boolean paused;
	private boolean destroyed;

	public void addArgument(String arg) {
		args.add(arg);
	}

	public String getCommand() {
		return String.join(" ", command());
	}

	private List<String> command() {
		List<String> command = new LinkedList<String>();
		command.add("ffmpeg");
		for (String arg : args) {
			if (arg.equals("-sameq")) {
				command.add("-q:v");
				command.add("0");
			} else {
				command.add(arg);
			}
		}
		return command;
	}

	/** Starts ffmpeg; its output and error streams come merged from the returned stream. */
	synchronized InputStream execute() throws IOException {
		if (destroyed) {
			throw new IOException("ffmpeg was stopped before it started");
		}
		process = new ProcessBuilder(command()).redirectErrorStream(true).start();
		if (paused) {
			signal("STOP");
		}
		return process.getInputStream();
	}

	int waitFor() throws InterruptedException {
		return process.waitFor();
	}

	synchronized boolean isDestroyed() {
		return destroyed;
	}

	public synchronized void pause() {
		paused = true;
		signal("STOP");
	}

	public synchronized void resume() {
		paused = false;
		signal("CONT");
	}

	public synchronized void destroy() {
		destroyed = true;
		if (process != null) {
			process.destroyForcibly();
		}
	}

	private void signal(String signal) {
		if (process != null && process.isAlive()) {
			try {
				new ProcessBuilder("kill", "-" + signal, String.valueOf(process.pid())).start().waitFor();
			} catch (IOException | InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
