/*
 * Parses an XML stream or file into a DOM document held in the document field, then answers
 * lookups against it. Lookups return the serialized inner markup of elements found by id, rewrite
 * anchor hrefs, or collect in-page links with their title and text. Each read replaces the held
 * document, but a failed parse is only logged and leaves the previous document in place. Changes
 * made by overrideUrl show up in later serializations, and the getters return an empty string on a
 * miss or an error.
 */
package de.meldalio.android.customercenter.util;

import android.util.Log;

import com.meldalio.util.LogUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlReader
{

	Document document;

	public XmlReader()
	{
	}

	public void read(InputStream is)
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			// getElementById in the getters only finds attributes the parser knows as ID type, for
			// example through a DTD.
			document = builder.parse(is);

		}
		catch (Exception e)
		{
			LogUtils.logError(e);
		}
	}

	public void read(String filename)
	{
		try
		{
			read(new FileInputStream(filename));
		}
		catch (Exception e)
		{
			LogUtils.logError(e);
		}
	}

	public String getContent(String id)

	{
		String result = "";

		try
		{
			Element e = document.getElementById(id);
			if (e != null)
				result = serialize(e);
		}
		catch (Exception e)
		{
			LogUtils.logError(e);
		}

		return result;
	}

	public String getContent(String id, int index)

	{
		String result = "";

		try
		{
			Element e = document.getElementById(id);
			if (e != null)
			{
				NodeList list = e.getElementsByTagName("p");
				// Counts p descendants in document order; an index equal to or above their count
				// leaves the result empty.
				if (index < list.getLength())
					result = serialize(list.item(index));
			}
		}
		catch (Exception e)
		{
			LogUtils.logError(e);
		}

		return result;
	}

	public void overrideUrl(String title, String url)
	{

		NodeList list = document.getElementsByTagName("a");
		for (int i = 0; i < list.getLength(); i++)
		{
			Element e = (Element) list.item(i);
			// Compares the anchor's whole text content, nested text included, and rewrites every
			// match, not just the first.
			if (title.equals(e.getTextContent()))
				e.setAttribute("href", url);
		}

	}

	private String serialize(Node n)
	{
		String s = "";
		try
		{
			StringWriter sw = new StringWriter();
			DOMSource source = new DOMSource(n);
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();
			StreamResult xmlOutput = new StreamResult(sw);
			transformer.transform(source, xmlOutput);
			s = sw.toString();
			// The transformer writes an XML declaration first, so for <?xml ...?><p id="a">Hi
			// <b>x</b></p> the strip leaves Hi <b>x</b>. If no < remains, the strip throws and the
			// catch returns the unstripped text.
			s = removeEnclosingTag(s);
			s = s.replaceAll("&uuml;", "ü");
			return s.trim();
		}
		catch (Exception e)
		{
			return s;
		}
	}

	public void print()
	{
		// For the whole document the strip removes the declaration and the root's own tags, so
		// only the root's inner markup is logged.
		Log.i(this.getClass().getSimpleName(), serialize(document));
	}

	private String removeEnclosingTag(String tag)
	{
		tag = tag.substring(tag.indexOf(">") + 1);
		tag = tag.substring(tag.indexOf(">") + 1);
		tag = tag.substring(0, tag.lastIndexOf("<"));
		return tag;
	}

	public Map<String, String[]> findInternalLinks(String ancor)
	{
		Map<String, String[]> result = new HashMap<String, String[]>();
		findInternalLinks(ancor, result);
		return result;
	}

	public void findInternalLinks(String ancor, Map<String, String[]> result)
	{
		try
		{
			Element e = document.getElementById(ancor);
			if (e == null)
				return;

			NodeList anchors = e.getElementsByTagName("a");
			for (int i = 0; i < anchors.getLength(); i++)
			{
				// get all href attributes starting with '#'
				String link = ((Element) anchors.item(i)).getAttribute("href");
				// getAttribute gives an empty string for a missing href, which fails the # test.
				// For href="#faq" the key is "#faq" and the value holds the content of ids
				// faq.titel and faq.text. A repeated href overwrites the earlier entry.
				if (link != null && link.startsWith("#"))
				{
					String linkId = link.substring(1);
					String javascriptCall = link;
					String linkText = getContent(linkId + ".titel");
					String urlText = getContent(linkId + ".text");

					result.put(javascriptCall, new String[] { linkText, urlText });
				}
			}
		}
		catch (Exception e)
		{
			LogUtils.logError(e);
		}
	}
}
