/*
 * Declares a player controller and a nested implementation that holds at most one current
 * AbstractPlayer at a time. Callers receive the controller's StreamInfoSink through attach. That
 * sink is a PlayerFactoryStub bound to this controller: it creates, replaces and feeds the player
 * field, reads mode, and reports players through PlayerCallback.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.GroupInfo;

import java.util.Set;

public interface PlayerController {
    void setMode(int mode);

    void attach(PlayerController.PlayerAttachListener listener);

    void clear();

    interface PlayerCallback {
        void onCreated(AbstractPlayer player);

        void onDestroyed(AbstractPlayer player);
    }

    interface PlayerAttachListener {
        void accept(StreamInfoSink sink);
    }

    final class PlayerControllerImpl implements PlayerController {

        AbstractPlayer player;

        /**
         * Stays -1 until setMode is called; the sink passes it to each new MixPlayer.
         */
        int mode = -1;

        StreamInfoSink stub = new PlayerFactoryStub(this);

        PlayerCallback callback;

        public PlayerControllerImpl(PlayerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void clear() {
            if (player != null) {
                player.terminate();
            }
        }

        @Override
        public void attach(PlayerAttachListener listener) {
            listener.accept(stub);
        }

        @Override
        public void setMode(int mode) {
            this.mode = mode;
        }

        /**
         * Returns true as soon as any group has type 3; an empty set gives false.
         */
        boolean hasGroupTypeThree(Set<GroupInfo> gSet) {
            for (GroupInfo info : gSet) {
                if (info.type == 3) {
                    return true;
                }
            }
            return false;
        }
    }
}
