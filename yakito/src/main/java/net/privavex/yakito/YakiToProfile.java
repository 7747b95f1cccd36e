/*
 * Holds one conversion profile (container, audio and video settings, extra parameters and an
 * optional icon) and moves profiles to and from simple key-value XML files. saveProfileToFile
 * flattens the fields into a string map for YakiToXML. getAllProfiles reads every ".profile" file
 * in the profiles directory back through YakiToXML.parseSimpleXMLFile and the setters. The keys
 * written and read match, including "vfps" for the fps field, so a saved profile can be reloaded;
 * the name is not written but is taken from the file name instead. Loaded profiles live in one
 * static list shared by all callers.
 */
package net.privavex.yakito;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import net.privavex.yakito.io.YakiToFileSystem;
import net.privavex.yakito.io.YakiToOutput;
import net.privavex.yakito.io.YakiToXML;
import net.privavex.yakito.io.YakiToXMLSyntaxException;

/**
 * Form configuration warehouse. Contains the data needed to perform the
 * conversion with those parameters.
 *
 */
public class YakiToProfile {

    /**
     * Identity of the profile: equals and toString use only this, and getAllProfiles sets it from
     * the file name without the ".profile" suffix.
     */
    private String name = "";
    private String container = "";
    private String acodec = "";
    /**
     * Numeric settings default to 0, and saveProfileToFile writes an empty string for them unless
     * they are above 0 (volume: unless nonzero), so 0 means unset.
     */
    private int akbps;
    private int samplefreq;
    private int achannels;
    private int volume;
    private String vcodec = "";
    private int vkbps;
    private int fps;
    private String vtag = "";
    private int vsize;
    private int hsize;
    private String extraparams = "";
    /**
     * Stays null unless a .png with the same base name sits next to the profile file when it is
     * loaded.
     */
    private Icon image;
    /**
     * Cache filled by the first getAllProfiles call and returned as is afterwards; null means
     * nothing has been loaded yet.
     */
    private static LinkedList<YakiToProfile> profiles = null;

    public YakiToProfile(String name) {
        this.name = name;
    }
    
    /**
     * Gives the current profile attributes to the out file that has been given
     * by parameters.
     * @param f XML output file.
     */
    public void saveProfileToFile(File f) {
        // Every key is put in both branches below, with "" standing for an unset value, so the
        // file holds the same keys whatever the settings.
        HashMap<String, String> map = new HashMap<>();
        // Output profile general data:
        map.put("container", container);
        map.put("extraparams", extraparams);

        //Audio data:
        map.put("acodec", acodec);
        // Audio details are written only when an audio codec is set and is not "copy"; otherwise
        // all four are blanked even if the fields hold values, e.g. acodec "copy" with akbps 128
        // saves akbps as "".
        if (!acodec.equals("") && !acodec.equals("copy")) {

            String aux = "";
            if (akbps > 0) {
                aux = akbps + "";
            }
            map.put("akbps", aux);
            aux = "";
            if (samplefreq > 0) {
                aux = samplefreq + "";
            }
            map.put("samplefreq", aux);
            aux = "";
            if (achannels > 0) {
                aux = achannels + "";
            }
            map.put("achannels", aux);
            aux = "";
            // Tested with != 0 rather than > 0, so a negative volume such as -10 is written too.
            if (volume != 0) {
                aux = volume + "";
            }
            map.put("volume", aux);
        } else {
            map.put("akbps", "");
            map.put("samplefreq", "");
            map.put("achannels", "");
            map.put("volume", "");
        }
        
        //Video data:
        map.put("vcodec", vcodec);
        // Same rule as for audio: with no video codec or "copy", vkbps, vfps, vsize, hsize and
        // vtag are all saved as "".
        if (!vcodec.equals("") && !vcodec.equals("copy")) {
            String aux = "";
            if (vkbps > 0) {
                aux = "" + vkbps;
            }
            map.put("vkbps", aux);
            aux = "";
            if (fps > 0) {
                aux = "" + fps;
            }
            map.put("vfps", aux);
            aux = "";
            // Size is written only as a pair: vsize 480 with hsize 0 saves both as "", so a
            // half-set size never reaches the file.
            if (vsize > 0 && hsize > 0) {
                map.put("vsize", vsize + "");
                map.put("hsize", hsize + "");
            } else {
                map.put("vsize", "");
                map.put("hsize", "");
            }
            map.put("vtag", vtag);
        } else {
            map.put("vtag", "");
            map.put("vkbps", "");
            map.put("vfps", "");
            map.put("vsize", "");
            map.put("hsize", "");
        }
        map.put("extraparams", extraparams);
        
        //Save it as a XML file.
        YakiToXML.writeXMLFile(map, f);
    }

