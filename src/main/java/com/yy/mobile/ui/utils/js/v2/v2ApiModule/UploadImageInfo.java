/*
 * Data holder, excluded from ProGuard, for an image upload reply that carries a status and an
 * image URL.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class UploadImageInfo {
    public Data data;

    @DontProguardClass
    public static class Data {
        public String status;
        public String imageUrl;

    }
}
