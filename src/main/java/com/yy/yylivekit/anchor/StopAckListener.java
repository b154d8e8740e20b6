/*
 * Stop-stream result listener tied to a publisher; onResult takes no action for either a true or a
 * false result.
 */
package com.yy.yylivekit.anchor;

import com.yy.yylivekit.anchor.services.StopStreamOperation;

class StopAckListener implements StopStreamOperation.StopListener {
    final Publisher publisher;

    StopAckListener(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onResult(boolean result) {
    }
}
