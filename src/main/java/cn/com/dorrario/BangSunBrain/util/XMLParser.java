/*
 * Parses the experiment XML file once, in the constructor, into a DOM document, then builds
 * parameter objects from it on each call. Every model element becomes a model parameter, and the
 * train and test elements become a two-element data parameter array. Numeric attributes go through
 * the standard parsers, so a missing or non-numeric value throws NumberFormatException.
 */
package cn.com.dorrario.BangSunBrain.util;

import cn.com.dorrario.BangSunBrain.enumeration.DataSetType;
import cn.com.dorrario.BangSunBrain.enumeration.ModelType;
import cn.com.dorrario.BangSunBrain.enumeration.SampleType;
import cn.com.dorrario.BangSunBrain.parameter.DataParameter;
import cn.com.dorrario.BangSunBrain.parameter.ModelParameter;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads an experiment config: its model elements, and one train and one test element.
 */
public class XMLParser {
	private Document doc;

	/**
	 * A file that can't be read or parsed throws IllegalArgumentException.
	 */
	public XMLParser(String path) {
		try {
			// The document is the only state the getters read, so each getter can be called any
			// number of times.
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
		} catch (Exception e) {
			// Any failure, such as a missing file or malformed XML, is rethrown unchecked with the
			// path attached.
			throw new IllegalArgumentException("cannot read experiment config " + path, e);
		}
	}

	/**
	 * One parameter a model element; its options are split on "/".
	 */
	public ModelParameter[] getModelParameters() {
		NodeList models = doc.getElementsByTagName("model");
		// The array follows document order, and a config with no model element gives an empty
		// array.
		ModelParameter[] paras = new ModelParameter[models.getLength()];
		for (int i = 0; i < paras.length; i++) {
			Element e = (Element) models.item(i);
			// An absent attribute reads as an empty string, so an absent type or rate fails
			// parsing. For example, options "-K/2/-C/10/-Z" becomes the five tokens -K, 2, -C, 10
			// and -Z.
			paras[i] = new ModelParameter(e.getAttribute("options").split("/"),
					ModelType.int2enum(Integer.parseInt(e.getAttribute("type"))),
					e.getAttribute("name"),
					e.getAttribute("path"),
					Double.parseDouble(e.getAttribute("rate")));
		}
		return paras;
	}

	/**
	 * Returns {train, test}.
	 */
	public DataParameter[] getDataParameters() {
		return new DataParameter[] { getDataParameter("train", DataSetType.TRAIN),
				getDataParameter("test", DataSetType.TEST) };
	}

	private DataParameter getDataParameter(String tag, DataSetType type) {
		// Only the first element with the tag is used; with none, item(0) is null and getAttribute
		// throws NullPointerException.
		Element e = (Element) doc.getElementsByTagName(tag).item(0);
		// The attribute named tag is parsed as a double and classIndex as an int.
		return new DataParameter(type,
				SampleType.int2enum(Integer.parseInt(e.getAttribute("sample"))),
				Double.parseDouble(e.getAttribute("tag")),
				e.getAttribute("path"),
				Double.parseDouble(e.getAttribute("rate")),
				Integer.parseInt(e.getAttribute("classIndex")));
	}
}
