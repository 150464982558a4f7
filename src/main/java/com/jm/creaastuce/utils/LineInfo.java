/*
 * Fetches transit data over HTTP through XmlParser, keeps the response text, and builds input
 * streams from it. Each init method downloads one response and builds one stream per getter over
 * that same text, so each getter reads its own stream. Getters pull element values or attribute
 * values from their stream by tag name. All stream fields start null, so a getter called before
 * the matching init or setStream method hands null to XmlParser.
 */
package com.jm.creaastuce.utils;

import java.io.InputStream;
import java.util.List;

public class LineInfo {
	/**
	 * Charset name given to XmlParser.getStream; initHours and the hours, terminus, waiting-time
	 * and TCAR setStream methods use the one-argument overload instead.
	 */
	public static final String mEncodage8859_15 = "ISO-8859-15";
	private InputStream streamLineLogo;
	String htmlCode = "";

	String htmlDirection = "";

	String htmlHours = "";

	String htmlLine = "";

	String htmlStops = "";

	InputStream streamDirectionId = null;
	InputStream streamDirectionName = null;
	InputStream streamHours = null;

	InputStream streamLineCode = null;
	InputStream streamLineId = null;
	InputStream streamLineName = null;
	InputStream streamLineType = null;
	InputStream streamStopCity = null;
	InputStream streamStopId = null;
	InputStream streamStopName = null;
	InputStream streamTCARHour = null;
	InputStream streamTCARMinute = null;
	InputStream streamTerminus = null;
	InputStream streamWaitingTime = null;

	public Integer getCodeLine() {
		List<String> rows = XmlParser.getBaliseValue(getStreamLineCode(), "ROW", "LIG_CODE");
		String parse = rows.get(0);
		// Takes characters 8 and 9 of the first LIG_CODE value: for "ABCDEFGH12" this gives "12"
		// and so 12. An empty list, a value under 10 characters or non-digits there all throw.
		String temp = parse.substring(8, 10);
		return Integer.parseInt(temp);
	}

	public List<String> getDirectionId()

	{
		return XmlParser.getBaliseValue(getStreamDirectionId(), "ROW", "ITI_SENS");
	}

	public List<String> getDirectionName() {
		return XmlParser.getBaliseValue(getStreamDirectionName(), "ROW", "ITI_NAME");
	}

	public List<String> getHours() {
		return XmlParser.getBaliseValue(getStreamHours(), "passingTime", "formatedHour");
	}

	public String getHtmlCode() {
		return htmlCode;
	}

	public String getHtmlDirection() {
		return htmlDirection;
	}

	public String getHtmlHours() {
		return htmlHours;
	}

	public String getHtmlLine() {
		return htmlLine;
	}

	public String getHtmlStops() {
		return htmlStops;
	}

	public List<String> getLineId() {
		return XmlParser.getBaliseValue(getStreamLineId(), "ROW", "LIG_ID");
	}

	public List<String> getLineName() {
		return XmlParser.getBaliseValue(getStreamLineName(), "ROW", "LIG_NAME");
	}
	
	public List<String> getLineLogo() {
		return XmlParser.getBaliseValue(getStreamLineLogo(), "ROW", "LIG_PICTO");
	}

	public List<String> getLineType() {
		return XmlParser.getBaliseValue(getStreamLineType(), "ROW", "LIG_TYPE");
	}

	/**
	 * Both initHours and initHoursNRT fill streamHours, so this and getHours parse whichever
	 * response was loaded last.
	 */
	public List<String> getNRTHours() {
		return XmlParser.getAttributeValue(getStreamHours(), "HOURS", "HOUR", "VALUE");
	}

	/**
	 * Shares streamTerminus with getTerminus, which parses element values instead of attributes.
	 */
	public List<String> getNRTTerminus() {
		return XmlParser.getAttributeValue(getStreamTerminus(), "HOURS", "HOUR", "ITINERARY_NAME");
	}
	
	public List<String> getStopCity() {
		return XmlParser.getBaliseValue(getStreamStopCity(), "ROW", "CITY_NAME");
	}

	public List<String> getStopId() {
		return XmlParser.getBaliseValue(getStreamStopId(), "ROW", "PTA_ID");
	}

	public List<String> getStopName() {
		return XmlParser.getBaliseValue(getStreamStopName(), "ROW", "PTA_NAME");
	}

	public InputStream getStreamDirectionId() {
		return streamDirectionId;
	}

	public InputStream getStreamDirectionName() {
		return streamDirectionName;
	}

	public InputStream getStreamHours() {
		return streamHours;
	}

	public InputStream getStreamLineCode() {
		return streamLineCode;
	}

	public InputStream getStreamLineId() {
		return streamLineId;
	}

	public InputStream getStreamLineName() {
		return streamLineName;
	}
	
	public InputStream getStreamLineLogo() {
		return streamLineLogo;
	}

	public InputStream getStreamLineType() {
		return streamLineType;
	}

	public InputStream getStreamStopCity() {
		return streamStopCity;
	}

	public InputStream getStreamStopId() {
		return streamStopId;
	}

	public InputStream getStreamStopName() {
		return streamStopName;
	}

	public InputStream getStreamTCARHour() {
		return streamTCARHour;
	}

	public InputStream getStreamTCARMinute() {
		return streamTCARMinute;
	}

	public InputStream getStreamTerminus() {
		return streamTerminus;
	}

	public InputStream getStreamWaitingTime() {
		return streamWaitingTime;
	}

