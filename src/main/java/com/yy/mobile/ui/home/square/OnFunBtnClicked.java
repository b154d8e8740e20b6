/*
 * Single-method callback interface that passes a type string through onClicked.
 */
package com.yy.mobile.ui.home.square;

public interface OnFunBtnClicked {
    void onClicked(String type);
}
