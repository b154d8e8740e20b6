package com.yy.mobile.richtext;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Channel messages of noble members come as XML: &lt;msg&gt; with &lt;txt data="..."/&gt; for the
 * text and &lt;noble level="N"/&gt; for the noble level.
 */
public class XmlFilter {

    /** Whether the message is such an XML message. */
    public static boolean checkValid(String message) {
        if (message == null) {
            return false;
        }
        String s = message.trim();
        return s.startsWith("<") && s.endsWith(">") && s.contains("<msg");
    }

    /** The text and noble level of the message; the text is "" when it cannot be read. */
    public static XmlChannelMessage parseNobleChannelMessage(String message) {
        XmlChannelMessage result = new XmlChannelMessage();
        StringBuilder text = new StringBuilder();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(message));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("txt".equals(parser.getName())) {
                    String data = parser.getAttributeValue(null, "data");
                    if (data != null) {
                        text.append(data);
                    }
                } else if ("noble".equals(parser.getName())) {
                    String level = parser.getAttributeValue(null, "level");
                    result.nobleLevel = level == null ? 0 : Integer.parseInt(level.trim());
                }
            }
        } catch (Exception e) {
            // an unreadable message keeps what was read so far
        }
        result.text = text.toString();
        return result;
    }
}
