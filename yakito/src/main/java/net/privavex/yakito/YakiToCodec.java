/*
 * Static helpers that ask a new JAVE Encoder for the names of its audio or video encoders and copy
 * them, in order, into a new LinkedList. On EncoderException they log an error and return the list
 * as it stands, which is empty, so callers receive a list instead of an exception.
 */
package net.privavex.yakito;

import it.sauronsoftware.jave.Encoder;
import it.sauronsoftware.jave.EncoderException;

import java.util.LinkedList;

import net.privavex.yakito.io.YakiToOutput;

/**
 * The class that represents available codecs
 * in the current system and, because of that,
 * available codecs for using with YakiTo.
 * All their methods are static.
 */
public class YakiToCodec
{
    /**
     * Get a LinkedList<String> of all audio codecs
     * that YakiTo is able to use.
     * @return A LinkedList with the list of codecs.
     */
    public static LinkedList<String> listAvailableAudioCodecs()
    {
        // A fresh Encoder is created on each call; nothing is cached between calls.
        Encoder e = new Encoder();
        LinkedList<String> list = new LinkedList<String>();
        try
        {
            // If this call throws, no element has been added yet, so the returned list is empty.
            String[] acodecs = e.getAudioEncoders();
            for(int i = 0; i<acodecs.length; i++)
            {
                list.add(acodecs[i]);
            }
            // The logged count is the array length, equal to the list size at this point.
            YakiToOutput.message("Se ha obtenido la lista de codecs de audio " +
                    "disponibles"+" ("+acodecs.length+" codecs)");
        }
        catch (EncoderException ex)
        {
            YakiToOutput.error("No se ha podido obtener el listado de c\u00f3decs de " +
                    "audio disponibles.");
        }
        return list;
    }

    /**
     * Get a LinkedList<String> of all video codecs
     * that YakiTo is able to use.
     * @return A LinkedList with the list of codecs.
     */
    public static LinkedList<String> listAvailableVideoCodecs()
    {
        Encoder e = new Encoder();
        LinkedList<String> list = new LinkedList<String>();
        try
        {
            // If this call throws, no element has been added yet, so the returned list is empty.
            String[] vcodecs = e.getVideoEncoders();
            for(int i = 0; i<vcodecs.length; i++)
            {
                list.add(vcodecs[i]);
            }
            // As with audio, the logged count is the array length, equal to the list size at this
            // point.
            YakiToOutput.message("Se ha obtenido la lista de codecs de video " +
                    "disponibles"+" ("+vcodecs.length+" codecs)");
        }
        catch (EncoderException ex)
        {
            YakiToOutput.error("No se ha podido obtener el listado de c\u00f3decs de " +
                    "video disponibles.");
        }
        return list;
    }
}
