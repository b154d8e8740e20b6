/*
 * Forwards a tapped medal's URL from UserMedalAdapter to the owning item's callback, and does
 * nothing when no callback is set.
 */
package com.garvato.business.channel.chat.item;

import com.garvato.business.medals.UserMedalAdapter;

class MedalClickListener implements UserMedalAdapter.OnMedalClickListener {
    final BaseChannelMessageWithHeadItem item;

    MedalClickListener(BaseChannelMessageWithHeadItem item) {
        this.item = item;
    }

    @Override
    public void onClick(String url) {
        if (item.callback != null) {
            item.callback.onClickMedal(url);
        }
    }
}
