/*
 * Loads, holds and saves the user's settings: chosen language, last update value, last destination
 * folder and last profile. The constructor finds the jar location and the available languages
 * first, then reads the config file through YakiToXML; if the file is missing, it writes defaults
 * and reads them back. setLanguage and setLastKnownUpdate write the file immediately.
 * setLastDestiny and setLast_profile change only memory until saveConfigToXML is called.
 */
package net.privavex.yakito.config;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.privavex.yakito.io.YakiToFileSystem;
import net.privavex.yakito.io.YakiToOutput;
import net.privavex.yakito.io.YakiToXML;
import net.privavex.yakito.io.YakiToXMLSyntaxException;
import net.privavex.yakito.language.YakiToLanguage;
import net.privavex.yakito.language.YakiToNoLanguagesException;

/**
 * Deals with the changeable parameters of YakiTo. May not store static
 * immutable data nor constants.
 *
 */
public class YakiToConfig {

    private File jarLocation = null;
    private List<YakiToLanguage> languages = null;
    private File lastDestiny = null;
    private YakiToLanguage language = null;
    /**
     * Stays 0 when the config file has no last_update entry; the default file stores -1.
     */
    private long lastKnownUpdate = 0;
    /**
     * Null when the file has no last_profile key, as in the file written by
     * createDefaultConfigFile.
     */
    private String last_profile;

    /**
     * Initialize the config instance with the correct parameters: loads the
     * user configuration from configuration file and sets the language that has
     * been used in last Yakito execution.
     *
     * @throws YakiToXMLSyntaxException When the user config file occurs any
     * syntax error that avoids to parse it correctly.
     * @throws YakiToNoLanguagesException When there was an error loading the
     * language xml files or there is not language files available.
     */
    public YakiToConfig() throws YakiToNoLanguagesException,
            YakiToXMLSyntaxException {

        jarLocation = YakiToFileSystem.getJarLocation();
        // Languages must be loaded before loadLastParameters, which looks up the saved language in
        // this list.
        languages = YakiToLanguage.availableLanguages();
        loadLastParameters();
    }

    //Reads and loads the last known user config data.
    private void loadLastParameters() throws YakiToNoLanguagesException,
            YakiToXMLSyntaxException {

        File cfg = YakiToFileSystem.getConfigFile();
        if (cfg.exists()) { 
            
            //Parse the xml configuration file into a map.
            HashMap<String, String> map = YakiToXML.parseSimpleXMLFile(cfg);
            
            // Reads language data and establishes it.
            String lastLang = map.get("language");
            
            int index = -1;
            if (languages != null) {
                // Looks the saved language up by indexOf with a probe built from the name only, so
                // the match depends on YakiToLanguage's equals. A missing or unknown name, or a
                // null list, ends in YakiToNoLanguagesException.
                index = languages.indexOf(new YakiToLanguage(null, lastLang, null));
            }
            if (index > -1) {
                language = languages.get(index);
                YakiToOutput.message("Se ha establecido el idioma que se usó "
                        + "en la última ejecución (" + lastLang + ").");
            } else {
                throw new YakiToNoLanguagesException();
            }

            String lastUpdate = map.get("last_update");
            // Long.parseLong throws NumberFormatException on non-numeric text, which is not caught
            // here and leaves the constructor.
            Long last = lastUpdate == null ? null : Long.parseLong(lastUpdate);
            if (last == null) {
                YakiToOutput.error("No se ha encontrado la fecha de la ultima actualizaci\u00f3n. Revise el archivo \"YakiTo.cfg\"");
            } else {
                //Preparing the updater for the next application updating.
                lastKnownUpdate = last;
                YakiToOutput.message("\u00daltima actualizacion realizada: " + last);
            }

            String last_destiny = map.get("last_destiny");
            if (last_destiny != null) {
                File f = new File(last_destiny);
                if (f != null) {
                    setLastDestiny(f);
                }
            }
            
            setLast_profile(map.get("last_profile"));

        } else {
            // First run: writes the defaults and calls this method again, which now reads them.
            // The default "Spanish" must therefore be among the available languages, or the
            // constructor throws. The first-run message is printed after that second pass.
            createDefaultConfigFile(cfg);
            loadLastParameters();
            YakiToOutput.message("Parece que es la primera vez que se ejecuta "
                    + "YakiTo. Creando archivo de configuración...");
        }
    }

    /**
     * Creates the new default user configuration file. This method is used the
     * first time YakiTo is launched and when the file was not found any more.
     *
     * @param cfg The configuration file to create or override, depending on
     * whether the file existed or not.
     */
    public void createDefaultConfigFile(File cfg) {
        HashMap<String, String> map = new HashMap<>();

        map.put("language", "Spanish");
        map.put("last_update", "-1");
        map.put("last_destiny", System.getProperty("user.home"));

        YakiToXML.writeXMLFile(map, cfg);
    }

    public YakiToLanguage getLanguage() {
        return language;
    }

    public File getLastDestiny() {
        return lastDestiny;
    }

    public void setLastDestiny(File f) {
        lastDestiny = f;
    }

    public File getLangLocation() {
        return YakiToFileSystem.getLangLocation();
    }

    public List<YakiToLanguage> getAvailableLanguages() throws YakiToNoLanguagesException {
        // Asks YakiToLanguage again rather than returning the list loaded by the constructor.
        return YakiToLanguage.availableLanguages();
    }

    public long getLastKnownUpdate() {
        return lastKnownUpdate;
    }

    public String getJarLocationPath() {
        return jarLocation.getAbsolutePath();
    }

    /**
     * Saves the current data configuration to the given file. If the file
     * existed, it will be overwritten.
     *
     * @param f The file where you wan't to store the current configuration.
     */
    public void saveConfigToXML(File f) {

        HashMap<String, String> map = new HashMap<>();
        // Needs language and lastDestiny to be non-null. lastDestiny is null when the loaded file
        // had no last_destiny entry, and getAbsolutePath would then throw NullPointerException.
        map.put("language", getLanguage().getName());
        map.put("last_update", String.valueOf(getLastKnownUpdate()));
        map.put("last_destiny", lastDestiny.getAbsolutePath());
        map.put("last_profile", last_profile);
        
        YakiToXML.writeXMLFile(map, f);
    }

    /**
     * Option that overrides the default user configuration file with the new
     * config data.
     */
    public void saveConfigToXML() {
        saveConfigToXML(YakiToFileSystem.getConfigFile());
    }

    public void setLanguage(String langName) throws YakiToNoLanguagesException {
        // An unknown name logs an error and leaves both the current language and the file
        // unchanged.
        YakiToLanguage aux = YakiToLanguage.getLanguageByName(langName);
        if (aux != null) {
            language = aux;
            saveConfigToXML();
        } else {
            YakiToOutput.error("Idioma desconocido: " + langName);
        }
    }

    public void setLastKnownUpdate(long last) {
        // Saved at once, so the file's last_update follows this value without a separate save.
        lastKnownUpdate = last;
        saveConfigToXML();
    }

    public void setLast_profile(String last_profile) {
        this.last_profile = last_profile;
    }

    public String getLast_profile() {
        return last_profile;
    }
}
