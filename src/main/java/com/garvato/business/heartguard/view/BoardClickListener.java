/*
 * Click listener for the board's expand button that routes each click through ClickEventHook
 * before the board is toggled. The static join point is built once when the class loads. Each
 * click packs the listener, the view and a fresh join point into a BoardClickClosure. When the
 * hook runs that closure, handleClick flips the board.
 */
package com.garvato.business.heartguard.view;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BoardClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final HeartGuardBoard board;

    static {
        createJoinPoints();
    }

    BoardClickListener(HeartGuardBoard board) {
        this.board = board;
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("HeartGuardBoard.java", BoardClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garvato.business.heartguard.view.HeartGuardBoard$1",
                        "android.view.View", "v", "", "void"), 76);
    }

    @Override
    public void onClick(View view) {
        // The click hook decides whether handleClick is run.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Order matters: BoardClickClosure.run casts index 0 to the listener, 1 to the view and 2
        // to the join point, so reordering these throws ClassCastException.
        Object[] state = {this, view, point};
        hook.clickFilterHook(view, new BoardClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(BoardClickListener listener, View view, JoinPoint point) {
        listener.board.toggleExpanded();
    }
}
