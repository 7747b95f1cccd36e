/*
 * Profiles: choosing one fills the form and is remembered; the Advanced tab saves the form as a new
 * profile, which reads back as the same form, and refuses an empty or existing name; a profile file
 * with a wrong number is left out.
 */
package net.privavex.yakito;

import static net.privavex.yakito.YakiToTestHelper.*;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import net.privavex.yakito.config.YakiToConfig;
import net.privavex.yakito.io.YakiToFileSystem;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProfileTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		start();
	}

	/**
	 * The entry to choose is matched against a new YakiToProfile of that name, not an object taken
	 * from the combo.
	 */
	static void chooseProfile(String profile) throws Exception {
		set("combo_profile", new YakiToProfile(profile));
	}

	/** The form as text, audio settings left out when audio is off. */
	static String form() throws Exception {
		StringBuilder s = new StringBuilder();
		// The order matters: the tests look for runs of consecutive lines, such as the audio codec
		// right after the audio radio.
		String[] controls = {"combo_container", "radio_noaudio", "radio_sameaudio", "radio_recaudio", "combo_acodec",
				"spinner_akbps", "combo_afreq", "combo_achannels", "radio_novideo", "radio_samevideo", "radio_recvideo",
				"combo_vcodec", "combo_vtag", "check_sameq", "spinner_vkbps", "spinner_fps", "check_redim",
				"spinner_width", "spinner_height", "textfield_extra"};
		for (String name : controls) {
			// Only combo_acodec, spinner_akbps, combo_afreq and combo_achannels contain "_a"; the
			// three audio radio buttons are always listed.
			if (name.contains("_a") && ((AbstractButton) viewField("radio_noaudio")).isSelected()) continue;
			Object c = viewField(name);
			// String.valueOf prints a null combo selection as "null"; a control of any other type
			// is cast to JTextField, so one outside these four kinds would throw
			// ClassCastException.
			Object value = c instanceof JComboBox ? String.valueOf(((JComboBox<?>) c).getSelectedItem())
					: c instanceof JSpinner ? ((JSpinner) c).getValue()
					: c instanceof AbstractButton ? ((AbstractButton) c).isSelected() : ((JTextField) c).getText();
			s.append(name).append('=').append(value).append('\n');
		}
		return s.toString();
	}

	@Test
	public void choosingAProfileFillsTheFormAndIsRememberedAtTheNextStart() throws Exception {
		set("radio_noaudio", true);
		chooseProfile("MP3 audio");
		// Setting no-audio first shows that choosing the profile switches audio back on and fills
		// its settings.
		assertTrue(form(), form().contains("radio_recaudio=true\ncombo_acodec=libmp3lame\nspinner_akbps=192\n"));
		assertTrue(form(), form().contains("radio_novideo=true"));

		chooseProfile("MP4 video");
		assertEquals(new YakiToContainer("mp4"), ((JComboBox<?>) viewField("combo_container")).getSelectedItem());
		assertTrue(form(), form().contains("radio_recaudio=true\ncombo_acodec=aac\nspinner_akbps=128\ncombo_afreq=44100\n"));
		assertTrue(form(), form().contains("radio_recvideo=true\ncombo_vcodec=libx264\ncombo_vtag=\ncheck_sameq=false\n"
				+ "spinner_vkbps=1500\nspinner_fps=25\ncheck_redim=true\nspinner_width=640\nspinner_height=480\n"));
		assertEquals(1, ((JComboBox<?>) viewField("combo_achannels")).getSelectedIndex());
		// A fresh YakiToConfig reads what was saved, so the choice is stored and not just held in
		// memory.
		assertEquals("MP4 video", new YakiToConfig().getLast_profile());

		// The icon beside "MP4 video.profile" shows in the list; "MP3 audio" has none.
		JComboBox<Object> combo = viewField("combo_profile");
		JList<Object> list = new JList<>();
		for (int i = 1; i <= 2; i++) {
			Object p = combo.getItemAt(i);
			JLabel row = (JLabel) combo.getRenderer().getListCellRendererComponent(list, p, i, false, false);
			// The message names the profile; only "MP4 video" must come with an icon.
			assertEquals(p.toString(), p.toString().equals("MP4 video"), row.getIcon() != null);
		}

		// The next start fills the profiles again from the saved configuration.
		setIndex("combo_profile", 0);
		refillProfiles();
		assertEquals("MP4 video", String.valueOf(combo.getSelectedItem()));
	}

	/**
	 * Clears the static profiles cache through reflection, so the next fill reads the profile
	 * files again, then runs the private fillComboProfiles on the event thread; a reflective
	 * failure becomes an AssertionError so the test fails.
	 */
	static void refillProfiles() throws Exception {
		Field cache = YakiToProfile.class.getDeclaredField("profiles");
		cache.setAccessible(true);
		cache.set(null, null);
		Method fill = view.getClass().getDeclaredMethod("fillComboProfiles");
		fill.setAccessible(true);
		edt(() -> {
			try {
				fill.invoke(view);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void aSavedProfileReadsBackAsTheSameForm() throws Exception {
		File saved = new File(YakiToFileSystem.getProfilesLocation(), "Test phone.profile");
		// The finally deletes the saved file, so the other tests see only the profiles they
		// expect.
		try {
			set("combo_container", new YakiToContainer("3gp"));
			set("radio_noaudio", true);
			set("radio_recvideo", true);
			set("combo_vcodec", "mpeg4");
			set("combo_vtag", "XVID");
			set("check_sameq", false);
			set("spinner_vkbps", 900);
			set("spinner_fps", 30);
			set("check_redim", true);
			setIndex("combo_redim", 0);
			set("spinner_width", 320);
			set("spinner_height", 200);
			set("textfield_extra", "-threads 1 -metadata title=Canci\u00f3n");
			// The snapshot includes the accented extra text, so saving and reading back must keep
			// non-ASCII characters.
			String form = form();
			set("textfield_name", "Test phone");
			click("button_saveprofile");
			assertTrue(answer(JOptionPane.OK_OPTION).startsWith("Se ha guardado el perfil en"));
			assertTrue(saved.exists());

			// Switching away, reloading from disk and choosing again makes the form come from the
			// saved file, not from memory.
			chooseProfile("MP4 video");
			refillProfiles();
			chooseProfile("Test phone");
			assertEquals(form, form());
		} finally {
			saved.delete();
		}
	}

	@Test
	public void aProfileWithAWrongNumberIsLeftOutAndTheOthersLoad() throws Exception {
		File broken = new File(YakiToFileSystem.getProfilesLocation(), "Broken.profile");
		try {
			// "fast" is not a number for akbps, so this profile cannot be read.
			Files.write(broken.toPath(), "<root><container>avi</container><akbps>fast</akbps></root>".getBytes());
			refillProfiles();
			JComboBox<?> combo = viewField("combo_profile");
			// Three entries means the broken profile was left out while the rest still loaded.
			assertEquals(3, combo.getItemCount());
		} finally {
			broken.delete();
		}
	}

	@Test
	public void saveRefusesAnEmptyOrAnExistingName() throws Exception {
		set("textfield_name", "");
		click("button_saveprofile");
		assertEquals("Escriba un nombre para el perfil.", answer(JOptionPane.OK_OPTION));

		File existing = new File(YakiToFileSystem.getProfilesLocation(), "MP3 audio.profile");
		byte[] before = Files.readAllBytes(existing.toPath());
		set("radio_novideo", true);
		set("textfield_name", "MP3 audio");
		click("button_saveprofile");
		assertEquals("Ya hay un perfil con ese nombre. Elija otro.", answer(JOptionPane.OK_OPTION));
		// The refused save leaves the existing profile's bytes untouched.
		assertArrayEquals(before, Files.readAllBytes(existing.toPath()));
	}
}
