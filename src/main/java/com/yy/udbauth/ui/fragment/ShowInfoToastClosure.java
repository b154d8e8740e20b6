/*
 * Lets an intercepted toast call resume. run unpacks the saved fragment, Toast and join point,
 * then calls UdbAuthBaseFragment.showInfoToastBody.
 */
package com.yy.udbauth.ui.fragment;

import android.widget.Toast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowInfoToastClosure extends AroundClosure {
    public ShowInfoToastClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArgs) {
        Object[] state = this.state;
        UdbAuthBaseFragment.showInfoToastBody((UdbAuthBaseFragment) state[0], (Toast) state[1], (JoinPoint) state[2]);
        return null;
    }
}
