/*
 * Click listener for one menu row of CustomActionBarMenu. onClick hands a closure to
 * ClickEventHook's filter; when the filter proceeds, onClickAround looks up the menu's weakly held
 * OnClickItemListener, passes it the row's MenuItem if the listener is still alive, and then
 * dismisses the menu in every case.
 */
package com.yy.mobile.ui.sociaty;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MenuItemClickListener implements View.OnClickListener {
    final CustomActionBarMenu.MenuListItem menuListItem;

    MenuItemClickListener(CustomActionBarMenu.MenuListItem item) {
        menuListItem = item;
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click-filter aspect
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[3];

        state[0] = this;
        state[1] = v;
        state[2] = joinPoint;

        hook.clickFilterHook(v, new MenuItemClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAround(MenuItemClickListener self, View v, JoinPoint joinPoint) {
        // A null reference and a collected listener both yield null, so the item is not reported
        // but the menu still closes.
        CustomActionBarMenu.OnClickItemListener listener = self.menuListItem.getMenu().listenerRef == null ? null : self.menuListItem.getMenu().listenerRef.get();

        if (listener != null) {
            listener.onClickItem(self.menuListItem.menuItem);
        }

        self.menuListItem.getMenu().dismiss();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CustomActionBarMenu.java", MenuItemClickListener.class);
        // Static part describing the row's onClick execution for the aspect, created once when the
        // class loads.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.sociaty.CustomActionBarMenu$MenuListItem$1", "android.view.View", "v", "", "void"), 211);
    }
}
