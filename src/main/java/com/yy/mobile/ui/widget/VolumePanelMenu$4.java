/*
 * Click listener for the maximum-volume button that does not act directly. onClick packs itself,
 * the view and a join point into a closure and passes it to ClickEventHook.clickFilterHook;
 * running that closure calls onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VolumePanelMenu$4 implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    final VolumePanelMenu menu;

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("VolumePanelMenu.java", VolumePanelMenu$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.VolumePanelMenu$4", "android.view.View", "v", "", "void"), 92);
    }

    VolumePanelMenu$4(VolumePanelMenu volumePanelMenu) {
        this.menu = volumePanelMenu;
    }

    static final void onClick_aroundBody0(VolumePanelMenu$4 volumePanelMenu$4, View v, JoinPoint joinPoint) {
        // Progress goes to the slider max, which is the media volume maximum set in initSeekBar;
        // with a maximum of 15, setMicVolume(15) follows through the change listener.
        volumePanelMenu$4.menu.mSeekBar.setProgress(volumePanelMenu$4.menu.mSeekBar.getMax());
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        Object[] closureState = new Object[3];
        closureState[0] = this;
        closureState[1] = v;
        closureState[2] = makeJP;
        aspectOf.clickFilterHook(v, new VolumePanelMenu$4$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
    }

    static {
        // Fills ajc$tjp_0 when the class loads, before any onClick can use it.
        ajc$preClinit();
    }
}
