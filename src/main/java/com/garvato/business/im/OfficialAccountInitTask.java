/*
 * Applies a parsed official-account list to ImFriendCoreImpl, which it reaches through the owner
 * chain of sync task, callback and core.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import java.util.List;

class OfficialAccountInitTask implements Runnable {

    final OfficialAccountSyncTask owner;
    final String version;
    final List officialAccounts;

    OfficialAccountInitTask(OfficialAccountSyncTask officialAccountSyncTask, String version, List officialAccounts) {
        this.owner = officialAccountSyncTask;
        this.version = version;
        this.officialAccounts = officialAccounts;
    }

    @Override
    public void run() {
        // Runs on the captured handler. Clearing before addAll makes the uid set match the new
        // list exactly, dropping uids absent from it.
        this.owner.owner.owner.officialAccountVersion = this.version;
        this.owner.owner.owner.officialAccountUids.clear();
        this.owner.owner.owner.officialAccountUids.addAll(this.officialAccounts);
        MLog.info("ImFriendCoreImpl", "[initOfficialAccount] version=" + this.owner.owner.owner.officialAccountVersion + ",size=" + this.owner.owner.owner.officialAccountUids.size());
    }
}
