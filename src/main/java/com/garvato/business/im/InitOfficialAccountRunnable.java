/*
 * Applies a loaded official-account list to the loader reached through the owning
 * GroupListRunnable: it marks the load done, stores the version, replaces the uid collection,
 * requests account info and then clears refreshTask.
 */
package com.garvato.business.im;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.List;

class InitOfficialAccountRunnable
  implements Runnable
{
  final String version;
  final List friendList;
  final GroupListRunnable owner;
  
  InitOfficialAccountRunnable(GroupListRunnable owner, String version, List friendList)
  {
    this.owner = owner;
    this.version = version;
    this.friendList = friendList;
  }
  
  @Override
  public void run()
  {
    owner.loader.officialAccountLoaded = true;
    owner.loader.officialAccountVersion = version;
    // An empty version is replaced by 0.0.1.
    if (FP.empty(owner.loader.officialAccountVersion)) {
      owner.loader.officialAccountVersion = "0.0.1";
    }
    // The collection is cleared before addAll, so the uids match friendList rather than
    // accumulating across loads.
    owner.loader.officialAccountUids.clear();
    owner.loader.officialAccountUids.addAll(friendList);
    MLog.info("ImFriendCoreImpl", "[initOfficialAccount] version=" + owner.loader.officialAccountVersion + ",size=" + owner.loader.officialAccountUids.size());
    owner.loader.requestOfficialAccountInfo();
    owner.loader.refreshTask = null;
  }
}
