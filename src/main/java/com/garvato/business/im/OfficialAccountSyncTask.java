/*
 * Background step of the official-account refresh. It parses the raw response into a uid list and
 * a version, and saves the response when needed. When the parsed version is newer than the one
 * held by ImFriendCoreImpl, it posts an OfficialAccountInitTask to the captured handler.
 */
package com.garvato.business.im;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.pref.CommonPref;

import java.util.ArrayList;

class OfficialAccountSyncTask implements Runnable {

    final OfficialAccountCallback owner;
    /**
     * Holds the raw response body, not a version string. It is what parseOfficialAccount reads and
     * what is passed to saveOfficialAccount.
     */
    final String version;
    final SafeDispatchHandler handler;

    OfficialAccountSyncTask(OfficialAccountCallback officialAccountCallback, String version, SafeDispatchHandler safeDispatchHandler) {
        this.owner = officialAccountCallback;
        this.version = version;
        this.handler = safeDispatchHandler;
    }

    @Override
    public void run() {
        ArrayList arrayList = new ArrayList();
        String parseOfficialAccount = this.owner.owner.parseOfficialAccount(this.version, arrayList);
        boolean saved;
        // With a non-empty parse and the official_account_version preference present, that key is
        // removed and the response saved. The saved flag prevents a second save below.
        if (FP.empty(parseOfficialAccount) || !CommonPref.instance().contain("official_account_version")) {
            saved = false;
        } else {
            CommonPref.instance().remove("official_account_version");
            ImFriendCoreImpl.saveOfficialAccount(this.version);
            saved = true;
        }
        // Only a version that VersionUtil ranks strictly higher updates memory. An equal or older
        // one leaves it unchanged, even if the response was just saved above.
        if (!FP.empty(parseOfficialAccount) && VersionUtil.getVerFromStr(parseOfficialAccount).bigThan(VersionUtil.getVerFromStr(this.owner.owner.officialAccountVersion))) {
            if (!saved) {
                ImFriendCoreImpl.saveOfficialAccount(this.version);
            }
            this.handler.postDelayed(new OfficialAccountInitTask(this, parseOfficialAccount, arrayList), 0);
        }
    }
}
