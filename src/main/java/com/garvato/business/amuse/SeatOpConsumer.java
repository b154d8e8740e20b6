/*
 * Applies a seat action reply on the main thread: jumpSeatId is reset first in every case, a
 * successful reply's data replaces the seat list via updateSeatList, a failed one shows its
 * message as a long toast, and a null reply changes nothing else.
 */
package com.garvato.business.amuse;

import com.yy.mobile.ui.toast.Toast;
import com.garvato.business.strategy.service.resp.PlayHouseSeatUserOpResp;

import io.reactivex.functions.Consumer;

import java.util.List;

class SeatOpConsumer implements Consumer<PlayHouseSeatUserOpResp> {
    final AmuseCoreImpl core;

    SeatOpConsumer(AmuseCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(PlayHouseSeatUserOpResp playHouseSeatUserOpResp) throws Exception {
        this.core.jumpSeatId = -1;
        if (playHouseSeatUserOpResp != null) {
            if (playHouseSeatUserOpResp.isSuccess()) {
                this.core.updateSeatList((List) playHouseSeatUserOpResp.getData());
            } else {
                Toast.makeText(this.core.getContext2(), playHouseSeatUserOpResp.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
