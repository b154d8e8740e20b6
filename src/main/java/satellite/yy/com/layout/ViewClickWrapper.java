/*
 * Replaces a view's click listener and routes each click through ClickEventHook before the
 * original listener runs. onClick builds an execution join point and hands ClickEventHook a
 * closure. When that closure runs, it calls performClick, which reports the call join point to the
 * hook, invokes the wrapped listener and then tracks the view. The two static join-point
 * descriptions are built once in the static initializer and shared by all instances.
 */
package satellite.yy.com.layout;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import satellite.yy.com.Satellite;

public class ViewClickWrapper implements View.OnClickListener {

   private static JoinPoint.StaticPart methodCallPoint = null;
   private static JoinPoint.StaticPart methodExecutionPoint = null;

   /**
    * The original listener; performClick skips the call when it is null.
    */
   View.OnClickListener wrapped;

   public ViewClickWrapper(View.OnClickListener wrapped){
       this.wrapped = wrapped;
   }

   static {
      initJoinPoints();
  }

   @Override
   public void onClick(View v) {
       JoinPoint joinPoint = Factory.makeJP(methodExecutionPoint, this, this, v);
       ClickEventHook inst = ClickEventHook.aspectOf();
       // Whether and when the closure runs, and so whether the real click happens, is decided
       // inside clickFilterHook.
       inst.clickFilterHook(v,new ViewClickWrapperClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));}

      final static void performClick( ViewClickWrapper viewClickWrapper, View v, JoinPoint joinPoint) {
          View.OnClickListener wrapped = viewClickWrapper.wrapped;
          if(null != wrapped){
             JoinPoint jp = Factory.makeJP(methodCallPoint, viewClickWrapper, wrapped, v);
             ClickEventHook inst = ClickEventHook.aspectOf();
             inst.clickOutInClickListenerHook(v,jp);
              wrapped.onClick(v);
          }
        // Tracking runs even when there is no wrapped listener.
        Satellite.INSTANCE.trackView(v, null);
      }

      /**
       * Must run before any onClick, since both join points are read there and in performClick;
       * the static block guarantees this.
       */
      private static void initJoinPoints() {
          Factory factory = new Factory("ViewClickWrapper.java",ViewClickWrapper.class);
          methodCallPoint = factory.makeSJP("method-call", factory.makeMethodSig("401","onClick","android.view.View$OnClickListener","android.view.View","arg0","","void"),21);
          methodExecutionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","satellite.yy.com.layout.ViewClickWrapper","android.view.View","v","","void"),20);
      }
}
