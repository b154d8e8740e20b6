package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.gamevoice.api.GameAreaInfo;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Complete button: collects the ticked areas and either saves them, returns them, or forwards
 * them, depending on the flow.
 */
class SelectServerAreaActivity$Anon3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SelectServerAreaActivity activity;

    SelectServerAreaActivity$Anon3(SelectServerAreaActivity selectServerAreaActivity) {
        this.activity = selectServerAreaActivity;
    }

    static final void onClickBody(SelectServerAreaActivity$Anon3 selectServerAreaActivity$3, View v, JoinPoint jp) {
        Intent intent;
        // The button is disabled first to block repeat submits. In the 1002 flow only the save
        // error or fail callbacks enable it again.
        v.setEnabled(false);
        List<GameAreaInfo> selectedItems = selectServerAreaActivity$3.activity.mMyChannelAdapter.getSelectedItems();
        ArrayList<String> serverAreaList = new ArrayList<String>();
        ArrayList<String> serverAreaIdList = new ArrayList<String>();
        // The names and ids lists stay index-aligned, one entry each per selected item.
        for (GameAreaInfo gameAreaInfo : selectedItems) {
            serverAreaList.add(gameAreaInfo.areaName);
            serverAreaIdList.add(gameAreaInfo.gameAreaId);
        }
        // The checks run in order, so 1002 takes priority over edit mode.
        if (selectServerAreaActivity$3.activity.requestPage == 1002) {
            selectServerAreaActivity$3.activity.saveBindGame(serverAreaIdList);
        } else if (selectServerAreaActivity$3.activity.isEditMode) {
            intent = new Intent();
            intent.putStringArrayListExtra("serverAreaList", serverAreaList);
            intent.putStringArrayListExtra("serverAreaIdList", serverAreaIdList);
            selectServerAreaActivity$3.activity.setResult(SelectServerAreaActivity.RESULT_CODE_RETURN_SELECTED_SERVER_AREA, intent);
            selectServerAreaActivity$3.activity.finish();
        } else {
            intent = new Intent(selectServerAreaActivity$3.activity.getContext(), CreateMobileChannelActivity.class);
            // Together these flags reuse an existing CreateMobileChannelActivity instead of stacking
            // a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("op", "add");
            intent.putExtra("gameId", selectServerAreaActivity$3.activity.gameId);
            intent.putExtra("gameName", selectServerAreaActivity$3.activity.gameName);
            intent.putStringArrayListExtra("serverAreaList", serverAreaList);
            intent.putStringArrayListExtra("serverAreaIdList", serverAreaIdList);
            NavigationUtils.slideStartActivity(selectServerAreaActivity$3.activity.getContext(), intent);
            selectServerAreaActivity$3.activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new SelectServerAreaActivity$Anon3$AjcClosure1(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    static {
        Factory Factory = new Factory("SelectServerAreaActivity.java", SelectServerAreaActivity$Anon3.class);
        ajc$tjp_0 = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.SelectServerAreaActivity$3", "android.view.View", "v", "", "void"), 166);
    }
}
