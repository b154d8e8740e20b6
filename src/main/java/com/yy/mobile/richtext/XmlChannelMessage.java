/*
 * Mutable data holder pairing a text string with an int level.
 */
package com.yy.mobile.richtext;

public class XmlChannelMessage {
    public String text;
    public int nobleLevel;
}
