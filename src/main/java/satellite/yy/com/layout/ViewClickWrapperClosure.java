/*
 * Holds the wrapper, the clicked view and the execution join point in its state array, in that
 * order. Running the closure calls ViewClickWrapper.performClick with them and ignores the run
 * arguments.
 */
package satellite.yy.com.layout;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickWrapperClosure extends AroundClosure {
    public ViewClickWrapperClosure(Object[] state) {
      super(state);
    }
  
    @Override
    public Object run(final Object[] args) {
      Object[] state = this.state;
      ViewClickWrapper.performClick((ViewClickWrapper) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
    }
  }
