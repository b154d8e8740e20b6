/*
 * Turns one game role, or its absence, into display state for a role card: background, icon,
 * title, description, ids and an add-placeholder flag. The position picks the background, and null
 * info together with position -1 marks the add-role card.
 */
package com.yy.mobile.ui.profile.user.item;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.profile.user.UserInfoFragListener;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;

/**
 * @descriptio 游戏id 玩法
 **/
public class GameNickItemViewModel {

    public final ObservableField<QueryRoleAndSkillResp.Info> mGameNickInfo = new ObservableField<>();
    public final ObservableField<String> gameIcon = new ObservableField<>();
    public final ObservableField<String> gameNick = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> gameLibraryId = new ObservableField<>();
    public final ObservableField<String> gameRoleId = new ObservableField<>();

    public final ObservableField<UserInfoFragListener> mListener = new ObservableField<>();
    public final ObservableField<Integer> bgSrc = new ObservableField<>(0);
    public final ObservableField<Integer> errorIcon = new ObservableField<>(R.drawable.ic_btn_add);
    public final ObservableBoolean isAdd = new ObservableBoolean();


    public GameNickItemViewModel(QueryRoleAndSkillResp.Info gameNickInfo, int position) {
        // Positions 0 and 1 choose two alternating backgrounds; any other value, including -1 and
        // -2, gets the third.
        switch (position) {
            case 0:
                bgSrc.set(R.drawable.bg_fcfaff_12);
                break;
            case 1:
                bgSrc.set(R.drawable.bg_f6faff_12);
                break;
            default:
                bgSrc.set(R.drawable.bg_fffcf6_12);
        }

        if (gameNickInfo != null) {
            mGameNickInfo.set(gameNickInfo);
            gameIcon.set(gameNickInfo.logo);
            gameNick.set(gameNickInfo.text);
            // Roles of type 1 show 复制 (copy) as their description instead of their remark; the
            // adapter shows its copy icon for the same type.
            if(gameNickInfo.type == 1){
                desc.set("复制");
            }else {
                desc.set(gameNickInfo.remark);
            }
            gameRoleId.set(gameNickInfo.id);
            gameLibraryId.set(gameNickInfo.typeId);
            isAdd.set(false);
        } else if (gameNickInfo == null && position == -1) {
            isAdd.set(true);
            gameIcon.set(null);
            gameNick.set("添加角色");
            desc.set("快来添加第一个游戏角色吧");
        } else if (gameNickInfo != null) {
            gameIcon.set(gameNickInfo.logo);
        }


    }


}
