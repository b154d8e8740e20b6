package com.yy.mobile.ui.lottery;

import android.view.View;

import f.a.a.a.a_2;

import org.aspectj.lang.JoinPoint;

/**
 * Turns the array packed in onClick back into onClickBody's arguments. Index order: fragment,
 * view, join point.
 */
public class CommonLotteryFragmentClickClosure extends a_2{

    public CommonLotteryFragmentClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonLotteryFragment.onClickBody((CommonLotteryFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
