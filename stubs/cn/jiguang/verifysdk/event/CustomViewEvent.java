// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.event;

import android.view.View;

import cn.jiguang.verifysdk.api.ViewClickHandler;

/** A click on a view the app added to the login page. */
public class CustomViewEvent {
    public View view;
    public ViewClickHandler handler;
    public boolean dismiss;
}
