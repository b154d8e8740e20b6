/*
 * Handles the title bar's confirm action, which is sent through ClickEventHook like the other
 * listeners. If the launching intent has REQUEST_PAGE equal to 1002, the body compares the
 * adapter's areas with the activity's original id list. It then sends the differences to
 * GameVoiceApi.saveOrDelBindGameArea as a JSON array string. In every other case it returns the
 * chosen names and ids to CreateMobileChannelActivity, tagged as an update or an add.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.business.gamevoice.api.GameAreaInfo;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

class EditServerAreaActivity$4
	implements android.view.View.OnClickListener
{

	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final EditServerAreaActivity activity;

	static 
	{
		ajc$preClinit();
	}

	EditServerAreaActivity$4(EditServerAreaActivity activity)
	{
		super();
		this.activity = activity;
	}

	// Static join point descriptor used by the click aspect.
	private static void ajc$preClinit()
	{
		Factory factory = new Factory("EditServerAreaActivity.java", EditServerAreaActivity$4.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.EditServerAreaActivity$4",
				"android.view.View", "v", "", "void"), 140);
	}

	@Override
	public void onClick(View view)
	{
		ClickEventHook.aspectOf().clickFilterHook(view, (new EditServerAreaActivity$4$AjcClosure1(new Object[] {
			this, view, Factory.makeJP(ajc$tjp_0, this, this, view)
		})).linkClosureAndJoinPoint(69648));
	}

	static final void onClick_aroundBody0(EditServerAreaActivity$4 listener, View view, JoinPoint joinPoint)
	{
	    // This is the same list that getData() returns below; only the non-1002 branch uses this
	    // copy.
	    List<GameAreaInfo> selectedItems = listener.activity.editServerAreaAdapter.getData();
	    // If the REQUEST_PAGE extra is missing it defaults to 0, which takes the else branch.
	    if (listener.activity.getIntent().getIntExtra("REQUEST_PAGE", 0) == 1002) {
	        // Build a JSON array of areas to save ("sv") or delete ("del").
	        StringBuilder info = new StringBuilder();
	        info.append("[");
	        // Both loops share isFirst, so exactly the first entry written, whether sv or del, has
	        // no leading comma. If nothing changed, the string sent is just [].
	        boolean isFirst = true;
	        // First pass: each adapter area whose id is not in mServerAreaIdList produces an entry
	        // with opt sv. For example, an original list [a,b] and an adapter holding [b,c] give
	        // one sv entry, for c.
	        for (GameAreaInfo c : listener.activity.editServerAreaAdapter.getData()) {
	            boolean exist = false;
                for (String dc : listener.activity.mServerAreaIdList) {
                    if (c.gameAreaId.equals(dc)) {
                        exist = true;
                        break;
                    }
                }
	            if (!exist) {
                    if (isFirst) {
	                    isFirst = false;
                        info.append("{");
                    } else {
                        info.append(",{");
                    }
                    info.append("\"id\":");
                    info.append("\"");
                    info.append(c.gameAreaId);
                    info.append("\"");
                    info.append(",\"opt\":");
                    info.append("\"sv\"");
                    info.append("}");
                }
            }
            // i follows the position in mServerAreaIdList, so each delete entry can be taken from
            // mBindServerAreaIdList at that same index.
            int i = 0;
            // Second pass: each original id that is no longer in the adapter produces a del entry.
            // In the example, a is missing, so the result is
            // [{"id":"c","opt":"sv"},{"id":<mBindServerAreaIdList[0]>,"opt":"del"}].
            for (String idDel : listener.activity.mServerAreaIdList) {
                boolean exist = false;
                for (GameAreaInfo c : listener.activity.editServerAreaAdapter.getData()) {
                    if (c.gameAreaId.equals(idDel)) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    if (isFirst) {
                        isFirst = false;
                        info.append("{");
                    } else {
                        info.append(",{");
                    }
                    info.append("\"id\":");
                    info.append("\"");
                    info.append(listener.activity.mBindServerAreaIdList.get(i));
                    info.append("\"");
                    info.append(",\"opt\":");
                    info.append("\"del\"");
                    info.append("}");
                }
                // i goes up for every original id, matched or not, so it stays equal to the loop
                // position.
                i++;
            }

            info.append("]");
	        // topSid and bindGameId were read from the launching intent in onCreate.
	        CoreManager.getCore(GameVoiceApi.class).saveOrDelBindGameArea(listener.activity.topSid, listener.activity.bindGameId, info.toString());

        } else {

	        ArrayList<String> idList = new ArrayList<String>();
	        ArrayList<String> nameList = new ArrayList<String>();
	        // Names and ids are built side by side in adapter order, so index k in both lists
	        // refers to the same area.
	        for (GameAreaInfo c : selectedItems) {
	            nameList.add(c.areaName);
	            idList.add(c.gameAreaId);
            }

	        Intent intent = new Intent(listener.activity.getContext(), CreateMobileChannelActivity.class);
	        // SINGLE_TOP together with CLEAR_TOP brings back an existing
	        // CreateMobileChannelActivity in the task and clears the screens above it, instead of
	        // starting a new copy.
	        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        // isEditMode comes from the editMode extra read in onCreate.
	        if (listener.activity.isEditMode) {
		        intent.putExtra("op", "update");
	        } else {
		        intent.putExtra("op", "add");
	        }
	        intent.putExtra(EditServerAreaActivity.PARAM_GAME_ID, listener.activity.gameId);
	        intent.putExtra(EditServerAreaActivity.PARAM_GAME_NAME, listener.activity.gameName);
	        intent.putStringArrayListExtra(EditServerAreaActivity.PARAM_SERVER_AREA_LIST, nameList);
	        intent.putStringArrayListExtra(EditServerAreaActivity.PARAM_SERVER_AREA_ID_LIST, idList);
	        NavigationUtils.slideStartActivity(listener.activity.getContext(), intent);
        }

    }
}
