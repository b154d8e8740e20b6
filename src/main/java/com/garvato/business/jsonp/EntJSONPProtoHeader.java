/*
 * Mutable header holding a uri, result code, id, IP route list, source and zip value. Only uri, id
 * and zip have setters. resCode and source keep their initial values, and the route list only
 * grows through addIpRoute.
 */
package com.garvato.business.jsonp;

import com.yy.mobile.util.DontProguardClass;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class EntJSONPProtoHeader {


    private String uri = "";
    private int resCode = 200;
    private int id = 0;
    private ArrayList<String> ipRoute = new ArrayList<String>();
    private String source = "android";
    private int zip = 0;

    public void addIpRoute(String ip) {
        this.ipRoute.add(ip);
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this header.
     */
    public List<String> getIpRoute() {
        return this.ipRoute;
    }

    public int getResCode() {
        return this.resCode;
    }

    public String getSource() {
        return this.source;
    }

    public String getUri() {
        return uri;
    }

    public int getZip() {
        return this.zip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }

}