    /**
     * 
     * @return A list with the profiles that has the recovered files of
     *         /profiles directory.
     */
    public static LinkedList<YakiToProfile> getAllProfiles() {
        // The directory is scanned only on the first call; profile files added later are not
        // picked up, because the cached list is returned unchanged.
        if (profiles == null) {
            profiles = new LinkedList<>();
            File parent = YakiToFileSystem.getProfilesLocation();
            File[] child = parent.listFiles();
            // Counts the profiles actually added, for the summary message after the scan.
            int cont = 0;
            for (File f : child) {
                // Only names ending in ".profile" are parsed; other files, such as the .png icons,
                // are passed over.
                if (f.getName().endsWith(".profile")) {
                    try {
                        HashMap<String, String> map = YakiToXML.parseSimpleXMLFile(f);

                        //Create te profile instance.
                        YakiToProfile p = new YakiToProfile(f.getName().replace(".profile", ""));

                        //Parsing the profile image, if exists.
                        String iconName = f.getName();
                        iconName = iconName.replace(".profile", ".png");
                        // Icon lookup: "Film.profile" leads to "Film.png" in the same directory;
                        // if that file is absent the image stays null.
                        File auxF = new File(f.getParent() + System.getProperty("file.separator")
                                + iconName);
                        if (auxF.exists()) {
                            p.setImage(new ImageIcon(auxF.getAbsolutePath()));
                        }

                        //Parsing the general parameters:
                        String aux = map.get("container");
                        // Each value is applied only when present and longer than one character,
                        // so "" keeps the default. achannels, volume and vfps, which can be one
                        // digit, accept a single character instead, so "2", "5" or "8" is read.
                        if (aux != null && aux.length() > 1) {
                            p.setContainer(aux);
                        }
                        aux = map.get("acodec");
                        if (aux != null && aux.length() > 1) {
                            p.setACodec(aux);
                        }
                        aux = map.get("akbps");
                        if (aux != null && aux.length() > 1) {
                            // Integer.parseInt throws NumberFormatException on non-numeric text,
                            // which is caught below, so such a profile is left out.
                            p.setAkbps(Integer.parseInt(aux));
                        }
                        aux = map.get("samplefreq");
                        if (aux != null && aux.length() > 1) {
                            p.setSamplefreq(Integer.parseInt(aux));
                        }
                        aux = map.get("achannels");
                        if (aux != null && aux.length() > 0) {
                            p.setAchannels(Integer.parseInt(aux));
                        }
                        aux = map.get("volume");
                        if (aux != null && aux.length() > 0) {
                            p.setVolume(Integer.parseInt(aux));
                        }
                        aux = map.get("vcodec");
                        if (aux != null && aux.length() > 1) {
                            p.setVCodec(aux);
                        }
                        aux = map.get("vkbps");
                        if (aux != null && aux.length() > 1) {
                            p.setVkbps(Integer.parseInt(aux));
                        }
                        aux = map.get("vfps");
                        if (aux != null && aux.length() > 0) {
                            p.setFps(Integer.parseInt(aux));
                        }
                        aux = map.get("vtag");
                        if (aux != null && aux.length() > 1) {
                            p.setVtag(aux);
                        }
                        aux = map.get("hsize");
                        if (aux != null && aux.length() > 1) {
                            p.setHsize(Integer.parseInt(aux));
                        }
                        aux = map.get("vsize");
                        if (aux != null && aux.length() > 1) {
                            p.setVsize(Integer.parseInt(aux));
                        }
                        aux = map.get("extraparams");
                        if (aux != null && aux.length() > 1) {
                            p.setExtraparams(aux);
                        }
                        
                        //If everything is typical, then add to the profiles list.
                        profiles.add(p);
                        cont++;
                    } catch (YakiToXMLSyntaxException | NumberFormatException ex) {
                        YakiToOutput.error("El archivo de perfil \""
                                + f.getAbsolutePath() + "\" contiene errores. Se ignorará.");
                    }
                }
            }
            YakiToOutput.message("Parseando perfiles de conversión... "
                    + "Se han encontrado " + cont + " perfiles.");
        }
        return profiles;
    }

    /**
     * The name is what appears wherever the profile is turned into text.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getACodec() {
        return acodec;
    }

    public void setACodec(String acodec) {
        this.acodec = acodec;
    }

    public int getAkbps() {
        return akbps;
    }

    public void setAkbps(int akbps) {
        this.akbps = akbps;
    }

    public String getVtag() {
        return vtag;
    }

    public void setVtag(String vtag) {
        this.vtag = vtag;
    }

    public String getVCodec() {
        return vcodec;
    }

    public void setVCodec(String vcodec) {
        this.vcodec = vcodec;
    }

    public String getExtraparams() {
        return extraparams;
    }

    public void setExtraparams(String extraparams) {
        this.extraparams = extraparams;
    }

    public int getSamplefreq() {
        return samplefreq;
    }

    public void setSamplefreq(int samplefreq) {
        this.samplefreq = samplefreq;
    }

    public int getAchannels() {
        return achannels;
    }

    public void setAchannels(int achannels) {
        this.achannels = achannels;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVsize() {
        return vsize;
    }

    public void setVsize(int vsize) {
        this.vsize = vsize;
    }

    public int getHsize() {
        return hsize;
    }

    public void setHsize(int hsize) {
        this.hsize = hsize;
    }

    public int getVkbps() {
        return vkbps;
    }

    public void setVkbps(int vkbps) {
        this.vkbps = vkbps;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setImage(Icon image) {
        this.image = image;
    }

    public Icon getImage() {
        return image;
    }

    @Override
    public boolean equals(Object o) {
        // Profiles with the same name are equal whatever their settings, so list lookups such as
        // contains or indexOf match by name.
        boolean eq = o instanceof YakiToProfile;
        if (eq) {
            eq = ((YakiToProfile) o).getName().equals(getName());
        }
        return eq;
    }
}
