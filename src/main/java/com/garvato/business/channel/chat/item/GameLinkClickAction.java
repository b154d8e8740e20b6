package com.garvato.business.channel.chat.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that unpacks state as {listener, view, join point} and runs the game-link
 * click. The order must match the array built in GameLinkLayoutClickListener.onClick.
 */
public class GameLinkClickAction extends AroundClosure {
    public GameLinkClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GameLinkLayoutClickListener.onGameLinkClick((GameLinkLayoutClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
