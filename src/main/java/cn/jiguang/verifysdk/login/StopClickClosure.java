/*
 * An AspectJ around-closure that, when run, calls StopClickListener.onClickBody with the listener,
 * view and join point that onClick stored in that order.
 */
package cn.jiguang.verifysdk.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StopClickClosure extends AroundClosure {
    public StopClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramsOfEnclosingJP) {

        Object[] state = this.state;
        StopClickListener.onClickBody(((StopClickListener)state[0]), ((View) (state[1])), ((JoinPoint) (state[2])));
        return null;
    }
}
