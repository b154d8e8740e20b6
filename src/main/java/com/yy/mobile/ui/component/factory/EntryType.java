/*
 * Integer type tags for selector entries. USER shares the value zero with DEFAULT, SOCIATY is 1
 * and CHANNEL is 2.
 */
package com.yy.mobile.ui.component.factory;

public class EntryType {
    public static final int DEFAULT = 0x00000000;

    public static final int USER = 0x00000000;
    public static final int SOCIATY = 0x00000001;
    public static final int CHANNEL = 0x00000002;
}
