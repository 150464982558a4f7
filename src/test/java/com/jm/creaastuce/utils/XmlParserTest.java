/*
 * Robolectric tests of the XML helpers. They read a tag's text from each row, and an attribute of
 * the first child under each parent. They check that unparsable input gives an empty list, and
 * that a line number is read from its code.
 */
package com.jm.creaastuce.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

	/**
	 * Wraps the rows in a ROWSET document declared ISO-8859-15 and encodes it with that same
	 * charset, so accented names survive the round trip.
	 */
	private static InputStream xml(String rows) {
		return XmlParser.getStream("<?xml version=\"1.0\" encoding=\"ISO-8859-15\"?><ROWSET>" + rows + "</ROWSET>",
				LineInfo.mEncodage8859_15);
	}

	@Test
	public void readsAValueFromEachRow() {
		assertEquals(Arrays.asList("Th\u00e9\u00e2tre", "Gare"), XmlParser.getBaliseValue(
				xml("<ROW><PTA_NAME>Th\u00e9\u00e2tre</PTA_NAME></ROW><ROW><PTA_ID>1</PTA_ID><PTA_NAME>Gare</PTA_NAME></ROW>"),
				"ROW", "PTA_NAME"));
	}

	@Test
	public void readsTheAttributeOfTheFirstChildOfEachParent() {
		// The second HOUR of the first HOURS is ignored: only the first child of each parent
		// counts.
		assertEquals(Arrays.asList("14:05", "14:20"), XmlParser.getAttributeValue(
				xml("<HOURS><HOUR VALUE=\"14:05\"/><HOUR VALUE=\"14:10\"/></HOURS><HOURS><HOUR VALUE=\"14:20\"/></HOURS>"),
				"HOURS", "HOUR", "VALUE"));
	}

	@Test
	public void aDocumentThatDoesNotParseGivesAnEmptyList() {
		assertTrue(XmlParser.getBaliseValue(XmlParser.getStream("<ROWSET><ROW>"), "ROW", "LIG_ID").isEmpty());
		assertTrue(XmlParser.getAttributeValue(XmlParser.getStream("not xml"), "HOURS", "HOUR", "VALUE").isEmpty());
	}

	@Test
	public void codeLineIsReadFromCharactersEightAndNine() {
		LineInfo line = new LineInfo();
		line.streamLineCode = xml("<ROW><LIG_CODE>TCAR_LN_07</LIG_CODE></ROW>");
		// Zero-based characters 8 and 9 of the code are "07", which is read as 7.
		assertEquals(Integer.valueOf(7), line.getCodeLine());
	}
}
