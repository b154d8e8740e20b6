/*
 * Contract for loading user and family medals and holding the current family medal. Refreshes and
 * batch queries report through callback listeners, and single fetches return Maybe results.
 */
package com.garvato.business.user;

import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.medals.FamilyMedal;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

import java.util.List;

public interface UserMedalService extends CoreService {
    void refreshUserMedal(long uid, RefreshUserMedalListener listener);

    void queryUserMedals(List<Long> uids, UserMedalsCallback callback);

    FamilyMedal getFamilyMedal();

    Maybe<FamilyMedal> fetchFamilyMedal(long channelId);

    void setFamilyMedal(FamilyMedal familyMedal);

    Maybe<List<YypNoble.UserMedal>> fetchUserMedals(long uid);

    /**
     * Receives the per-user medal groups for a queryUserMedals batch.
     */
    interface UserMedalsCallback{
        void onUserMedals(List<YypNoble.UserMedals> medals);
    }

    interface RefreshUserMedalListener {
        void onRefreshUserMedal(List<YypNoble.UserMedal> medal);
    }

}
