/*
 * Convert: Start encodes the queue with the form's settings, one file after another or all at
 * once, and stops at a file that ffmpeg fails on.
 */
package net.privavex.yakito;

import static net.privavex.yakito.YakiToTestHelper.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConvertTest {

	/**
	 * Built once for the class, while each test gets a fresh queue and output folder.
	 */
	static File dir, a, b, aWav;
	static YakiToConversion conversion;

	@BeforeClass
	public static void startProgram() throws Exception {
		start();
		conversion = viewField("conversion");
		dir = Files.createTempDirectory("yakito-media").toFile();
		// lavfi generates two seconds of test picture and tone, so a.mp4 has both a video and an
		// audio stream; b.wav has audio only, and aWav is one second long.
		a = media(dir, "a.mp4", "-f lavfi -i testsrc=duration=2:size=320x240 -f lavfi -i sine=duration=2 -ac 2 -c:v mpeg4 -c:a aac");
		b = media(dir, "b.wav", "-f lavfi -i sine=duration=2:sample_rate=44100 -ac 2");
		aWav = media(dir, "a.wav", "-f lavfi -i sine=duration=1");
	}

	@Before
	public void newQueueAndDestination() throws Exception {
		File out = Files.createTempDirectory("yakito-out").toFile();
		// Queue and destination are changed through edt; each test starts with a and b queued into
		// an empty folder, so output names carry no numbered suffix left over from earlier tests.
		edt(() -> {
			conversion.clearList();
			conversion.setDestiny(out.getAbsolutePath());
			view.addFilesToTable(new File[] {a, b});
		});
	}

	/**
	 * The expected output name drops everything from the first dot of the source name and adds "
	 * [YakiTo]." and the extension: a.mp4 with avi gives "a [YakiTo].avi".
	 */
	static File target(File source, String ext) {
		return new File(conversion.getDestiny(), source.getName().replaceAll("\\..*", "") + " [YakiTo]." + ext);
	}

	@Test
	public void sequentialRunEncodesWithTheFormsSettings() throws Exception {
		set("combo_container", new YakiToContainer("avi"));
		set("radio_recaudio", true);
		set("combo_acodec", "libmp3lame");
		set("spinner_akbps", 64);
		set("combo_afreq", 22050);
		// The assertions below expect index 0 to give one channel.
		setIndex("combo_achannels", 0);
		set("radio_recvideo", true);
		set("combo_vcodec", "mpeg4");
		set("check_sameq", false);
		set("spinner_vkbps", 800);
		set("spinner_fps", 15);
		set("check_redim", true);
		setIndex("combo_redim", 0);
		set("spinner_width", 176);
		set("spinner_height", 144);
		// a.wav has the base name of a.mp4, so its output takes the next free name.
		edt(() -> view.addFilesToTable(new File[] {aWav}));
		click("button_start");
		// The outputs are only probed once the view is idle again.
		waitUntilIdle();

		// probe gives the output's key=value lines, which the contains checks search.
		String video = probe(target(a, "avi"));
		for (String s : new String[] {"codec_name=mpeg4", "width=176", "height=144", "codec_name=mp3", "sample_rate=22050", "channels=1"})
			assertTrue(s + " in " + video, video.contains(s));
		// 800 kbps asked: 800 bits/s would leave the file at the coarsest quantizer, near 130 kbps.
		assertTrue(video, Long.parseLong(video.replaceAll("(?s).*bit_rate=(\\d+).*", "$1")) > 200000);
		String audio = probe(target(b, "avi"));
		assertTrue(audio, audio.contains("codec_name=mp3") && audio.contains("sample_rate=22050") && audio.contains("channels=1"));
		// a.wav has no video stream, so its output has no width line; it takes the suffix (1)
		// because "a [YakiTo].avi" already exists.
		assertFalse(probe(new File(conversion.getDestiny(), "a [YakiTo] (1).avi")).contains("width"));
		// After the run, a finished file's bar shows "Completado" and the overall label shows
		// "100%".
		assertEquals("Completado", conversion.getBarOfFile(b).getString());
		assertEquals("100%", ((JLabel) viewField("label_percent")).getText());
		assertEquals("Listo", ((JLabel) viewField("statusMessageLabel")).getText());

		// Starting again over converted files asks first; OK converts them under a new name.
		click("button_start");
		// answer presses OK on the confirmation, so the second run goes ahead.
		answer(JOptionPane.OK_OPTION);
		waitUntilIdle();
		// The second run leaves the first outputs alone and writes beside them under the next
		// numbered name.
		assertTrue(new File(conversion.getDestiny(), "b [YakiTo] (1).avi").exists());
	}

	@Test
	public void concurrentRunEncodesAllAtOnce() throws Exception {
		// menu_concurrent toggles, so the click in finally restores sequential mode for the other
		// tests, even if the run fails.
		click("menu_concurrent");
		set("combo_container", new YakiToContainer("mov"));
		set("radio_sameaudio", true);
		set("radio_recvideo", true);
		set("combo_vcodec", "mpeg4");
		set("check_sameq", true);
		set("check_redim", false);
		try {
			click("button_start");
			waitUntilIdle();
		} finally {
			click("menu_concurrent");
		}
		String video = probe(target(a, "mov"));
		// Same-audio keeps the source's aac, and with resizing off the width stays 320.
		assertTrue(video, video.contains("codec_name=mpeg4") && video.contains("width=320") && video.contains("codec_name=aac"));
		String audio = probe(target(b, "mov"));
		// The audio-only b.wav stays pcm_s16le in the mov and gains no video stream.
		assertTrue(audio, audio.contains("codec_name=pcm_s16le") && !audio.contains("width"));
	}

	@Test
	public void aFailingFileStopsTheRunWithTheEncodingError() throws Exception {
		set("combo_container", new YakiToContainer("avi"));
		set("textfield_extra", "-c:a nosuchcodec");
		// The extra arguments make ffmpeg fail on a, the first file; the error dialog appears
		// before the run ends and has to be answered first.
		try {
			click("button_start");
			assertTrue(answer(JOptionPane.OK_OPTION).startsWith("No se ha podido convertir"));
			waitUntilIdle();
		} finally {
			set("textfield_extra", "");
		}
		// The run stopped at a, so b, queued second, was never encoded.
		assertFalse(target(b, "avi").exists());
		assertEquals("Listo", ((JLabel) viewField("statusMessageLabel")).getText());
	}

	@Test
	public void startWithAnEmptyQueueWarns() throws Exception {
		// With nothing queued, Start only warns.
		edt(() -> conversion.clearList());
		click("button_start");
		assertTrue(answer(JOptionPane.OK_OPTION).startsWith("No hay archivos que convertir."));
	}
}
