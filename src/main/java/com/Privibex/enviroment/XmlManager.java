package com.Privibex.enviroment;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Reads the settings of customization.xml: one element a key, its text the value
 */
public class XmlManager {

	private Document document;

	public XmlManager(File file) throws IOException {
		try {
			// Parses the whole file once. getProperty then reads only from memory.
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		} catch (IOException e) {
			// IOException goes out unchanged, while parser and configuration errors are wrapped
			// into IOException.
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/**
	 * @param key
	 * @return the value of the key, null when the key is absent
	 */
	public String getProperty(String key) {
		NodeList nodes = document.getElementsByTagName(key);
		if (nodes.getLength() == 0) {
			return null;
		}
		// Only the first element with that tag is used. Its text is trimmed, so an empty element
		// gives "".
		return nodes.item(0).getTextContent().trim();
	}
}
