/*
 * Parses the response body text as JSON into T with JsonParser, using the class given to the
 * constructor or, when none is given, the subclass's type argument.
 */
package com.yy.mobile.http2.callback;

import com.yy.mobile.util.json.JsonParser;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class JsonCallback<T> extends Callback<T> {

    private Class<T> modelclass;

    public JsonCallback(Class<T> modelclass) {
        this.modelclass = modelclass;
    }

    /**
     * Needs a subclass that directly extends JsonCallback<Foo>, because Foo is then read from
     * getGenericSuperclass().
     */
    public JsonCallback() {

    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        String text = response.body().string();
        // Without an explicit class, take the type argument of the concrete subclass
        return JsonParser.parseJsonObject(text, modelclass == null ?
                (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] : modelclass);
    }


}
