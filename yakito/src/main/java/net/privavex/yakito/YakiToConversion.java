/*
 * Keeps the input files with a parallel list of progress bars, plus JAVE audio/video attributes
 * built up by the setters, and runs conversions. startConversion starts a CustomThread coordinator
 * that creates one EncodeThread per file, starting all at once when concurrent or one at a time
 * otherwise, and calls finishConversion after waiting. EncodeThreads report back through the
 * YakiToProgress methods setProgressOf and stopConversion, which update the bars and the
 * TableUpdater. A RemainingThread estimates the time left from elapsed seconds and the overall
 * percent. Every add, remove, move or clear applies the same change to files and bars, keeping
 * them index-aligned.
 */
package net.privavex.yakito;

import it.sauronsoftware.jave.AudioAttributes;
import it.sauronsoftware.jave.Encoder;
import it.sauronsoftware.jave.EncodingAttributes;
import it.sauronsoftware.jave.VideoAttributes;
import it.sauronsoftware.jave.VideoSize;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JProgressBar;

import net.privavex.yakito.config.YakiToConfig;
import net.privavex.yakito.io.YakiToOutput;
import net.privavex.yakito.utils.Stopwatch;
import net.privavex.yakito.view.TableUpdater;

/**
 * The main class of YakiTo, which takes care of all the convertions.
 * Using the YakiToProgress interface, all the convertions can be done
 * using concurrences (all files simultaneously).
 * It allows adding and removing files.
 */
public class YakiToConversion implements YakiToProgress
{
    /**
     * files.get(i) and bars.get(i) always refer to the same entry; every mutation below touches
     * both lists at the same index.
     */
    private LinkedList<File> files;
    private LinkedList<JProgressBar> bars;
    /**
     * Filled by the coordinator thread during a run, killed by stopConversion, and replaced by an
     * empty list in finishConversion.
     */
    private LinkedList<EncodeThread> threads;
    private String destiny;
    private boolean concurrent;
    private String format;

    /**
     * Mutated in place by the setters; setting a mode to DISABLED replaces the object with null,
     * and clean() builds new ones.
     */
    AudioAttributes aatts = null;
    VideoAttributes vatts = null;
    List<String> extraArgums = null;


    /**
     * Possible redim modes
     * <p>-NO: no redim at all
     * <p>-CUSTOM: customized redim, following a simple rule
     * <p>-OTHER: another redim
     */
    public enum Redim { NO, CUSTOM, OTHER };

    /**
     * Starts as null; startConversion treats any value other than PAUSED as a fresh start.
     */
    private State status;
    private Redim redimMode;
    private String redim;
    private Mode amode;
    private Mode vmode;

    private String acodec;
    private int akbps;
    private int afreq;
    private int achannels;
    private int volume;

    private String vcodec;
    private int vkbps;
    private boolean sameq;
    private String vtag;
    private int fps;

    /**
     * Represents the state of the conversion with three possible values:
     * RUNNING, PAUSED, STOPPED.
     */
    public enum State { RUNNING, PAUSED, STOPPED };

    /**
     * Represents the mode of the audio stream or video stream.
     * Posibles values:
     * <p>-RECODE
     * <p>-COPY
     * <p>-DISABLED
     */
    public enum Mode { RECODE, COPY, DISABLED };

    /**
     * size[0] is the width and size[1] the height passed to VideoSize.
     */
    private int[] size = {0,0};

    /**
     * The default string added to the name of the output file, except if this
     * string is empty.
     */
    private String ads = "";

    private TableUpdater tableUpdater = null;

    /**
     * time accumulates the seconds measured by the RemainingThread loop; percent is the mean
     * completion over all bars (0 to 100), written by setProgressOf.
     */
    private Stopwatch clock = new Stopwatch();
    private double time = 0;
    private double percent = 0;

