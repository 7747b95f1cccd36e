/*
 * Pause, resume and stop of a running conversion: paused encodes and the clock hold still, resumed
 * ones finish whole, and stop ends every encode at once.
 */
package net.privavex.yakito;

import static net.privavex.yakito.YakiToTestHelper.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

public class PauseTest {

	static File dir, a, b;
	static YakiToConversion conversion;

	@BeforeClass
	public static void startProgram() throws Exception {
		start();
		conversion = viewField("conversion");
		dir = Files.createTempDirectory("yakito-media").toFile();
		// Twenty seconds of 1280x720 frames re-encoded with libx264 take long enough for the run
		// to be paused partway.
		String src = "-f lavfi -i testsrc2=duration=20:size=1280x720 -f lavfi -i sine=duration=20 -c:v mpeg4 -c:a aac";
		a = media(dir, "a.mp4", src);
		b = media(dir, "b.mp4", src);
		set("combo_container", new YakiToContainer("avi"));
		set("radio_recvideo", true);
		set("combo_vcodec", "libx264");
	}

	static void queue(File... files) throws Exception {
		File out = Files.createTempDirectory("yakito-out").toFile();
		edt(() -> {
			conversion.clearList();
			conversion.setDestiny(out.getAbsolutePath());
			view.addFilesToTable(files);
		});
	}

	/**
	 * The bar is read on the event thread; the one-element array carries the value out, since a
	 * lambda cannot assign a local.
	 */
	static int progressOf(File f) throws Exception {
		int[] value = new int[1];
		edt(() -> value[0] = conversion.getBarOfFile(f).getValue());
		return value[0];
	}

	static void startAndWaitForProgress() throws Exception {
		click("button_start");
		// Polls up to 300 times at 100 ms, about 30 seconds, until a's bar leaves 0, so the pause
		// falls on an encode that is running.
		for (int i = 0; i < 300 && progressOf(a) == 0; i++)
			Thread.sleep(100);
	}

	static File target(File source) {
		return new File(conversion.getDestiny(), source.getName().replace(".mp4", " [YakiTo].avi"));
	}

	@Test
	public void pausedEncodesHoldStillAndFinishWholeAfterResume() throws Exception {
		queue(a, b);
		startAndWaitForProgress();
		// While a run is going, Start works as pause, as the "En pausa" status checked below
		// shows.
		click("button_start");
		// The wait lets the pause take hold before the snapshot of progress, file size and elapsed
		// time.
		Thread.sleep(1500);
		int progress = progressOf(a);
		long size = target(a).length();
		double time = field(conversion, "time");
		Thread.sleep(2000);
		assertEquals("En pausa", ((JLabel) viewField("statusMessageLabel")).getText());
		assertEquals(progress, progressOf(a));
		assertEquals(size, target(a).length());
		// A delta of 0 demands exact equality: the clock must not advance while paused.
		assertEquals(time, (double) field(conversion, "time"), 0);
		assertTrue(progress < 100);

		// A further press resumes.
		click("button_start");
		waitUntilIdle();
		// A duration of 19 or 20 seconds shows each output was encoded whole, not cut at the
		// pause.
		for (File f : new File[] {a, b})
			assertTrue(probe(target(f)), probe(target(f)).matches("(?s).*codec_name=h264.*duration=(19|20)\\..*"));
		// The elapsed time went on from where it stopped.
		assertTrue((double) field(conversion, "time") > time);
	}

	@Test
	public void stopWhilePausedEndsEveryEncodeAndANewStartWorks() throws Exception {
		click("menu_concurrent");
		try {
			queue(a, b);
			startAndWaitForProgress();
			// Pause first, so stop is tested on held encodes.
			click("button_start");
			click("button_stop");
			assertTrue(answer(JOptionPane.OK_OPTION).startsWith("Se detendr"));
			waitUntilIdle();
			Thread.sleep(500);
			// After a stop both bars are back to 0.
			assertEquals(0, progressOf(a) + progressOf(b));
			assertEquals("Listo", ((JLabel) viewField("statusMessageLabel")).getText());
			// Any child process still alive, an encode or a signal command, fails the test.
			ProcessHandle.current().descendants().forEach(p -> fail("left running: " + p.info()));
			long size = target(a).length();
			Thread.sleep(1000);
			// The partial output must stop growing once every encode has ended.
			assertEquals(size, target(a).length());

			// A new run after the stop must still encode normally.
			File c = media(dir, "c.mp4", "-f lavfi -i testsrc=duration=1 -c:v mpeg4");
			queue(c);
			click("button_start");
			waitUntilIdle();
			assertTrue(probe(target(c)).contains("codec_name=h264"));
		} finally {
			click("menu_concurrent");
		}
	}
}
