/*
 * Picks the HTTP or the Yyp handler of an API according to the caller's flag, and fails fast with
 * a RuntimeException when the chosen handler is null.
 */
package com.garvato.business.strategy;

import androidx.annotation.NonNull;

public abstract class BaseApiHandler<T> implements ApiProvider<T> {

    @Override
    public @NonNull
    T getFitApi(boolean useHttpStrategy) {
        T api = useHttpStrategy ? getHttpHandler() : getYypHandler();
        if (api == null) {
            throw new RuntimeException("you can not return null handler, you may want to override getFitApi(boolean) method");
        }
        return api;
    }
}