	public String getTCARHour() {
		// Returns only the first value; get(0) throws when the list is empty.
		return XmlParser.getAttributeValue(getStreamTCARHour(), "VehicleJourneyAtStop", "recordedAtTime", "hour").get(0);
	}

	public String getTCARMinute() {
		return XmlParser.getAttributeValue(getStreamTCARMinute(), "VehicleJourneyAtStop", "recordedAtTime", "minute").get(0);
	}

	public List<String> getTerminus() {
		return XmlParser.getBaliseValue(getStreamTerminus(), "VehicleJourneyAtStop", "destination");
	}

	public List<String> getWaitingTime() {
		return XmlParser.getAttributeValue(getStreamWaitingTime(), "VehicleJourneyAtStop", "waitingTime", "minute");
	}

	public void initDirection(String url) {
		// Downloads once and builds two streams from the same text so getDirectionName and
		// getDirectionId each parse their own.
		htmlDirection = XmlParser.httpClient(url);
		streamDirectionName = XmlParser.getStream(htmlDirection, mEncodage8859_15);
		streamDirectionId = XmlParser.getStream(htmlDirection, mEncodage8859_15);
	}

	public void initHours(String url)

	{
		// One download feeds five streams, one each for getHours, getTerminus, getWaitingTime,
		// getTCARHour and getTCARMinute, all with the default getStream overload.
		htmlHours = XmlParser.httpClient(url);
		streamHours = XmlParser.getStream(htmlHours);
		streamTerminus = XmlParser.getStream(htmlHours);
		streamWaitingTime = XmlParser.getStream(htmlHours);
		streamTCARHour = XmlParser.getStream(htmlHours);
		streamTCARMinute = XmlParser.getStream(htmlHours);
	}

	public void initHoursNRT(String url)

	{
		// Replaces htmlHours, streamHours and streamTerminus but not the waiting-time or TCAR
		// streams, which keep whatever an earlier initHours built.
		htmlHours = XmlParser.httpClient(url);
		streamHours = XmlParser.getStream(htmlHours, mEncodage8859_15);
		streamTerminus = XmlParser.getStream(htmlHours, mEncodage8859_15);
	}

	public void initLine() {
		// The only init with a fixed URL; it fills the four streams read by getLineId,
		// getLineName, getLineLogo and getLineType.
		htmlLine = XmlParser.httpClient("http://transit.example/gadget/getAllLinesWithType.asp");
		streamLineId = XmlParser.getStream(htmlLine, mEncodage8859_15);
		streamLineName = XmlParser.getStream(htmlLine, mEncodage8859_15);
		streamLineLogo = XmlParser.getStream(htmlLine, mEncodage8859_15);
		streamLineType = XmlParser.getStream(htmlLine, mEncodage8859_15);
	}

	public void initLineCode(String url) {
		// Stores the response in htmlStops, replacing text kept by an earlier initStops; stop
		// streams already built stay as they were.
		htmlStops = XmlParser.httpClient(url);
		streamLineCode = XmlParser.getStream(htmlStops, mEncodage8859_15);
	}

	public void initStops(String url)

	{
		htmlStops = XmlParser.httpClient(url);
		streamStopCity = XmlParser.getStream(htmlStops, mEncodage8859_15);
		streamStopName = XmlParser.getStream(htmlStops, mEncodage8859_15);
		streamStopId = XmlParser.getStream(htmlStops, mEncodage8859_15);
	}

	public void setHtmlCode(String url) {
		// The setHtml methods only store response text and build no streams, so getters keep
		// reading the streams that existed before.
		htmlCode = XmlParser.httpClient(url);
	}

	public void setHtmlDirection(String url) {
		htmlDirection = XmlParser.httpClient(url);
	}

	public void setHtmlHours(String url)

	{
		htmlHours = XmlParser.httpClient(url);
	}

	public void setHtmlLine(String url) {
		htmlLine = XmlParser.httpClient(url);
	}

	public void setHtmlStops(String url) {
		htmlStops = XmlParser.httpClient(url);
	}

	public void setStreamDirectionId(String url) {
		// Each setStream method does its own download, so filling several fields this way fetches
		// a URL once per field, where an init method fetches once.
		streamDirectionId = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}

	public void setStreamDirectionName(String url) {
		streamDirectionName = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}

	public void setStreamHours(String url) {
		// Uses the default getStream overload, as initHours does for this field.
		streamHours = XmlParser.getStream(XmlParser.httpClient(url));
	}

	public void setStreamLineCode(String url) {
		streamLineCode = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}

	public void setStreamLineName(String url) {
		streamLineName = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}
	
	public void setStreamLineLogo(String url) {
		streamLineLogo = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}

	public void setStreamLineId(String url) {
		streamLineId = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}

	public void setStreamLineType(String url) {
		streamLineType = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}

	public void setStreamStopCity(String url) {
		streamStopCity = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}

	public void setStreamStopId(String url) {
		streamStopId = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}

	public void setStreamStopName(String url) {
		streamStopName = XmlParser.getStream(XmlParser.httpClient(url), mEncodage8859_15);
	}

	public void setStreamTCARHour(String url) {
		streamTCARHour = XmlParser.getStream(XmlParser.httpClient(url));
	}

	public void setStreamTCARMinute(String url) {
		streamTCARMinute = XmlParser.getStream(XmlParser.httpClient(url));
	}

	public void setStreamTerminus(String url) {
		streamTerminus = XmlParser.getStream(XmlParser.httpClient(url));
	}

	public void setStreamWaitingTime(String url) {
		streamWaitingTime = XmlParser.getStream(XmlParser.httpClient(url));
	}

}
