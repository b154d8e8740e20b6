/*
 * Holds a picture selection result: a list of items, each with a local file name and a thumbnail.
 * The list starts empty, but setData stores the given list itself, which may be null.
 */
package com.yy.mobile.util.javascript;

import com.yy.mobile.util.DontProguardClass;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class PictureResultData {
    private List<PhotoSelectItem> data = new ArrayList<>();

    public List<PhotoSelectItem> getData() {
        return data;
    }

    public void setData(List<PhotoSelectItem> dataList) {
        data = dataList;
    }

    @DontProguardClass
    public static class PhotoSelectItem {
        public String localFileName;
        public String thumbnail;
    }
}