    /**
     * Tool for printing periodically the estimated remaining
     * time to finish the conversion process.
     */
    private class RemainingThread extends Thread
    {
        /**
         * The run loop checks this once per iteration, so die() ends the loop after the current
         * one-second sleep.
         */
        public boolean alive = false;
        public synchronized void die()
        {
            this.alive = false;
            notify();
        }
        /**
         * The first call starts the thread; later calls notify one thread waiting in toSleep on
         * this object.
         */
        public synchronized void wakeUp()
        {
            if(!alive)
            {
                this.start();
            } else
            {
                notify();
            }
        }
        /**
         * Waits while the conversion is paused and this thread is alive.
         */
        public synchronized void toSleep()
        {
            try
            {
                while(alive && status == YakiToConversion.State.PAUSED)
                    wait();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        /**
         * alive is set before super.start so the run loop does not exit on its first check.
         */
        public void start()
        {
            this.alive = true;
            super.start();
        }
        @Override
        public void run()
        {
            while(alive)
            {
                clock.startClock();
                // Estimated seconds left, time*(100-percent)/percent: 30 s elapsed at 25% gives
                // 30*75/25 = 90. At 0% the double division gives Infinity, cast to
                // Integer.MAX_VALUE, or NaN, cast to 0, when time is also 0.
                int remaining = (int)(time*(100-percent)/percent);
                tableUpdater.setRemainingTime(remaining);
                try
                {
                    //Each one second update remaining time
                    sleep(1000);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                // The clock covers one loop iteration, about one second, which is then added to
                // time.
                clock.stopClock();
                time += clock.getResultInSeconds();
                toSleep();
            }
        }
    }

    private RemainingThread remainingTime;
    private YakiToConfig config;

    /**
     * The constructor of YakiToConversion object. It is necessary to provide
     * a TableUpdater associated to a JTable to manage the files to process,
     * so we can have a control of all the operation.
     * @see net.privavex.yakito.view.TableUpdater
     * @param tableUpdater The class JTable manager using a TableUpdater
     * @param config The configuration
     */
    public YakiToConversion(TableUpdater tableUpdater, YakiToConfig config)
    {
        // files, bars and threads start empty; the RemainingThread is created but not started
        // here.
        this.files = new LinkedList<File>();
        this.bars = new LinkedList<JProgressBar>();
        this.threads = new LinkedList<EncodeThread>();
        this.tableUpdater = tableUpdater;
        this.remainingTime = new RemainingThread();
        this.config = config;

        this.vatts = new VideoAttributes();
        this.aatts = new AudioAttributes();
        this.extraArgums = new LinkedList<String>();

        //If some mode is DISABLED, its attributes object is set to null.
    }

    /**
     * Get a LinkedList with all the files to which YakiToConversion
     * will be applied the conversion dialog.
     * @return The mentioned list of files.
     */
    public LinkedList<File> getFiles() {
        return files;
    }

    /**
     * Add a file into the list of files, writing the corresponding
     * message in the Output.
     * @param f The file to add.
     * @return true if the object has been added, false if it was already in the list.
     */
    public boolean addFile(File f)
    {
        // indexOf uses File.equals, so a file whose path is already listed is rejected and no
        // second bar is created.
        int pos = this.files.indexOf(f);
        boolean added = false;
        if(pos < 0)
        {
            added = true;
            files.add(f);
            JProgressBar bar = new JProgressBar();
            // String painting is needed for the text set by setProgressOf to appear on the bar.
            bar.setStringPainted(true);
            bars.add(bar);
            YakiToOutput.message("A\u00f1adido el archivo \""+f.getAbsolutePath()+"\" a la lista.");
        }
        return added;
    }

    /**
     * Remove a file from the list. If it has been
     * removed, then a message will be written in the Output.
     * @param f The file to remove from the list.
     */
    public void removeFile(File f)
    {
        // Nothing is logged when the file was not in the list.
        if(remove(f))
            YakiToOutput.message("Suprimido el archivo \""+f.getAbsolutePath()+"\" de la lista.");
    }

    /**
     * Remove a file from the list SILENTLY. This
     * means this method does not write anything
     * in the Output when something is going to be
     * removed. This method also does NOT say
     * the JTable to be updated.
     * @param f The file to remove from the list.
     * @return true if the file has been removed, false if it was not in the list.
     */
    private boolean remove(File f)
    {
        int pos = this.files.indexOf(f);
        boolean removed = false;
        if(pos > -1)
        {
            // The bar at the same index is removed next to keep both lists aligned.
            files.remove(pos);
            bars.remove(pos);
            removed = true;
        }
        return removed;
    }

    /**
     * Returns null when the file is not in the list.
     */
    public JProgressBar getBarOfFile(File f)
    {
        int pos = this.files.indexOf(f);
        if(pos > -1)
            return bars.get(pos);
        else
            return null;
    }

    /**
     * Move the given file to a higher position in the files list, if it is
     * not already in the first position. Ih file is null or it is not added,
     * none action will be done.
     * @param f The file to move
     */
    public void morePriority(File f)
    {
        // Swaps the entry with the previous one: at pos 2, file and bar move to index 1 and the
        // former index-1 entry shifts to 2; pos 0 or -1 does nothing.
        int pos = this.files.indexOf(f);
        if(pos > 0)
        {
            files.remove(pos);
            // The bar is read before removal; after files.remove, index pos in bars still holds
            // this file's bar because bars has not been shifted yet.
            JProgressBar b = bars.get(pos);
            bars.remove(pos);
            files.add(pos-1,f);
            bars.add(pos-1,b);
        }
    }

    /**
     * Move the given file to a lower position, if it is not already in the
     * last position. If the file is null or provided file is not in the list,
     * none action will be done.
     * @param f The file to move
     */
    public void lessPriority(File f)
    {
        // Swaps with the next entry: at pos 1 of 3, file and bar move to index 2; the last
        // position and -1 do nothing.
        int pos = this.files.indexOf(f);
        if(pos >= 0 && pos < files.size()-1)
        {
            files.remove(pos);
            JProgressBar b = bars.get(pos);
            bars.remove(pos);
            files.add(pos+1,f);
            bars.add(pos+1,b);
        }
    }

    /**
     * Get the file at a specified index in the list.
     * @param index The index of the required file. It must be 0 <= i <
     *              files.size()
     * @return The file at the required index.
     */
    public File getFileAt(int index)
    {
        return files.get(index);
    }

    /**
     * Obtain the index of a regular file in the YakiToConversion
     * @param f The file to look for
     * @return The index of the file, or -1 if it is not in the list
     */
    public int getIndexOf(File f)
    {
        return files.indexOf(f);
    }

    /**
     * Clear the list of files. After executing this method,
     * the list of files will be empty. This method at the end will
     * write in the Output a message about the operation.
     */
    public void clearList()
    {
        // Only files and bars are cleared; threads from a running conversion are untouched.
        files.clear();
        bars.clear();
        YakiToOutput.message("La lista de archivos a convertir se ha vaciado.");
    }

    public String getDestiny() {
        return destiny;
    }

    public void setDestiny(String destiny) {
        this.destiny = destiny;
    }

    public boolean isConcurrent() {
        return concurrent;
    }

    public void setConcurrent(boolean concurrent) {
        this.concurrent = concurrent;
    }

    public String getVCodec()
    {
        return vcodec;
    }

    public void setVCodec(String vcodec)
    {
        vatts.setCodec(vcodec);
        this.vcodec = vcodec;
    }

    public String getACodec()
    {
        return acodec;
    }

    public void setACodec(String acodec)
    {
        aatts.setCodec(acodec);
        this.acodec = acodec;
    }

    public int getAkbps()
    {
        return akbps;
    }

    /**
     * The argument is taken in kbps and multiplied by 1000 before it is stored, so getAkbps
     * returns bits per second: 128 gives 128000.
     */
    public void setAkbps(int akbps)
    {
        akbps *= 1000;
        aatts.setBitRate(akbps);
        this.akbps = akbps;
    }

    public int getVkbps()
    {
        return vkbps;
    }

    /**
     * Like audio, the argument is taken in kbps and stored in bits per second.
     */
    public void setVkbps(int vkbps)
    {
        vkbps *= 1000;
        vatts.setBitRate(vkbps);
        this.vkbps = vkbps;
    }

    public int getAfreq()
    {
        return afreq;
    }

    public void setAfreq(int afreq)
    {
        aatts.setSamplingRate(afreq);
        this.afreq = afreq;
    }

    public int getAchannels()
    {
        return achannels;
    }

    public void setAchannels(int achannels) {
        aatts.setChannels(achannels);
        this.achannels = achannels;
    }

    public int getVolume()
    {
        return volume;
    }

    /**
     * Mapped so that 0 gives 256: 50 gives 356 and -128 gives 0.
     */
    public void setVolume(int volume)
    {
        //ffmpeg volume: 256 keeps the original level
        aatts.setVolume(volume * 2 + 256);
        this.volume = volume;
    }

    public Mode getVmode()
    {
        return vmode;
    }

    /**
     * COPY sets the codec to "copy", DISABLED discards vatts so encoding gets null video
     * attributes, and RECODE leaves vatts as it is.
     */
    public void setVmode(Mode vmode)
    {
        if(vmode == Mode.COPY)
            vatts.setCodec("copy");
        else
            if(vmode == Mode.DISABLED)
                vatts = null;
        this.vmode = vmode;
    }

    /**
     * Cleans the internal parameters of YakiToConversion.
     * <p>Used after applying the YakiToConversion to chosen files.
     * <p>Useful also when we receive a YakiToConversion and we want
     * to work with that file from zero.
     */
    public void clean()
    {
        // Only the attribute objects and extra arguments are reset; stored fields such as acodec
        // or size keep their values for the getters and toString.
        this.aatts = new AudioAttributes();
        this.vatts = new VideoAttributes();
        this.extraArgums = new LinkedList<String>();
    }

    public Mode getAmode()
    {
        return amode;
    }

    public void setAmode(Mode amode)
    {
        // COPY sets the codec to "copy", DISABLED discards aatts so encoding gets null audio
        // attributes, and RECODE leaves aatts as it is.
        if(amode == Mode.COPY)
            aatts.setCodec("copy");
        else
            if(amode == Mode.DISABLED)
                aatts = null;
        this.amode = amode;
    }

    public int[] getSize()
    {
        return size;
    }

    public void setSize(int[] size)
    {
        // The array is stored by reference, so later changes to it by the caller show in getSize
        // and toString but not in vatts.
        vatts.setSize(new VideoSize(size[0], size[1]));
        this.size = size;
    }

    public int getFps()
    {
        return fps;
    }

    public void setFps(int fps)
    {
        vatts.setFrameRate(fps);
        this.fps = fps;
    }

    public String getVtag()
    {
        return vtag;
    }

    public void setVtag(String vtag) {
        vatts.setTag(vtag);
        this.vtag = vtag;
    }

    public boolean isSameq() {
        return sameq;
    }

    public void setSameq(boolean sameq) {
        // Only stored, with no effect on vatts; redimMode and redim below likewise only store
        // their values.
        this.sameq = sameq;
    }

    public Redim getRedimMode() {
        return redimMode;
    }

    public void setRedimMode(Redim redim) {
        this.redimMode = redim;
    }

    public String getRedim() {
        return redim;
    }

    public void setRedim(String redim) {
        this.redim = redim;
    }

    /**
     * Returns a string representing the whole conversion, to be showed
     * to the user in the console or in other interface.
     * @return A String representing the conversion.
     */
    public String toString()
    {
        /*
            We ignore YakiToConversion.files
         */

        String s = "";
        // Built from the stored fields, not from aatts and vatts, and akbps appears in bits per
        // second.
        s += "YakiToConversion:\n";
        s += "\tDESTINY: "+this.getDestiny()+"\n";

        s += "\tAMODE: "+this.amode.toString()+"\n";
        s += "\t\tACODEC: "+this.acodec+"\n";
        s += "\t\tAKBPS: "+this.akbps+"\n";
        s += "\t\tAFREQ: "+this.afreq+"\n";
        s += "\t\tACHANNELS: "+this.achannels+"\n";
        s += "\t\tAVOL: "+this.volume+"\n";

        s += "\tVMODE: "+this.vmode.toString()+"\n";
        s += "\t\tSAMEQ: "+this.sameq+"\n";
        s += "\t\tVCODEC: "+this.vcodec+"\n";
        s += "\t\tVKBPS: "+this.vkbps+"\n";
        s += "\t\tVTAG: "+this.vtag+"\n";
        s += "\t\tFPS: "+this.fps+"\n";
        s += "\t\tREDIM-MODE: "+this.redimMode+"\n";
        s += "\t\tREDIM: "+this.redim+"\n";
        s += "\t\tSIZE: "+this.size[0]+"x"+this.size[1]+"\n";
        return s;
    }

    /**
     * Get an hypothetical output file name for a given input File.
     * You can be sure that after this method has been called, the output file
     * does not exist in the file system yet, nor is it the target of another
     * file of this run, so you have to create it in some way.
     * <p>Steps:
     * (1) Obtain the destiny
     * (2) Obtain the original file name without suffix
     * (3) Generate different suffixes for the name of the target
     * file using a stupid counter.
     * @param source The source file
     * @return The target File, or null if source is null
     */
    private File getTargetOf(File source)
    {
        // Example: source "clip.mov", destiny "/out", ads "" and format "avi" try "/out/clip.avi",
        // then "/out/clip (1).avi", "/out/clip (2).avi" and so on, returning the first that does
        // not exist and that no EncodeThread of this run already writes.
        File target = null;
        if(source != null)
        {
            String parent = this.getDestiny(); // (1)
            String oldName = source.getName();
            int pos = oldName.lastIndexOf("."); //(2)
            String s = "";
            int cont = 0;
            do
            {
                /*
                    Do-while make this process:
                        1º burn (target)
                        2º check if exists
                        3º if (yes)
                            3.1 get new target
                            3.2 continue
                        4º else continue
                 */
                if(pos > 0)
                {
                    String pre = oldName.substring(0,pos);
                    target = new File(parent
                            +System.getProperty("file.separator")
                            +pre+this.ads+s+"."+this.getFormat()); //(3)
                }
                else
                {
                    //No extension: the whole name is used
                    target = new File(parent
                            +System.getProperty("file.separator")
                            +oldName+this.ads+s+"."+this.getFormat()); //(3)
                }
                // The suffix is prepared for the next attempt: the first retry uses " (1)".
                s = " ("+(++cont)+")"; //(3)
            }
            while(target.exists() || isTargetOfAThread(target));
        }
        return target;
    }

    private boolean isTargetOfAThread(File target)
    {
        for(EncodeThread t : threads)
            if(t.target.equals(target))
                return true;
        return false;
    }

    private AudioAttributes getAudioAttributes()
    {
        return aatts;
    }

    private VideoAttributes getVideoAttributes()
    {
        return vatts;
    }

    private EncodingAttributes getEncodingAttributes()
    {
        // A new EncodingAttributes is built on each call, but the same aatts and vatts objects are
        // shared by every EncodeThread of a run.
        EncodingAttributes atts = new EncodingAttributes();
        atts.setAudioAttributes(this.getAudioAttributes());
        atts.setVideoAttributes(this.getVideoAttributes());
        // format also supplies the output extension in getTargetOf.
        atts.setFormat(this.format);
        return atts;
    }

    public void addExtraArgum(String argum)
    {
        this.extraArgums.add(argum);
    }

    /**
     * Start the convert process from the point where it was stopped
     * or paused. This means this method will look up the state
     * of the conversion status. It can be:
     * <p>PAUSED -> resume
     * <p>RUNNING -> start (if run is RUNNING, it won't "leave it running",
     * so it will run it again).
     * <p>STOPPED -> start
     * To make YakiToConversion know about it it must be able to return
     * right instances of YakiToProgress and have TableUpdater, to make
     * appear change in the view. Also it needs to know about how many
     * files have to process.
     */
    public void startConversion()
    {

        // A paused run resumes its estimator and calls cont on each thread;
        // otherwise a whole new run starts.
        if(this.status == State.PAUSED)
        {
            this.status = State.RUNNING;
            remainingTime.wakeUp();
            YakiToOutput.message("Conversi\u00f3n reanudada");
            for(int i = 0; i < files.size(); i++)
                threads.get(i).cont();
        }
        else
        {
            // A Thread cannot be started twice, so each fresh run needs a new RemainingThread.
            this.status = State.RUNNING;
            time = 0;
            this.remainingTime = new RemainingThread();
            this.remainingTime.start();

            YakiToOutput.message("Convirtiendo "+this.files.size()+" archivos...");

            /*
             * Sirve para parchear el problema del porcentaje arrastrado
             * de anteriores porcentajes, que no se reseteaba cuando se
             * volvía a pulsar otras veces en inicio
             */
            for(int i = 0; i < files.size(); i++)
                this.setProgressOf(files.get(i), 0);

            // Inside the anonymous CustomThread, this is the thread itself, so this captured
            // reference supplies the YakiToConversion as the progress object.
            final YakiToConversion conversion = this;
            if(concurrent)
            {
                CustomThread conv = new CustomThread ()
                {
                    // Set to the number of files when the coordinator is created.
                    int restantes = files.size();

                    public void run()
                    {
                        // All EncodeThreads are created and started at once; the coordinator then
                        // waits in toSleep once per file, so finishConversion runs only after that
                        // many wake-ups of this CustomThread.
                        for(int i = 0; i < files.size(); i++)
                        {
                            EncodeThread aux = new EncodeThread
                                    (
                                            getEncodingAttributes(),
                                            files.get(i),
                                            getTargetOf(files.get(i)),
                                            conversion,
                                            this,
                                            extraArgums,
                                            config
                                    );
                            threads.add(aux);
                            aux.start();
                        }
                        while(restantes > 0)
                        {
                            toSleep();
                            if(status == YakiToConversion.State.STOPPED)
                                return;
                            restantes--;
                        }
                        conversion.finishConversion();
                    }
                };
                conv.start();
            }
            else
            {
                CustomThread conv = new CustomThread ()
                {
                    int restantes = files.size();

                    public void run()
                    {

                        // Every target name is chosen before any encode starts, so getTargetOf
                        // also skips the names taken by the threads created before.
                        for(int i = 0; i < files.size(); i++)
                        {
                            File target = getTargetOf(files.get(i));
                            EncodeThread aux = new EncodeThread
                                    (
                                            getEncodingAttributes(),
                                            files.get(i),
                                            target,
                                            conversion,
                                            this,
                                            extraArgums,
                                            config
                                    );
                            threads.add(aux);
                        }
                        // Runs the files in list order: start one thread, wait in toSleep until
                        // woken, then start the next.
                        for(int i = 0; i < files.size(); i++)
                        {
                            EncodeThread aux = threads.get(i);
                            aux.start();
                            toSleep();
                            if(status == YakiToConversion.State.STOPPED)
                                return;
                        }
                        conversion.finishConversion();
                    }
                };
                conv.start();
            }
        }
        // Set after the coordinator is started, on the calling thread; the coordinator's later
        // finishConversion sets STOPPED.
        this.status = State.RUNNING;
    }

    /**
     * Finish the conversion process, telling the TableUpdater
     * that the conversion has finished.
     */
    public void finishConversion()
    {
        // Stops the estimator loop, clears the overall percent and hands the view back to idle;
        // threads of this run are dropped by replacing the list.
        remainingTime.die();
        this.status = State.STOPPED;
        percent = 0;
        this.tableUpdater.setStatusToIdle();
        this.threads = new LinkedList<EncodeThread>(); //we clear the list
    }

    /**
     * Pause the convertion process.
     */
    public void pauseConversion()
    {
        // Marks the run as PAUSED so the next startConversion takes the resume branch; the
        // remaining-time thread then waits by itself and every encode holds still.
        this.status = State.PAUSED;
        for(EncodeThread e : threads)
            e.pause();
    }

    public void stopConversion()
    {
        // Called by any EncodeThread that fails, so one failed file kills every thread of the run
        // and resets all bars.
        for(EncodeThread e : threads)
        {
            e.kill();
        }

        for(File f : this.files)
        {
            setProgressOf(f,0);
        }

        this.finishConversion();
    }

    public String getFormat()
    {
        return format;
    }

    /**
     * Set the current format of the output conversion.
     * @param format The output format
     */
    public void setFormat(String format)
    {
        this.format = format;
    }

    public String getAds()
    {
        return ads;
    }

    public void setAds(String ads)
    {
        this.ads = ads;
    }

    /**
     * YakiToProgress interface implementation
     * @see YakiToProgress
     */
    public void setProgressOf(File f, int value)
    {
        // value is in tenths of a percent: 455 gives 45.5, so the bar is set to 45 and shows
        // "45.5%"; 1000 gives 100.0 and shows the localized completed text.
        double val = value / 10.;
        this.bars.get(this.getIndexOf(f)).setValue((int)val);

        String text = "";
        if(val==100)
            text = this.config.getLanguage().getValueOf("progress_completed");
        else
            text = String.valueOf(val)
                    .substring(0,String.valueOf(val)
                    .indexOf(".")+2)+"%";
        this.bars.get(this.getIndexOf(f)).setString(text);
        this.tableUpdater.updateProgressBars();

        int total = this.files.size();
        double completado = 0;
        for(int i = 0; i < this.files.size(); i++)
        {
            // The overall value is the mean of all bars: two files at 50 and 100 give 75.
            completado += this.bars.get(i).getPercentComplete()*100;
        }
        this.tableUpdater.setTotalProgress((int)(completado/total));

        percent = completado/total;
    }

    public void loadLastParameters(YakiToConfig cfg)
    {
        // Only the destination folder is restored from the configuration.
        this.destiny = cfg.getLastDestiny().getAbsolutePath();
    }

    /**
     * Check if there is some file converted previously.
     * This only can happen if there is some progress bar
     * with value of 100.
     * @return true if there is some file converted, false if not.
     */
    public boolean someConvertedPreviously()
    {
        boolean some = false;
        for(JProgressBar bar : bars)
        {
            // A bar reads 100 only after setProgressOf received 1000 or more for its file.
            if(bar.getValue() == 100)
            {
                some = true;
                break;
            }
        }
        return some;
    }

    /**
     * Check if an input source is supported by YakiTo in order to make anything
     * with it.
     * @param f The input source
     * @return true if the encoder supports it
     */
    public boolean isSupported(File f)
    {
        // A new Encoder is created on each check.
        Encoder enc = new Encoder();
        return enc.isSupported(f);
    }

}
