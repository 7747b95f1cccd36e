/*
 * Reads and writes the program's small XML files: flat key/value files under a root element, and
 * the list of FFmpeg media containers. Files are read whole into one string with line breaks
 * dropped, then parsed into a DOM by string2DOM, and the public parsers walk that tree.
 * writeXMLFile writes the flat format that parseSimpleXMLFile reads back. Most errors are logged
 * through YakiToOutput and turned into null or empty results; parseSimpleXMLFile instead throws.
 */
package net.privavex.yakito.io;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.privavex.yakito.YakiToContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class YakiToXML {

	private static Document string2DOM(String s) {
		
		Document tmpX = null;
		DocumentBuilder builder = null;
		
    	try {
    		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    		// No se resuelven entidades ni DTD externos
    		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		// If the parser does not support one of these features, setFeature throws
    		// ParserConfigurationException and the method returns null.
    		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    		builder = factory.newDocumentBuilder();
			// The program's files are all UTF-8, as their declarations say; on any failure the
			// error is logged and null is returned.
			tmpX = builder.parse(new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8)));
    	}catch (ParserConfigurationException error) {
            YakiToOutput.error("Error crando factory String2DOM: "+ error.getMessage());
        }catch (SAXException error) {
            YakiToOutput.error("Error parseo SAX String2DOM: " + error.getMessage());
        }catch (IOException error) {
            YakiToOutput.error("Error generando Bytes String2DOM: " + error.getMessage());
        }
		return tmpX;
		
	}
	
	
	private static String getFileAsString(File path) {

    	String aux = "";
    	String all = "";
    	try (FileReader fr = new FileReader(path, StandardCharsets.UTF_8);
    		BufferedReader bf = new BufferedReader(fr)) {
    		
    		// Lines are joined with no separator, so text split across lines loses its line break;
    		// on a read error the text gathered so far is returned.
    		while((aux = bf.readLine()) != null){
    			all += aux;
    		}
    	}
    	catch (IOException ex) {
            YakiToOutput.error("Error leyendo el contenido del fichero \"" + path + "\"");
        }
    	return all;

    }
	
 
	/**
	 * Searches descendants at any depth and takes the first match; the value of its first child
	 * node, normally the text, is the result, and null is returned when the tag is absent or
	 * empty.
	 */
	private static String getTagValue(Element ele, String tag) {
		String textVal = null;
		NodeList nl = ele.getElementsByTagName(tag);
		if(nl != null && nl.getLength() > 0 && nl.item(0).getFirstChild() != null) {
			textVal = nl.item(0).getFirstChild().getNodeValue();
		}
		return textVal;
	}
	
	
	/**
	 * Maps every element inside the first root element to its text content, e.g.
	 * <root><a>1</a><b>2</b></root> gives {a=1, b=2}. Descendants at every depth count, a repeated
	 * tag keeps its last value, and a parent element's entry holds its children's text joined.
	 */
	public static HashMap<String, String> parseSimpleXMLFile(File f) throws YakiToXMLSyntaxException {
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			String fileContent = getFileAsString(f);
			Document doc = string2DOM(fileContent);
			NodeList root = doc.getElementsByTagName("root");
			Element elem = (Element)root.item(0);
			NodeList nl = elem.getElementsByTagName("*");
			Node n = null;
			for (int i = 0;i < nl.getLength();i++) {
				n = nl.item(i);
				map.put(n.getNodeName(), n.getTextContent());
			}
		} catch (Exception ex) {
			throw new YakiToXMLSyntaxException(f);
		}
		// A root with no child elements yields null rather than an empty map.
		if (map.isEmpty()) {
			map = null;
		}
		return map;
	}

	
	public static List<YakiToContainer> parseContainersXMLFile(File f) {
		/*
		* Mediante esta función se genera la lista de contenedores posibles para la conversión en FFmpeg.
		* 
		* 	·	El documento es parseado con el analizador DOM
		* 	·	Se evalúan todas las etiquetas <container>
		* 	·	Para cada etiqueta <container> si recContainer retorna un YakiToContainer no nulo, se añade a la lista.
		* 
		*/

		LinkedList<YakiToContainer> list = new LinkedList<YakiToContainer>();
		
		// Leer el fichero de contenedores como arbol DOM
		Document doc = YakiToXML.string2DOM(YakiToXML.getFileAsString(f));

		// nc always equals list.size() and is used only in the log message.
		int nc = 0;
		if(doc!=null) {
			// Obtiene todas las etiquetas <container> del documento
			NodeList children = doc.getElementsByTagName("container");

			// Evalua cada etiqueta <container>
			for (int i=0;i < children.getLength();i++) {
				
				// Se almacena el contenedor
				YakiToContainer aux = recContainer((Element)children.item(i));
				
				// Si el contenedor es válido, se agrega a la lista.
				if(aux != null) {
					list.add(aux);
					nc++;
				}

			}
			YakiToOutput.message("Generada lista de contenedores multimedia (encontrados " + nc + " contenedores)");
		} else {
			YakiToOutput.error("El documento de contenedores multimedia devuelve que openXML es NULL");
		}
		// Never null: a document that failed to parse gives an empty list.
		return list;
	}

	private static YakiToContainer recContainer(Element node) {

		/*
		 * 	Obtiene la información de la etiqueta <container>. Si no tiene el formato correcto, el contenedor 
		 * no se obtendrá y será null.
		 * 
		 * 	·	Obtienen los valores de las etiquetas del contenedor.
		 * 	·	Se comprueba que no sea NULL alguna de ellas y que tampoco sean iguales a " "
		 * 	·	Finalmente se devuelve el objeto si todo es correcto.
		 * 
		 */

		YakiToContainer container = null;
		if(node!=null){
			String name = getTagValue(node, "name");
			String extension = getTagValue(node, "extension");
			String definition = getTagValue(node, "definition");
			// Only an exact single space is rejected, and only for name and extension; definition
			// may be any non-null text.
			if (name!=null && extension!=null && definition!=null && !name.equals(" ") && !extension.equals(" ")) {
				container = new YakiToContainer(name,extension,definition);
			}
		}
		return container;
		
	}
	
	
	public static void writeXMLFile(HashMap<String, String> map, File f) {
		/*
		 * Crea (o sobreescribe) el archivo .xml indicado con los pares clave/valor del mapa.
		 */
		try {
			FileWriter fw = new FileWriter(f, StandardCharsets.UTF_8);
		    fw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		    fw.write("<root>\n");
		    
		    // HashMap order is unspecified, so key order in the file can change between writes;
		    // keys are written unescaped as tag names, so each must be a valid XML name.
		    for (String key : map.keySet()) {
		    	// A null value is written as the text null through string concatenation.
		    	fw.write("\t<" + key + ">" + escapeXML(map.get(key)) + "</" + key + ">\n");
		    }
		    
		    fw.write("</root>\n");
		    fw.close();
		    YakiToOutput.message("Se ha creado/modificado el fichero \"" + f.getAbsolutePath() + "\" satisfactoriamente.");
		} catch (IOException e) {
			YakiToOutput.error("No se pudo escribir el fichero \"" + f.getAbsolutePath() + "\"");
		}
	}
	
	// Escapa los caracteres especiales de XML en el texto de un valor
	private static String escapeXML(String s) {
		if (s == null) {
			return null;
		}
		// & is replaced first so the & of the entities added next is not escaped again: a<b&c
		// becomes a&lt;b&amp;c.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
}
