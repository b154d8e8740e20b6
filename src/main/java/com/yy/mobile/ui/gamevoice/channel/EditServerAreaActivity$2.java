/*
 * Handles taps on the add-area image. Each click goes to ClickEventHook along with a closure; when
 * that closure runs, it opens SelectServerAreaActivity for a result. The request carries the game
 * id, every area id now in the adapter and an edit-mode flag. It uses request code 101 so that
 * EditServerAreaActivity.onActivityResult can pick up the returned selection.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.gamevoice.api.GameAreaInfo;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Iterator;

import org.aspectj.lang.JoinPoint;

class EditServerAreaActivity$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final EditServerAreaActivity activity;

	static
	{
		ajc$preClinit();
	}

	EditServerAreaActivity$2(EditServerAreaActivity activity) {
		super();
		this.activity = activity;
	}

	// Static join point descriptor used by the click aspect.
	private static void ajc$preClinit() {
		Factory factory = new Factory("EditServerAreaActivity.java", EditServerAreaActivity$2.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.EditServerAreaActivity$2",
				"android.view.View", "view", "", "void"), 102);
	}

	@Override
	public void onClick(View view) {
		// The navigation body is not called here; it runs only if clickFilterHook runs the closure
		// built from this listener, the view and the join point.
		ClickEventHook.aspectOf().clickFilterHook(view, new EditServerAreaActivity$2$AjcClosure1(new Object[] {
			this, view, Factory.makeJP(ajc$tjp_0, this, this, view)
		}).linkClosureAndJoinPoint(69648));
	}

	static final void onClick_aroundBody0(EditServerAreaActivity$2 listener, View view, JoinPoint joinPoint) {
		Intent intent = new Intent(listener.activity.getContext(), SelectServerAreaActivity.class);
		intent.putExtra("gameId", listener.activity.gameId);
		// Collects ids only, in adapter order; an empty adapter sends an empty list.
		ArrayList<String> selectedIds = new ArrayList<String>();
		Iterator iterator = listener.activity.editServerAreaAdapter.getData().iterator();
		do
		{
			if (!iterator.hasNext())
				break;
			GameAreaInfo area = (GameAreaInfo)iterator.next();
			selectedIds.add(area.gameAreaId);
		} while (true);
		intent.putStringArrayListExtra("selectedServerAreaId", selectedIds);
		intent.putExtra("editMode", true);
		// 101 equals REQUEST_CODE_SELECT_AREA, which onActivityResult checks before it reads the
		// returned lists.
		listener.activity.startActivityForResult(intent, 101);
	}
}
