/*
 * HTTP callback for an image upload in a 1v1 chat, sharing Im1v1CoreImpl's per-buddy sendQueues
 * (messages in send order) and msgListsByBuddy (uploaded but unsent messages). On failure it marks
 * the message, saves it and posts an ERROR event. For queued sends it also drops the message from
 * the queue and sends any following messages whose uploads already finished. On success it
 * rewrites the text from the server response and saves it. The message is then either sent at once
 * or, for queued sequential sends, parked until every message ahead of it has been sent.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.SendImageEventArgs;

import io.reactivex.internal.functions.Functions;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import okhttp3.Call;

class ImageUploadCallback extends StringCallback {
    final Im1v1CoreImpl owner;
    final Im1v1MsgInfo msg;
    final long uid;
    final boolean queued;
    final boolean sequential;
    final String imagePath;

    ImageUploadCallback(Im1v1CoreImpl owner, Im1v1MsgInfo msg, long uid, boolean queued, boolean sequential, String imagePath) {
        this.owner = owner;
        this.msg = msg;
        this.uid = uid;
        this.queued = queued;
        this.sequential = sequential;
        this.imagePath = imagePath;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.info("Im1v1CoreImpl", "internalUploadAndSendImageMsg error = " + e);
        // The message is rewritten with -1 in place of a percent and sendType 32 before saving, so
        // the stored row and the ERROR event carry the same text.
        msg.msgText = ImageFilter.createImageMessage(imagePath, -1);
        msg.sendType = 32;
        try {
            // Both subscribers are empty consumers, so an asynchronous save error is dropped; only
            // a SQLException thrown by the call itself is logged.
            owner.imDbApi.save1v1Msg(uid, msg).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        } catch (SQLException err) {
            MLog.error("Im1v1CoreImpl", "internalUploadAndSendImageMsg save 1v1 msg error, e = ", err, new Object[0]);
        }
        RxBus.getDefault().post(new SendImageEventArgs(SendImageEventArgs.Type.ERROR, imagePath, msg));

        // Removing the failed message lets the queue move on. For example, with queue [A failed,
        // B, C] and B already uploaded, B is sent and the loop stops at C if C is still uploading.
        if (queued) {
            BlockingQueue queue = (BlockingQueue) owner.sendQueues.get(uid);
            if (!FP.empty(queue)) {
                if (queue.contains(msg)) {
                    queue.remove(msg);
                }
                List list = (List) owner.msgListsByBuddy.get(uid);
                while (!FP.empty(list) && !queue.isEmpty() && list.contains(queue.peek())) {
                    Im1v1MsgInfo polled = (Im1v1MsgInfo) queue.poll();
                    list.remove(polled);
                    owner.sendImageMsg(uid, polled);
                }
            }
        }
    }

    @Override
    public void onResponse(String responseStr) {
        MLog.info("Im1v1CoreImpl", "internalUploadAndSendImageMsg response = " + responseStr + ",immsg id:" + msg.getSeqId());
        msg.msgText = ImageFilter.createImageMessage(responseStr);
        try {
            // Errors from the asynchronous save go to Save1v1ErrorConsumer, which logs them.
            owner.imDbApi.save1v1Msg(uid, msg).subscribe(Functions.emptyConsumer(), new Save1v1ErrorConsumer(this));
        } catch (SQLException e) {
            MLog.error("Im1v1CoreImpl", "save1v1Msg failed.", e, new Object[0]);
        }

        // For example, with queue [A, B], if B finishes first it is parked while A still heads the
        // queue, so nothing is sent. When A finishes, A and then B are sent.
        if (queued && sequential) {
            BlockingQueue queue = (BlockingQueue) owner.sendQueues.get(uid);
            // With a missing or empty queue this branch does nothing, so the message is neither
            // parked nor sent here.
            if (!FP.empty(queue)) {
                List list = (List) owner.msgListsByBuddy.get(uid);
                if (FP.empty(list)) {
                    list = new LinkedList();
                    owner.msgListsByBuddy.put(uid, list);
                }
                list.add(msg);
                // Send queued messages in order, as long as the head's upload has finished
                while (!queue.isEmpty()) {
                    Im1v1MsgInfo top = (Im1v1MsgInfo) queue.peek();
                    if (top != null) {
                        if (list.contains(top)) {
                            Im1v1MsgInfo polled = (Im1v1MsgInfo) queue.poll();
                            list.remove(polled);
                            owner.sendImageMsg(uid, polled);
                        } else {
                            return;
                        }
                    }
                }
                return;
            }
        } else {
            // Unqueued sends, and queued sends that are not sequential, go out as soon as their
            // own upload finishes, in completion order.
            owner.sendImageMsg(uid, msg);
        }
    }
}
