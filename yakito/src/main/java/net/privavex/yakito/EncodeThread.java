/*
 * Runs one JAVE encode of a single source file into a target file on its own thread. Before
 * encoding, it appends the caller's extra ffmpeg arguments to the encoder's executor. The progress
 * object and the parent CustomThread are handed to a YakiToProgressListener. Each of the three
 * failure paths calls progress.stopConversion(), and it logs and shows a localized dialog unless
 * the failure followed kill(). kill() may be called from another thread; it flags the thread and
 * destroys the running executor.
 */
package net.privavex.yakito;

import it.sauronsoftware.jave.Encoder;
import it.sauronsoftware.jave.EncoderException;
import it.sauronsoftware.jave.EncodingAttributes;
import it.sauronsoftware.jave.FFMPEGExecutor;
import it.sauronsoftware.jave.InputFormatException;

import java.io.File;
import java.util.List;

import net.privavex.yakito.config.YakiToConfig;
import net.privavex.yakito.io.YakiToOutput;

public class EncodeThread extends Thread
{

    EncodingAttributes atts;
    File source;
    File target;
    /**
     * Kept in a field so kill() can destroy the running ffmpeg process from another thread; it
     * stays null until run() reaches the getFFMPEGExecutor call.
     */
    FFMPEGExecutor executor;
    Process p;
    YakiToProgress progress;
    Encoder enc;
    EncodeThread next;
    boolean concurrent;
    CustomThread parent;
    List<String> extraArgums;
    YakiToConfig config = null;

    /**
     * Set by kill() before the process is destroyed, so run() can tell an expected
     * EncoderException from a real encoding failure.
     */
    volatile boolean killed = false;
    boolean paused = false;

    public EncodeThread
            (
                    EncodingAttributes atts,
                    File source,
                    File target,
                    YakiToProgress progress,
                    CustomThread parent,
                    List<String> extraArgums,
                    YakiToConfig config
            )
    {
        this.atts = atts;
        this.source = source;
        this.target = target;
        this.progress = progress;
        this.parent = parent;
        this.extraArgums = extraArgums;
        this.config = config;
    }

    @Override
    public void run()
    {
        try
        {
            // The listener receives the same progress object that the catch blocks stop, plus the
            // parent CustomThread.
            YakiToProgressListener listener = new YakiToProgressListener(progress,source, next, parent);
            enc = new Encoder();
            synchronized(this)
            {
                this.executor = enc.getFFMPEGExecutor();
                if(paused)
                    executor.pause();
                if(killed)
                    executor.destroy();
            }
            // Extra arguments are added to this encoder's executor before encode is called, so
            // they take part in the command it runs.
            for(String s : extraArgums)
                this.executor.addArgument(s);
            this.enc.encode(source, target, atts, listener);
            // The executed command is logged only after encode returns without an exception.
            YakiToOutput.message("Ejecutado: "+executor.getCommand());
        }
        catch (IllegalArgumentException e)
        {
            YakiToOutput.error("No se puede realizar la conversi\u00f3n. Es posible que alg\u00fan argumento sea incorrecto.");
            YakiToOutput.errorDialog(config.getLanguage().getValueOf("dialog_input_format_exception_title"),config.getLanguage().getValueOf("dialog_input_format_exception_prefix")+"\n"+config.getLanguage().getValueOf("dialog_input_format_exception_suffix"));
            this.progress.stopConversion();
            // The run is stopped by now, so the woken coordinator ends.
            parent.wakeUp();
        }
        catch (InputFormatException e)
        {
            YakiToOutput.error("No se puede realizar la conversi\u00f3n. Es posible que alg\u00fan argumento sea incorrecto.");
            YakiToOutput.errorDialog(config.getLanguage().getValueOf("dialog_input_format_exception_title"),config.getLanguage().getValueOf("dialog_input_format_exception_prefix")+"\n"+config.getLanguage().getValueOf("dialog_input_format_exception_suffix"));
            this.progress.stopConversion();
            // The run is stopped by now, so the woken coordinator ends.
            parent.wakeUp();
        }
        catch (EncoderException e)
        {
            // After kill() the destroyed process makes encode fail, so no error text or dialog is
            // shown; progress is still stopped below.
            if(!killed)
            {
                YakiToOutput.error("No se puede realizar la conversi\u00f3n. Uno o m\u00e1s archivos " +
                        "multimedia son incompatibles con esta versi\u00f3n de YakiTo. Quiz\u00e1 " +
                        "alguno de los archivos contenga m\u00e1s de 5 canales de audio (por " +
                        "ejemplo, 5.1)");
                YakiToOutput.errorDialog(config.getLanguage().getValueOf("dialog_encoding_error_title"),config.getLanguage().getValueOf("dialog_encoding_error_prefix")+"\n"+config.getLanguage().getValueOf("dialog_encoding_error_suffix"));
                killed = false;
            }
            this.progress.stopConversion();
            // The run is stopped by now, so the woken coordinator ends.
            parent.wakeUp();
        }
    }

    private synchronized void toSleep()
    {
        try
        {
            wait();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Holds the encode still; one that has not started yet starts held.
     */
    public synchronized void pause()
    {
        paused = true;
        if(executor!=null)
        executor.pause();
    }

    public synchronized void cont()
    {
        paused = false;
        if(executor!=null)
        executor.resume();
    }

    /**
     * Safe to call before run() has created the executor: the flag is still set, and the null
     * check skips destroy.
     */
    public synchronized void kill()
    {
        killed = true;
        if(executor!=null)
        executor.destroy();
    }
}
