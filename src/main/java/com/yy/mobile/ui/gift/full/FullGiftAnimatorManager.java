/*
 * Hands full-screen gift effects to a FullAnimatorQueue, and all of them are drawn by one
 * FullGiftAnimatorCreator. Big-gift messages go to BigPropStore first, and a SvgaTask joins the
 * queue only from the store's success callback; other tasks can be added directly. Each SvgaTask
 * starts the creator, and its finish, reached from the SVGA callback or from an early exit, hides
 * the view before passing control back to the queue.
 */
package com.yy.mobile.ui.gift.full;

import android.app.Activity;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.svga.BigPropCallback;
import com.garvato.business.prop.svga.BigPropProxy;
import com.garvato.business.prop.svga.BigPropStore;
import com.garvato.business.prop.FullAnimatorQueue;
import com.garvato.business.prop.FullAnimatorTask;
import com.garvato.business.revenue.UsedMessage;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;

public class FullGiftAnimatorManager {

    private static final String TAG = "FullGiftAnimatorManager";
    private FullAnimatorQueue queue = new FullAnimatorQueue();
    private WeakReference<ViewGroup> mFullAnimatorContainer = new WeakReference<>(null);
    private FullGiftAnimatorCreator mFullGiftAnimatorCreator;

    class SvgaTask extends FullAnimatorTask {
        private UsedMessage usedMessage;
        /**
         * Weak so a queued task does not keep the creator alive; the manager holds the strong
         * reference.
         */
        private WeakReference<FullGiftAnimatorCreator> creatorWeakReference;

        SvgaTask(UsedMessage usedMessage, FullGiftAnimatorCreator creator) {

            this.usedMessage = usedMessage;
            creatorWeakReference = new WeakReference<>(creator);
        }

        private boolean isMe(UsedMessage usedMessage) {
            return CoreManager.getAuthCore().getUserId() == usedMessage.uid;
        }

        @Override
        public int getPriority() {
            // Messages sent by the signed-in user, where uid equals the auth core's user id, get
            // priority 100; everyone else's get 50.
            return isMe(usedMessage) ? 100 : 50;
        }

        @Override
        public void start() {

            // If the creator has been collected, the task ends at once without showing anything.
            if (creatorWeakReference.get() == null) {
                finish();
                return;
            }

            // A Boolean that may be null; null or false falls through to the pre-parsed entity
            // path below.
            Boolean useNew = BigPropProxy.INSTANCE.getUseNew();
            if (useNew != null && useNew) {
                MLog.debug(TAG, "startSvga");
                creatorWeakReference.get().startSvga(usedMessage, new SVGACallback() {

                    @Override
                    public void onFinished() {
                        SvgaTask.this.finish();
                    }

                    @Override
                    public void onPause() {
                        // A paused animation is handled the same as a finished one and ends the
                        // task.
                        SvgaTask.this.finish();
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
                return;
            }

            // Looks up the parsed entity by the fullscreen key; a miss logs the prop and ends the
            // task.
            SVGAVideoEntity videoItem = BigPropStore.getInstance()
                    .getEntity(usedMessage.fullscreen);
            if (videoItem == null) {
                MLog.error(TAG, "getSVGAVideoEntityById is null propId: %s" +
                                "  propName: %s",
                        usedMessage.propsId, usedMessage.propName);
                finish();
                return;
            }
            creatorWeakReference.get().startFullSGVAAnimation(usedMessage, videoItem, new SVGACallback() {

                @Override
                public void onFinished() {
                    SvgaTask.this.finish();
                }

                @Override
                public void onPause() {
                    SvgaTask.this.finish();
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int frame, double percentage) {
                }
            });
        }

        @Override
        public void finish() {

            // Hides the shared view before super.finish; hide leaves the view in the container for
            // the next createView to replace.
            if (creatorWeakReference.get() != null) {
                creatorWeakReference.get().hide();
            }

            super.finish();
        }
    }

    private BigPropCallback mIAddBigPropListener = new BigPropCallback() {

        @Override
        public void onSuccess(UsedMessage usedMessage) {
            MLog.info(TAG, "AddBigPropListener success: %s", usedMessage);

            // Tasks are created only after the store reports success; onFailed just logs, so
            // failed props never reach the queue.
            queue.addTask(new SvgaTask(usedMessage, mFullGiftAnimatorCreator));
        }

        @Override
        public void onFailed(UsedMessage usedMessage) {
            MLog.info(TAG, "AddBigPropListener onFailed: %s", usedMessage);
        }
    };


    public void addBigGiftInfo(UsedMessage usedMessage) {
        if (usedMessage == null) {
            return;
        }
        MLog.debug(TAG, "addBigGiftInfo[] ,usedMessage = " + usedMessage.toString());

        BigPropStore.getInstance().addBigProp(usedMessage, mIAddBigPropListener);
    }

    public FullGiftAnimatorManager(Activity context, ViewGroup parent) {
        mFullGiftAnimatorCreator = new FullGiftAnimatorCreator(context, parent);
        mFullAnimatorContainer = new WeakReference<>(parent);
    }

    public void addFullAnimator(FullAnimatorTask task) {
        queue.addTask(task);
    }

    public void onDestroy() {
        // Clears the container's children first, then drops the queued tasks.
        mFullGiftAnimatorCreator.onDestroy();
        queue.clearTasks();
        MLog.info(TAG, "onDestroy");
    }

    public ViewGroup getFullAnimatorContainer() {
        return mFullAnimatorContainer.get();
    }
}
