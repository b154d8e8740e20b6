package com.garvato.business.user;

import androidx.annotation.Nullable;

import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.user.YypUser;
import com.garvato.business.strategy.service.resp.GetUserCustomizeModuleResp;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.Collection;
import java.util.List;

public interface UserService extends CoreService {
    /**
     * @return userInfo such as name, icon etc about current user
     */
    @Nullable
    UserInfo getCurrentUserInfo();

    /**
     * @param uid       userId In LoginEvent.IMUInfo Callback  or UserInfo.userId
     * @return userInfo such as name, icon etc about specified user
     */
    @Nullable
    UserInfo getUserInfo(long uid);

    /**
     * Single-shot load of one user's info. Use observeUserInfo to follow later changes.
     */
    Maybe<UserInfo> fetchUserInfo(long uid);

    /**
     * Sends a detail info request (GetIMUInfoReq) for this uid; when force is false the cached
     * database row is removed first.
     */
    void requestDetailUserInfo(long uid, boolean force);

    /**
     * @param uid       userId In LoginEvent.IMUInfo Callback  or UserInfo.userId
     * @param isFromNet false from cache
     * @return observable of UserInfo
     */
    Maybe<UserInfo> getUserInfoObservable(long uid, boolean isFromNet);

    /**
     * @return current user userInfo Observable
     */
    io.reactivex.Flowable<UserInfo> observeMyUserInfo();
    /**
     * @param usersId userIds
     * @return observable of UserInfo list
     */
    Maybe<List<UserInfo>> fetchUserInfoList(List<Long> usersId);

    /**
     * @param usersId userIds
     * @return observable of UserInfo list
     */
    io.reactivex.Flowable<List<UserInfo>> observeUserInfoList(List<Long> usersId);
    /**
     * @param uid       userId of specific user
     * @return observable of UserInfo
     */
    io.reactivex.Flowable<UserInfo> observeUserInfo(long uid);

    /**
     * @return boolean whether current user userInfo is Loaded
     */
    boolean isUserInfoLoaded();

    /**
     * @return whether the current user's info (portrait, name ...) was changed in this session
     */
    boolean isUserInfoChanged();


    /**
     * Emits the charm score of the given user from the noble charm service, 0 when it has none.
     */
    Maybe<Long> fetchUserCharm(long uid);

    /**
     * Sends a basic info request (GetIMUInfoReq) for these users.
     *
     * @param userIds   users to ask for
     * @param force     false also refreshes the users from the database
     * @return the request context, or null when userIds is empty
     */
    @Nullable
    public String requestBasicUserInfo(Collection<Long> userIds, boolean force);

    void setGender(UserInfo.Gender gender);

    /**
     * Sets the current user's gender from the value getCurrentUserGender returns: 1 male, any
     * other female.
     */
    void setCurrentUserGender(int gender);

    void updateUserInfo(UserInfo userInfo);

    /**
     * Uploads the image file at path as the current user's portrait; the bytes variant uploads
     * the image data itself.
     */
    void uploadPortrait(String path, UserInfo userInfo);

    void uploadPortraitBytes(byte[] data, UserInfo userInfo);

    Maybe<List<YypUser.PhotoBackground>> fetchPhotoBackgrounds();

    Maybe<List<YypUser.PhotoBackground>> fetchUserPhotoBackgrounds(long uid);

    /**
     * Emits the list of backgrounds after the update.
     */
    Maybe<List<YypUser.PhotoBackground>> updatePhotoBackgrounds(List<YypUser.PhotoBackground> photoBackgrounds);


    Maybe<List<YypNoble.UserIdentity>> fetchUserIdentities(long uid);

    Maybe<YypCard.PbYypUserFloatScreenResp> fetchFloatScreen(long uid);

    io.reactivex.Flowable<YypCard.PbYypFloatScreenUC> observeFloatScreen();

    Maybe<YypNoble.PbGetUserScoreResp> fetchUserScore(long uid);

    int getCurrentUserGender();

    YypCard.ChatBubble getChatBubble();

    Maybe<GetUserCustomizeModuleResp.Data> fetchCustomizeModule(long uid);
}
