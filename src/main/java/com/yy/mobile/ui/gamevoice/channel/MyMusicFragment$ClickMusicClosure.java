/*
 * Holds the fragment, the clicked MusicDownloadInfo and the join point, in that order. On run it
 * calls MyMusicFragment.onClickMusicBody, which executes only if PermissionHook runs the closure.
 */
package com.yy.mobile.ui.gamevoice.channel;

import com.garvato.business.gamevoice.channel.MusicDownloadInfo;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MyMusicFragment$ClickMusicClosure extends AroundClosure {
    public MyMusicFragment$ClickMusicClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parms) {
        MyMusicFragment.onClickMusicBody((MyMusicFragment) this.state[0], (MusicDownloadInfo) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
