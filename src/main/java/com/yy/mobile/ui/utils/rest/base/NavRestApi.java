package com.yy.mobile.ui.utils.rest.base;

/**
 * A rest api that navigates; its parameters are an {@link INavParam}.
 */
public abstract class NavRestApi extends AbsRestApi<INavParam> {
}
