package com.yy.pushsvc.util;

import android.os.Build;

/** The phone's ROM (brand and display build) for push reports. */
public class RomUtils {
    public static RomInfo getRomInfo() {
        return new RomInfo(Build.BRAND, Build.DISPLAY);
    }

    public static class RomInfo {
        private final String brand;
        private final String display;

        RomInfo(String brand, String display) {
            this.brand = brand;
            this.display = display;
        }

        public String display() {
            return brand + " " + display;
        }

        @Override
        public String toString() {
            return display();
        }
    }
}
