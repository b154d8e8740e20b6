/*
 * Picks one of two fixed base URLs depending on the test flag.
 */
package com.yy.net.raq;

public class RaqServerConfig {
    private static final String[][] appVersions = {new String[]{"com.example.mobile", "7.10.0"}};

    public static String getRaqUrl(boolean test) {
        return test ? "http://raqweb.example/" : "http://raq.example/";
    }
}
