/*
 * Callback that receives the Method of a clicked item.
 */
package com.yy.mobile.ui.im.chat;

import com.garvato.business.im.gvpprotocol.base.Method;

public interface OnMethodItemClickListener {
    void onClick(Method method);
}
