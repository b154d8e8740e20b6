/*
 * Handles the HTTP reply of a save-invite-fans request. It fires saveInviteFans or
 * saveInviteFansFailed events to IFansAndAttentionClient listeners through the owning
 * LiveCoreImpl.
 */
package com.garvato.business.channel.live;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.follow.IFansAndAttentionClient;

import org.json.JSONObject;

class SaveInviteFansCallback extends StringCallback {
  final LiveCoreImpl parent;
  SaveInviteFansCallback(LiveCoreImpl parent) {
    this.parent = parent;
  }

  @Override
  public void onError(okhttp3.Call call, Exception e) {
    // A transport failure reports the failed event with an empty string argument.
    parent.notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFansFailed", "");
  }

  @Override
  public void onResponse(String result) {
    MLog.info("LiveCoreImpl", "saveInviteFans response:%s", result);
    try {
      // Expects a JSON object whose result field is 0 on success and whose data field becomes the
      // event argument. A missing field or unparsable body lands in the catch and reports failure
      // with an empty string.
      JSONObject object = new JSONObject(result);
      String data = object.getString("result");
      String uid = object.getString("data");
      if ("0".equals(data)) {
        parent.notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFans", uid);
      } else {
        parent.notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFansFailed", uid);
      }
    } catch (Exception e) {
      MLog.error("LiveCoreImpl", "saveInviteFans ex: %s", e);
      parent.notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFansFailed", "");
    }
  }

}
