/*
 * Checked exception that logs a syntax error naming the file as soon as it is constructed.
 */
package net.privavex.yakito.io;

import java.io.File;

public class YakiToXMLSyntaxException extends Exception {
      
    public YakiToXMLSyntaxException(File f) {
    	YakiToOutput.error("Error sintáctico en el archivo de idioma \"" + f.getAbsolutePath() + "\"");
    }
	
}
