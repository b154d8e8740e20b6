package com.garvato.business.im;

import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.common.core.CoreService;
import java.util.List;
import java.util.Map;
import sdk.im.protocol.model.ImUserDetailInfo;

/**
 * Friends of the logged-in IM user: the friend list, friend info, remarks and add-friend requests.
 */
public interface IImFriendCore extends CoreService {

    String getSelfSignature();

    UserOfIm getBaseUserInfo(long friendId);

    void removeFriend2(long friendUid);

    boolean isInBlackList(long friendUid);

    List<ImFriendInfo> getFriendList();

    void setAddBuddyNeedVerify();

    List<Long> getBlacklistUids();

    boolean isFriend(long uid);

    void setAddBuddyAnyone();

    void setAddBuddyScoreLimit(int score);

    int getVerificationPolicy();

    void getMyFriendVerificationPolicy();

    int getScore();

    void setFriendListSort(int sort);

    String getSelfNickname();

    Map<Long, String> getFriendListRequestContext();

    void requestBaseUserInfo(List<Long> friendUids, Map<Long, String> requestContext);

    void setAddBuddyQuestionReverify(String question, String answer);

    void requestDetailUserInfo(long uid);

    boolean isNeedReverify();

    Map<Long, String> getUnFriendDbContext();

    void requestAddFriendStrategy(long addBuddyUid);

    boolean isOfficialAccount(long friendUid);

    void getUnFriendListFromDB();

    void deleteFriends(List<Long> uids);

    void setAddBuddyQuestionLimit(String question, String answer);

    void addBuddyByQuestion(long addBuddyUid, int type, String answerAnswer);

    void searchBuddyByYYCode(long ExtKey, String yyCode, String isAlias);

    void addBuddyByScoreVerify(long buddyUid, String signature, String remark);

    void updateFriends(List<ImFriendInfo> friends, Map<Long, String> extra);

    void setFriendRemark(long uid, String remark);

    void replyAddFriend(long addBuddyUid, int code, String reason, String verifyInfo, String msgId, AddMeReqOperator operator);

    void addFriend(long addBuddyUid, int remarkFlag, String msgID, String zbID, String remark);

    void addFriendWithVerify(long addBuddyUid, int scenesFlag, String answer, String answerKey, String answerKeySign, boolean checkAnswer, String msg);

    void updateUnFriendInfoList(List<ImFriendInfo> unFriendList, Map<Long, String> extra);

    ImFriendInfo convertToFriendInfo(ImUserDetailInfo userDetail);

    void requestAddFriend(long uid, String msg, String groupId, String source);

    /**
     * How the user answers a request to add them as a friend; getInt is the value sent with the reply.
     */
    enum AddMeReqOperator {
        Accept(1);

        private final int value;

        AddMeReqOperator(int value) {
            this.value = value;
        }

        public int getInt() {
            return value;
        }
    }
}

