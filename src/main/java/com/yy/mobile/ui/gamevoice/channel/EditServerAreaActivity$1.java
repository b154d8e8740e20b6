/*
 * Forwards each refresh notification from the server-area adapter to the owning activity's
 * refreshConfirmButton, and holds that activity as its only state.
 */
package com.yy.mobile.ui.gamevoice.channel;

class EditServerAreaActivity$1 implements EditServerAreaAdapter.OnRefreshListener {
    final EditServerAreaActivity activity;

    EditServerAreaActivity$1(EditServerAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshConfirmButton();
    }
}
