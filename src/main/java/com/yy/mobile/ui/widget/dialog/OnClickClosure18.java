/*
 * Calls DialogManager$18.onClickBody using the state captured at construction, cast slot by slot
 * as listener, View, JoinPoint. The run argument is ignored and null is returned.
 */
package com.yy.mobile.ui.widget.dialog;

import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure18 extends AroundClosure {

    public OnClickClosure18(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] data) {
        Object[] importedState = this.state;
        DialogManager$18.onClickBody((DialogManager$18) importedState[0],
                (android.view.View) importedState[1],
                (org.aspectj.lang.JoinPoint) importedState[2]);
        return null;
    }
}
