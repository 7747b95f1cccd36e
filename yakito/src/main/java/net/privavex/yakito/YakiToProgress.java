package net.privavex.yakito;

import java.io.File;

/**
 * Tool to represent the conversion progress on the gui. Yakito implements this
 * interface.
 *
 */
public interface YakiToProgress {

    /**
     * Sets the progress of the conversion.
     * @param f The file which progress is being modified.
     * @param percentage Conversion percentage.
     */
    public void setProgressOf(File f, int percentage);
    
    /**
     * Stops conversion in any possible case. It may be used after an error.
     */
    public void stopConversion();
}
