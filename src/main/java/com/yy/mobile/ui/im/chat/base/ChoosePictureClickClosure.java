/*
 * Wraps the state array {listener, view, join point} from ChoosePictureClickListener.onClick. run
 * ignores its own args and passes that saved state to onClickBody.
 */
package com.yy.mobile.ui.im.chat.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoosePictureClickClosure extends AroundClosure {
    public ChoosePictureClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChoosePictureClickListener.onClickBody((ChoosePictureClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
