/*
 * Created only through newInstance, which stores the given room listener and registers the new
 * object with CoreManager as an annotated client. OnGetRoomListener is the callback shape for a
 * room lookup result: an error, the team info and the sign.
 */
package com.yy.mobile.ui.gamevoice;

import com.garvato.business.sociaty.vo.SociatyTeam;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

public class GameVoiceRoomManager {

    private OnGetRoomListener listener;

    public static GameVoiceRoomManager newInstance(OnGetRoomListener listener) {
        return new GameVoiceRoomManager(listener);
    }

    private GameVoiceRoomManager(OnGetRoomListener listener) {
        this.listener = listener;
        CoreManager.registerAnnotatedClient(this);
    }

    public void requestRoomInfoWithSign(String sign){
    }

    public interface OnGetRoomListener{
        void onGetRoomInfo(CoreError error, SociatyTeam teamInfo, String sign);
    }
}
