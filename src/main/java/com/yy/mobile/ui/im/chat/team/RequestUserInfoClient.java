/*
 * Fetches one user's base info and draws their face into an avatar ImageView. requestAndUpdate
 * creates a client that registers itself with CoreManager as an annotated listener, binds itself
 * to the avatar view, and asks IImFriendCore for the uid's base info. Responses arrive in
 * onRequestImBaseUserInfo. The first entry whose id equals the uid unregisters the client, unbinds
 * it from the view and loads the face. The avatar is held weakly, so a collected view skips the
 * drawing.
 */
package com.yy.mobile.ui.im.chat.team;

import android.view.View;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.ViewAsyncRequestBinder;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestUserInfoClient {
	
	private static final String TAG = RequestUserInfoClient.class.getSimpleName();

	private WeakReference<ImageView> avatarImg;
	private long uid;
	private String reqContext;

	private ViewAsyncRequestBinder<RequestUserInfoClient> asyncRequestBinder = new ViewAsyncRequestBinder<>();

	@SuppressWarnings("unchecked")
	private void bindRequest(View anchor) {
		// The removal callback unregisters whichever client the binder hands it, so a replaced
		// request stops receiving responses.
		asyncRequestBinder.bindRequest(anchor, this, new ViewAsyncRequestBinder.OnRemoveRequestListener<RequestUserInfoClient>() {
			@Override
			public void onRemovePreRequest(RequestUserInfoClient client) {
				CoreManager.unregisterClient(client);
			}
		});
	}

	private RequestUserInfoClient(final ImageView avatar, final long uid) {
		this.avatarImg = new WeakReference<>(avatar);
		this.uid = uid;
		// Registration happens before the request is sent, so the response cannot arrive before
		// the listener exists.
		CoreManager.registerAnnotatedClient(this);
		MLog.debug(TAG, "RequestUserInfoClient uid:%d" , uid);
	}
	

	private void requestUserInfoAndUpdateAvatar() {
		final ImageView avatarTmp = avatarImg.get();
		
		bindRequest(avatarTmp);
		MLog.debug(TAG, "requestUserInfoAndUpdateAvatar");
		List<Long> uids = new ArrayList<>();
		uids.add(uid);
		Map<Long, String> contexts = new HashMap<>();
		
		// The request context is the item class name; the response handler matches on uid, not on
		// this context.
		reqContext = ChatInviteTeamItem.class.getSimpleName();
		contexts.put(uid,  reqContext);
		MLog.debug(TAG, "requestBaseUserInfo uid:%d" , uid);
		CoreManager.getCore(IImFriendCore.class).requestBaseUserInfo(uids, contexts);
	}

	public static void requestAndUpdate(ImageView avatar, long uid) {
		RequestUserInfoClient requestUserInfoClient1 = new RequestUserInfoClient(avatar, uid);
		requestUserInfoClient1.requestUserInfoAndUpdateAvatar();
	}

	@CoreClientListener(coreClientClass = IImFriendClient.class)
	protected void onRequestImBaseUserInfo(List<ImFriendInfo> infos, Map<Integer, String> contexts, CoreError error) {
		MLog.debug(TAG, "onRequestImBaseUserInfo list:%s context:%s req_uid:%d" , infos,contexts, uid);
		// Empty lists, errors or responses without this uid leave the client registered and
		// waiting.
		if(!FP.empty(infos)) {
			for(ImFriendInfo info : infos) {
				MLog.debug(TAG, "onRequestImBaseUserInfo im userInfo:%s" , info);
				if(info.id == uid) {
					CoreManager.unregisterClient(this);

					ImageView avatarTmp = avatarImg.get();
					if(avatarTmp != null) {
						asyncRequestBinder.unbindRequest(avatarTmp);
						FaceHelper.loadFaceWithPlaceholder(info.headPhotoUrl, info.headPhotoIndex, FaceHelper.FaceType.FriendFace,
                                avatarTmp, R.drawable.default_portrait);
					}
					return;
				}
			}
		}
	}
}
