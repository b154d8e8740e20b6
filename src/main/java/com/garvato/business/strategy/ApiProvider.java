/*
 * Generic supplier of three API handles; getFitApi's result may be null.
 */
package com.garvato.business.strategy;

import androidx.annotation.Nullable;

public interface ApiProvider<API> {
    @Nullable
    API getFitApi(boolean isLiving);

    API getHttpHandler();

    API getYypHandler();
}
