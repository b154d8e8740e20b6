/*
 * Holds one mutable static string, splashFirstUse, for other code.
 */
package com.garvato.business;

public class SplashConfig {

    public static String splashFirstUse = "splash_first_use";
}
