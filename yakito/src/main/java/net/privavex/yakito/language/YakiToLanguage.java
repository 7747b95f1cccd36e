/*
 * Loads the interface languages from the .lang files in the lang folder, each a flat XML file that
 * YakiToXML reads into a key-to-text map, with an optional same-named .png as its icon.
 * availableLanguages scans the folder once and caches the list in a static field, which later
 * calls return as is. Two languages are equal when their names are equal, and getLanguageByName
 * relies on this to find one by name.
 */
package net.privavex.yakito.language;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import net.privavex.yakito.io.YakiToFileSystem;
import net.privavex.yakito.io.YakiToOutput;
import net.privavex.yakito.io.YakiToXML;
import net.privavex.yakito.io.YakiToXMLSyntaxException;

/**
 * A user interface language loaded from a .lang file.
 */
public class YakiToLanguage {
	
	// Las cadenas traducidas
	private HashMap<String, String> strings;
	
	// Cosas que se muestran al usuario
	private String name;
	private ImageIcon icon;
	private File path;
	
	/**
	 * Set only after a scan finds at least one language; a failed scan leaves it null, so the next
	 * call scans again.
	 */
	private static List<YakiToLanguage> availableLanguages = null;
	
	public YakiToLanguage(File f, String n, ImageIcon ic) throws YakiToXMLSyntaxException {
		path = f;
		name = n;
		icon = ic;
		// strings stays null when f is null or the file has no elements.
		if (f != null) strings = YakiToXML.parseSimpleXMLFile(f);
	}
	
	/**
	 * Name-only probe for equality lookups; it has no strings, icon or path.
	 */
	private YakiToLanguage(String n) {
		name = n;
	}
	
	public String getValueOf(String key) {
		// A language without strings has no text for any key.
		return strings == null ? null : strings.get(key);
	}
	
	public String toString() {
		String s = "YakiToLanguage \"" + name + "\"\n";
		if (strings == null) s += "\tnull\n"; 
		else {
			for (String key : strings.keySet()) {
				s += "\t" + key + "\t" + strings.get(key) + "\n";
			}
		}
		return s;
	}
	
	public boolean equals(Object o) {
		boolean eq = o instanceof YakiToLanguage;
		if (eq) {
			eq = ((YakiToLanguage) o).getName().equals(getName());
		}
		return eq;
	}
	
	public String getName() {
		return name;
	}
	
	public Icon getIcon() {
		return icon;
	}
	
	public File getPath() {
		return path;
	}
	
	public static List<YakiToLanguage> availableLanguages() throws YakiToNoLanguagesException {
		
		if (availableLanguages != null) {
			return availableLanguages;
		}
		
		LinkedList<YakiToLanguage> list = new LinkedList<YakiToLanguage>();
		File loc = YakiToFileSystem.getLangLocation();
		
		/*
		 * Si el directorio de idiomas ha sido encontrado...
		 */
		if (loc != null) {
			
			/*
			 * Se cargan los archivos .lang del directorio, con su icono .png si existe
			 */
			File[] filesInDir = loc.listFiles();
			for (File f : filesInDir) {
				if (f.getName().endsWith(".lang")) {
					String s = f.getAbsolutePath();
					// Drops the four letters lang but keeps the dot, so es.lang becomes es.png.
					s = s.substring(0, s.length() - 4);
					s += "png";
					File ic = new File(s);
					ImageIcon aux = null;
					if (ic.exists()) {
						aux = new ImageIcon(ic.getAbsolutePath());
					}
					try {
						list.add(new YakiToLanguage(f, f.getName().replace(".lang", ""), aux));
					} catch (YakiToXMLSyntaxException ex) {
					}
				}
			}
			if (list.size() == 0) {
				throw new YakiToNoLanguagesException();
			}
			String s = "";
			for (YakiToLanguage lang : list) {
				s += lang.getName() + ", ";
			}
			YakiToOutput.message("Encontrados " + list.size() + " idiomas: " + s);
			availableLanguages = list;
		} else {
			throw new YakiToNoLanguagesException();
		}
		return list;
		
	}
	
	public static YakiToLanguage getLanguageByName(String langName) throws YakiToNoLanguagesException {
		// availableLanguages() runs before the argument is evaluated, so the static list is filled
		// by the time indexOf reads it; an unknown name gives index -1, which get rejects with
		// IndexOutOfBoundsException.
		return availableLanguages().get(availableLanguages.indexOf(new YakiToLanguage(langName)));
	}
	
}
