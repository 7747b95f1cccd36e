/*
 * Value object for an output container, holding a name, an extension and a description. Equality
 * is decided by extension alone. Two static lookups are provided. listAvailableContainers returns
 * what the containers XML file lists. listAllContainers returns every format name the JAVE encoder
 * reports, with no description.
 */
package net.privavex.yakito;

import it.sauronsoftware.jave.Encoder;
import it.sauronsoftware.jave.EncoderException;

import java.util.LinkedList;
import java.util.List;

import net.privavex.yakito.io.YakiToFileSystem;
import net.privavex.yakito.io.YakiToOutput;
import net.privavex.yakito.io.YakiToXML;

/**
 * The class that represents a container. Indeed,
 * two containers are the same if and only if have
 * the same extension, which is the key.
 */
public class YakiToContainer
{
    String name;
    String extension;
    String definition;

    /**
     * The constructor of an YakiToContainer object, with
     * all parameters.
     * @param name The name of the container.
     * @param extension The extension of the container.
     * @param definition The description of the container.
     */
    public YakiToContainer(String name, String extension, String definition)
    {
        this.name = name;
        this.extension = extension;
        this.definition = definition;
    }

    /**
     * The constructor of an YakiToContainer object, only with the extension.
     * @param extension The extension of the container.
     */
    public YakiToContainer(String extension)
    {
        // Leaves name and definition null; because equals compares only extensions, this object
        // can serve as a lookup key, e.g. list.indexOf(new YakiToContainer("avi")) finds the entry
        // whose extension is "avi".
        this.extension = extension;
    }

    public String getName()
    {
        return name;
    }

    public String getExtension()
    {
        return extension;
    }

    public String getDefinition()
    {
        return definition;
    }

    /**
     * Get a List<YakiToContainer> with all supported containers by YakiTo.
     * That is only what is written in the containers file.
     * <p>To get a List<String> with ALL containers JAVE is able to encode,
     * it is necessary to call to listAllContainers().
     * @return The list of supported containers by YaKiTo.
     * @see net.privavex.yakito.YakiToContainer#listAllContainers()
     * @throws net.privavex.yakito.YakiToNoContainersException if we cannot read
     * the containers file.
     */
    public static List<YakiToContainer> listAvailableContainers()
            throws YakiToNoContainersException
    {
        // Delegates to the XML parser on the containers file; the declared
        // YakiToNoContainersException is passed up to the caller unchanged.
        return YakiToXML.parseContainersXMLFile(YakiToFileSystem.getContainersFile());
    }

    @Override
    public String toString()
    {
        // For example, name "AVI" and definition "Audio Video" give "AVI - Audio Video"; with the
        // one-argument constructor it yields "null - null".
        return name+" - "+definition;
    }

    @Override
    public boolean equals(Object o)
    {
        // instanceof is false for null and for other types, so those return false without casting.
        boolean thesame = o instanceof YakiToContainer;

        if(thesame)
        {
            // Name and definition are ignored, so two containers with the same extension but
            // different descriptions are equal.
            thesame = ((YakiToContainer)o).getExtension().equals(this.getExtension());
        }

        return thesame;
    }

    /**
     * Obtain a List<String> of ALL containers JAVE is able
     * to encode, with no description. That is only the result of calling
     * getSupportedEncodingFormats() method of JAVE.
     * <p>To get a List with ONLY those containers supported by YakiTo,
     * it is necessary to call to listAvailableContainers().
     * @return The list of ALL containers that JAVE is able to encode.
     * @see net.privavex.yakito.YakiToContainer#listAvailableContainers()
     */
    public static List<String> listAllContainers()
    {
        // A list is always returned; if JAVE throws, it is empty.
        List<String> list = new LinkedList<String>();
        Encoder e = new Encoder();
        try
        {
            // Asks a new Encoder for all supported encoding format names, with no description.
            String[] formats = e.getSupportedEncodingFormats();
            for(int i = 0; i<formats.length; i++)
            {
                list.add(formats[i]);
            }
            YakiToOutput.message("Se ha obtenido la lista de contenedores multimedia " +
                    "disponibles"+" ("+formats.length+" formatos)");
        }
        catch (EncoderException ex)
        {
            YakiToOutput.error("No se ha podido obtener el listado de contenedores " +
                    "multimedia disponibles.");
        }
        return list;
    }
}
