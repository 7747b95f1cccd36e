/*
 * Forwards encoder callbacks for one file. Messages and source info go to YakiToOutput, progress
 * goes to the YakiToProgress for f, and the owning CustomThread is woken once progress is high
 * enough.
 */
package net.privavex.yakito;

import it.sauronsoftware.jave.EncoderProgressListener;
import it.sauronsoftware.jave.MultimediaInfo;

import java.io.File;

import net.privavex.yakito.io.YakiToOutput;

/**
 * EncoderProgressListener implementation. Contains the needed tools to set
 * progresses of the conversion in CustomThread.
 *
 */
class YakiToProgressListener implements EncoderProgressListener {

    File f;
    YakiToProgress progress;
    EncodeThread next;
    CustomThread parent;

    public YakiToProgressListener(
            YakiToProgress progress, File f, EncodeThread next, CustomThread parent) {
        this.f = f;
        this.progress = progress;
        this.next = next;
        this.parent = parent;
    }

    @Override
    public void message(String message) {
        // Messages containing "[q]" are dropped from the log.
        if (!message.contains("[q]")) {
            YakiToOutput.message("Encoder >> " + message);
        }
    }

    @Override
    public void progress(int p) {
        progress.setProgressOf(f, p);
        // The encoder reports 1000 once, after ffmpeg has ended, so the parent is woken once per
        // file.
        if (p >= 1000) {
            parent.wakeUp();
        }
    }

    @Override
    public void sourceInfo(MultimediaInfo info) {
        YakiToOutput.message("Source >> " + info);
    }
}
