/*
 * Callback interface for game-nickname results: query, save, update, delete, uncommon-character
 * lookup and feedback, most reported as a success flag plus a message. Other callbacks push
 * per-nick states to the game chat view, clear nickname-related state, and report user ids or
 * whether a game role exists.
 */
package com.garvato.business.gamevoice.client;

import com.garvato.business.strategy.model.GameNickInfo;
import com.garvato.common.core.ICoreClient;

import java.util.List;
import java.util.Map;

public interface IGameRoleClient extends ICoreClient {

    void updateGameChatFragmentByGameNick(Map<String, Boolean> nickStates);

    void onQueryGameNickResult(boolean success, String message, List<GameNickInfo> nickInfos, boolean flag);

    void onSaveGameNickResult(boolean success, String message);

    void onUpdateGameNickResult(boolean success, String message);

    void onDelGameNickResult(boolean success, String message);

    void onQueryUncommonCharResult(boolean success, String message, List<String> chars);


    void onFeedBackResult(boolean success, String message);

    void clearGameNickRelated();

    void addUids2List(boolean success, String data);

    void isExitsGameRole(boolean success,String tagTxt, List<String> data);
}
