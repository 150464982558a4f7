package com.jm.creaastuce.utils;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers that fetch text over HTTP and pull values out of XML. They return an empty list
 * or null instead of throwing.
 */
public class XmlParser {

	/**
	 * For each parentTag element, reads the given attribute of its first childTag descendant. Any
	 * failure, including a parent with no such child, is logged and ends the loop. The list then
	 * keeps only values gathered before it.
	 */
	static public List<String> getAttributeValue(InputStream input, String parentTag, String childTag, String attribute) {
		List<String> attrlist = new ArrayList<String>();
		Document doc;
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(input);
			doc.getDocumentElement().normalize();
			NodeList nList = doc.getElementsByTagName(parentTag);
			for (int i = 0; i < nList.getLength(); i++) {
				Node nNode = nList.item(i);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					String val=((Element) eElement.getElementsByTagName(childTag).item(0)).getAttribute(attribute);
					attrlist.add(val);
				}
			}
		} catch (Exception e) {
			Log.e("Atcar-erreurparsing",e.toString());

		}
		return attrlist;
	}

	/**
	 * Walks the same way but takes the first text node of the first childTag, so an empty child
	 * element also ends the loop.
	 */
	static public List<String> getBaliseValue(InputStream input, String parentTag,String childTag) {
		List<String> attrlist = new ArrayList<String>();
		Document doc;
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(input);
			doc.getDocumentElement().normalize();
			NodeList nList = doc.getElementsByTagName(parentTag);
			for (int i = 0; i < nList.getLength(); i++) {
				Node nNode = nList.item(i);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					String val =eElement.getElementsByTagName(childTag).item(0).getChildNodes().item(0).getNodeValue();

					attrlist.add(val);
				}
			}
		} catch (Exception e) {
			Log.e("ROUEN TRANSPORT ERROR", e.toString());
		}
		return attrlist;
	}

	/**
	 * Encodes with the platform default charset. Returns null for a null text, which httpClient
	 * gives on a failed fetch.
	 */
	static public InputStream getStream(String str) {
		if (str == null) return null;
		return new ByteArrayInputStream(str.getBytes()); 
	}

	/**
	 * Returns null for a null text, as for a failed fetch, or when the charset name is
	 * unsupported.
	 */
	static public InputStream getStream(String str, String charset) {
		ByteArrayInputStream result=null;
		if (str == null) return null;
		try{
			result= new ByteArrayInputStream(str.getBytes(charset)); 
		}catch(UnsupportedEncodingException e)
		{

		}
		return result;
	}

	/**
	 * Returns the response body, or null on any failure, including a non-2xx status, which
	 * BasicResponseHandler raises as an exception.
	 */
	static public String httpClient(String url){
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		String response=null;
		try{
			response = httpClient.execute(httpGet, new BasicResponseHandler());
		}catch(Exception e){
		}
		httpClient.getConnectionManager().shutdown();
		return response;
	}


}
