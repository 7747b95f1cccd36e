/*
 * Locates the folders and files the program uses beside its own jar and the config file in the
 * user's home, and extracts ZIP archives. Each getter caches its result in a static field on first
 * success. The lang, profiles and containers lookups all build on getJarLocation, so the jar
 * folder is resolved once and reused. A lookup that fails leaves its field null and is tried again
 * on the next call. Progress and failures go to YakiToOutput rather than to the caller, except a
 * missing containers file, which throws.
 */
package net.privavex.yakito.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import net.privavex.yakito.YakiToApp;
import net.privavex.yakito.YakiToNoContainersException;

public class YakiToFileSystem {

	/**
	 * Static caches shared by every caller; null means not yet resolved, or resolution failed and
	 * will be retried.
	 */
	private static File jarLocation = null;
	private static File langLocation = null;
	private static File profilesLocation = null;
	private static File configFile = null;
	private static File containersFile = null;
	
	public static File getJarLocation() {
		if (jarLocation == null) {
			/*
			 * Bloque que determina la ruta del ejecutable.
			 */
			File location = null;
			try {
				// Turns the code source of the main class into a file path; when run from a jar
				// this is the jar itself, so its parent is the folder that holds it.
				File jar = new File(YakiToApp.class.getProtectionDomain().getCodeSource().getLocation().toURI());
				location = jar.getParentFile();
				YakiToOutput.message("Localizada ubicación del ejecutable: " + location.getAbsolutePath());
			} catch (URISyntaxException ex) {
				YakiToOutput.error("No pudo determinarse la ruta del ejecutable");
			}
			// On URISyntaxException location is still null here, so null is stored and returned,
			// and the next call tries again.
			jarLocation = location;
			return location;
		} else {
			return jarLocation;
		}
	}	
	
	public static File getLangLocation() {
		if (langLocation == null) {
			/*
			 * Bloque que determina la carpeta de los archivos .lang
			 */
			File jarLocation = getJarLocation();
			// Example: a jar at /opt/yakito/yakito.jar gives /opt/yakito/lang.
			File langLoc = new File(jarLocation.getAbsolutePath() + "/lang");
			if (langLoc.exists()) {
				YakiToOutput.message("Localizada la ubicación de los archivos de idioma: " + langLoc.getAbsolutePath());
				langLocation = langLoc;
				return langLoc;
			} else {
				YakiToOutput.error("No se encuentra el directorio de archivos de idioma (" + langLoc + "). Por favor, reestablezcalo.");
				// Nothing is cached for a missing folder, so callers must handle null and a later
				// call checks the disk again.
				langLocation = null;
				return null;
			}
		} else {
			return langLocation;
		}
	}
	
	public static File getProfilesLocation() {
		if (profilesLocation == null) {
			/*
			 * Bloque que determina la carpeta de los archivos XML con los perfiles de conversion
			 */
			File jarLocation = getJarLocation();
			File profLocation = new File(jarLocation.getAbsolutePath() + "/profiles");
			if (profLocation.exists()) {
				YakiToOutput.message("Localizada la ubicación de los perfiles de conversión: " + profLocation.getAbsolutePath());
				profilesLocation = profLocation;
				return profLocation;
			} else {
				YakiToOutput.error("No se encuentra el directorio de perfiles (" + profLocation + "). Por favor, reestablezcalo.");
				profilesLocation = null;
				return null;
			}
		} else {
			return profilesLocation;
		}
	}
	
	public static File getConfigFile() {
		if (configFile == null) {
			/*
			 * Bloque que devuelve la ruta del fichero de Yakito de configuración
			 */
			getJarLocation();
			// The file is not checked for existence, so the returned path may point to a file that
			// does not exist yet.
			File config = new File (System.getProperty("user.home") + System.getProperty("file.separator") + "yakito.cfg");
			configFile = config;
			return config;
		} else {
			return configFile;
		}
	}
	
	/**
	 * Unlike the other lookups, a missing containers.xml is reported by throwing
	 * YakiToNoContainersException rather than returning null, and nothing is cached.
	 */
	public static File getContainersFile() throws YakiToNoContainersException {
		if (containersFile == null) {
			File jarLocation = getJarLocation();
			File cont = new File (jarLocation.getAbsolutePath() + "/ffmpeg/containers.xml");
			if (cont.exists()) {
				YakiToOutput.message("Localizado el archivo de contenedores: " + cont.getAbsolutePath());
				containersFile = cont;
				return containersFile;
			} else {
				throw new YakiToNoContainersException();
			}
		} else {
			return containersFile;
		}
	}
	
	/**
	 * @return true when every entry was extracted, false when an error ended the extraction
	 */
	public static boolean unzipFile(File zip, String path) {
		File destiny = new File(path);
		
		// mkdir creates only the last path level, so the parent of path must already exist; nested
		// folders inside the archive are made later with mkdirs.
		destiny.mkdir();				
				
			//*******************************************************************************//
        int BUFFER_SIZE=2048;
        
        //Se abre el fichero ZIP; the archive and every stream are closed however the extraction ends
        try (FileInputStream fis = new FileInputStream(zip);
		  	ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
		  	ZipFile zipFile = new ZipFile(zip)) {
		  	ZipEntry entry;
		  	// The stream is used only to walk the entries in order; each entry's bytes are read
		  	// through the ZipFile opened on the same archive.
		  	while( (entry = zis.getNextEntry()) != null){
		  		System.out.println("Procesando "+entry.getName());
				File file = new File (destiny.getAbsolutePath() + File.separator + entry.getName());
				// Canonical paths resolve .. and links, so an entry such as ../x that lands
				// outside destiny is rejected; the IOException ends the whole extraction at that
				// entry and leaves files already written in place.
				String destinyPath = destiny.getCanonicalPath();
				String filePath = file.getCanonicalPath();
				if (!filePath.equals(destinyPath) && !filePath.startsWith(destinyPath + File.separator)) {
					throw new IOException("La entrada \"" + entry.getName() + "\" queda fuera del directorio de destino");
				}
				if(!entry.isDirectory()){
					String parentName;
					// Parent folders are created first because the archive may list a file before
					// its directory entry, or without one.
					if((parentName = file.getParent())!=null){
						File dire = new File(parentName);
						dire.mkdirs();
					}
					
					try (BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry),BUFFER_SIZE);
						BufferedOutputStream dest = new BufferedOutputStream(
						new FileOutputStream(file),BUFFER_SIZE)) {
						int cont;
						// Copies one byte at a time; the buffered streams keep this from reaching the
						// disk once per byte.
						while((cont = bis.read()) != -1){
							dest.write(cont);
						}
					}
				} else{ 
					file.mkdirs();
				}
			}
        YakiToOutput.message("Se ha descomprimido el fichero \"" + zip.getAbsolutePath() + "\" con éxito"); 
        return true;
        }catch(Exception exc){
            // Every exception is caught and logged here, and the caller is told by the result.
            YakiToOutput.error("No se pudo descomprimir el fichero \"" + zip.getAbsolutePath() + "\". Ocurrió un error."); 
            return false;
         }
        
	}
	
	/**
	 * Extracts into the folder that contains the archive.
	 */
	public static boolean unzipFile(File zipFile) {
		return unzipFile(zipFile, zipFile.getParent());
	}
	
}
