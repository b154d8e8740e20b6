/*
 * JSON request envelope whose fields carry Gson SerializedName keys, with the caller's payload in
 * data. version and traceid are filled for each instance when it is built, and platform and app
 * are fixed values. getUri falls back to the runtime class name, and getVersion reports 1, which
 * is the value SvcJsonTask checks before dispatching.
 */
package com.garvato.business.ent.gamevoice;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.yy.mobile.http2.TraceIdFetch;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.VersionUtil;
import com.garvato.business.ent.protos.IGmProtocol;

@DontProguardClass
public class GmJSONRequest<T> implements IGmProtocol<T> {

    @SerializedName("uri")
    String uri;

    @SerializedName("context")
    String context;

    @SerializedName("data")
    T data;

    /**
     * Serialized app version string set at construction. It is separate from getVersion, which
     * returns a fixed protocol version.
     */
    @SerializedName("version")
    String version = VersionUtil.getVersionNameWithoutSnap();

    @SerializedName("platform")
    final String platform = "android";

    @SerializedName("app")
    final String app = "zy";

    /**
     * Each instance fetches its own trace id from TraceIdFetch when it is built, and no setter
     * changes it.
     */
    @SerializedName("traceid")
    private String traceid = TraceIdFetch.fetchUUID();

    public GmJSONRequest() {
    }

    public GmJSONRequest(String uri) {
        this.uri = uri;
    }

    @Override
    public String getContext() {
        return context;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getTraceid() {
        return traceid;
    }

    @Override
    public String getUri() {
        // An empty or null uri is replaced with the runtime class's simple name and kept. For
        // example, a subclass FooReq built with no uri reports "FooReq".
        if (TextUtils.isEmpty(uri)) {
            this.uri = getClass().getSimpleName();
        }
        return uri;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GmJSONRequest{" +
                "uri='" + uri + '\'' +
                ", context='" + context + '\'' +
                ", data=" + data +
                ", version='" + version + '\'' +
                ", platform='" + platform + '\'' +
                ", traceId=" + traceid + '\'' +
                ", app=" + app + '\'' +
                '}';
    }
}
