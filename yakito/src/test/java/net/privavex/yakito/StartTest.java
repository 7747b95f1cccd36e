/*
 * The start: the main window opens in Spanish with its combos filled, the first start writes
 * ~/yakito.cfg with the defaults, and a broken one ends the start with an error.
 */
package net.privavex.yakito;

import static net.privavex.yakito.YakiToTestHelper.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;

import net.privavex.yakito.config.YakiToConfig;
import net.privavex.yakito.language.YakiToNoLanguagesException;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

	/**
	 * One program is started for the class; its temporary home holds the settings file the tests
	 * read.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		start();
	}

	@Test
	public void mainWindowOpensWithItsCombosFilled() throws Exception {
		assertTrue(view.getFrame().isShowing());
		// Spanish text, because the first start writes Spanish as the language.
		assertEquals("A\u00f1adir", ((JButton) viewField("button_add")).getText());
		assertEquals(10, ((JComboBox) viewField("combo_container")).getItemCount());
		String encoders = run("ffmpeg", "-hide_banner", "-encoders");
		for (String combo : new String[] {"combo_acodec", "combo_vcodec"}) {
			JComboBox codecs = viewField(combo);
			assertTrue(codecs.getItemCount() > 5);
			for (int i = 0; i < codecs.getItemCount(); i++)
				assertTrue(encoders.contains(" " + codecs.getItemAt(i) + " "));
		}
		assertEquals("libmp3lame", ((JComboBox) viewField("combo_acodec")).getSelectedItem());
		JMenu lang = viewField("langMenu");
		assertEquals("Spanish", lang.getItem(0).getText());
		assertEquals("English", lang.getItem(1).getText());
		JComboBox profiles = viewField("combo_profile");
		// The first profile is the custom one, and two more follow it, three in all.
		assertEquals("Personalizado", profiles.getItemAt(0));
		assertEquals(3, profiles.getItemCount());
	}

	@Test
	public void firstStartWritesTheDefaults() throws Exception {
		String cfg = new String(Files.readAllBytes(new File(home, "yakito.cfg").toPath()));
		assertTrue(cfg.contains("<language>Spanish</language>"));
		// The default destination written on first start is the home folder itself.
		assertTrue(cfg.contains("<last_destiny>" + home.getAbsolutePath() + "</last_destiny>"));
		assertEquals("Spanish", new YakiToConfig().getLanguage().getName());
	}

	@Test(expected = YakiToNoLanguagesException.class)
	public void anUnknownSavedLanguageEndsTheStart() throws Exception {
		File cfg = new File(home, "yakito.cfg");
		String text = new String(Files.readAllBytes(cfg.toPath()));
		try {
			// An unknown language name makes the config constructor throw; the finally restores
			// the file so the shared home stays valid for the other tests.
			Files.write(cfg.toPath(), text.replace("Spanish", "Klingon").getBytes());
			new YakiToConfig();
		} finally {
			Files.write(cfg.toPath(), text.getBytes());
		}
	}

	@Test
	public void aBrokenSettingsFileEndsTheStartWithAnError() throws Exception {
		// The broken file goes in another home and is read by a separate JVM, so the failed start
		// cannot disturb the program already running here.
		File other = Files.createTempDirectory("yakito-home").toFile();
		Files.write(new File(other, "yakito.cfg").toPath(), "<root><language>Spanish</language>".getBytes());
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Duser.home=" + other,
				"-cp", System.getProperty("java.class.path"), YakiToApp.class.getName()).redirectErrorStream(true).start();
		// The child must end by itself within 60 seconds instead of hanging.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		String out = new String(p.getInputStream().readAllBytes());
		// stderr is merged into stdout, so the Spanish error text is found in one stream, and the
		// whole output is printed if the assert fails.
		assertTrue(out, out.contains("El archivo de configuraci"));
	}
}
