/*
 * Queues tracked events and hands them out in order. track stamps each event with its gap from the
 * previous one and enqueues it. enqueue drains the whole queue once it reaches batchSize, and a
 * repeating FlushTask drains whatever remains on a timer. Draining gives each event a sequence
 * number and schedules an UploadEventTask on the same single-thread scheduler, which passes the
 * event to the upload listener. The pending queue is guarded by lock, which FlushTask shares,
 * while separate activity and fragment stacks let callers merge an event into the innermost open
 * screen.
 */
package satellite.yy.com.device;

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.Stack;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import satellite.tracking.com.model.TrackEvent;

/**
 * 事件打包模块，将收集到的事件按顺序打包通过统一的接口发送出去
 * 
 */
public class EventBatcher {
    /**
     * Threshold that triggers a full drain in enqueue; a value of 1 dispatches every event as soon
     * as it is added.
     */
    final private int batchSize;

    private long flushIntervalMillis;

    private Runnable flushTask;

    private ScheduledFuture flushFuture;

    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Guarded by lock; FlushTask drains it directly.
     */
    LinkedList<TrackEvent> pending = new LinkedList<>();

    /**
     * Open activity events pushed by pushActivityEvent; the top is the parent used by attachParent
     * when no fragment is open.
     */
    private Stack<TrackEvent> activityStack = new Stack<>();

    private Stack<TrackEvent> fragmentStack = new Stack<>();

    /**
     * Sequence numbers start at 0 and continue across all drains.
     */
    private AtomicInteger sequenceCounter = new AtomicInteger();

    /**
     * Read on the scheduler thread by UploadEventTask; events dispatched while it is null are not
     * uploaded.
     */
    TrackEventUploadListener uploadListener;

    /**
     * Zero-length array used only as a monitor, shared with FlushTask.
     */
    byte[] lock = new byte[0];

    /**
     * timestamp of last event sent
     */
    long lastEventTime;

    /**
     * The timer starts before batchSize is set; a non-positive interval starts no timer, so
     * enqueue skips the reset and only the size threshold drains.
     */
    public EventBatcher(long flushIntervalMillis, int batchSize) {
        startFlushTimer(flushIntervalMillis);
        this.batchSize = batchSize;
    }

    /**
     * 将关注的事件附加到父节点
     */
    public void attachParent(TrackEvent event) {
        // An open fragment takes precedence over its activity as the parent.
        if (!fragmentStack.isEmpty()) {
            event.merge(fragmentStack.peek());
        } else if (!activityStack.isEmpty()) {
            event.merge(activityStack.peek());
        }
    }

    /**
     * 从 activity 事件栈中弹出，并不一定弹出，要考虑到很多事件
     */
    @Nullable
    public TrackEvent popActivityEvent(TrackEvent event) {
        // Pops only when the top matches, so an event for a screen that is not on top leaves the
        // stack unchanged and returns null.
        if (!activityStack.isEmpty() && activityStack.peek().isSameActivity(event)) {
            return activityStack.pop();
        }
        return null;
    }

    @Nullable
    public TrackEvent popFragmentEvent(TrackEvent event) {
        if (!fragmentStack.isEmpty() && fragmentStack.peek().isSameFragment(event)) {
            return fragmentStack.pop();
        }
        return null;
    }

    public void pushActivityEvent(TrackEvent event) {
        activityStack.push(event);
    }

    public void pushFragmentEvent(TrackEvent event) {
        fragmentStack.push(event);
    }

    /**
     * send out a tracing event asynchronously and blindly
     */
    void dispatchEvent(TrackEvent trackEvent) {
        trackEvent.setSeqNo(sequenceCounter.getAndIncrement());
        // Uploads run on the scheduler thread, not the caller's, one at a time.
        this.scheduler.schedule(new UploadEventTask(this, trackEvent), 0, TimeUnit.MILLISECONDS);
    }

    /**
     * startup flush timer
     */
    private void startFlushTimer(long flushIntervalMillis) {
        this.flushIntervalMillis = flushIntervalMillis;
        /** if timer scheduled already, do nothing */
        if (flushFuture == null && flushIntervalMillis > 0) {
            flushTask = new FlushTask(this);
            flushFuture = this.scheduler.scheduleAtFixedRate(flushTask, 0, flushIntervalMillis, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * add an event to the pending queue, flushing when the batch size is
     * reached
     */
    void enqueue(TrackEvent trackEvent) {
        synchronized (lock) {
            /** reset the flush timer */
            if (flushFuture != null) {
                // Restarting the timer on every event means the periodic flush waits a full
                // interval after the latest event.
                flushFuture.cancel(false);
                // cancel(false) does not stop a FlushTask already waiting on lock, so it may still
                // drain just after this method releases the lock.
                flushFuture = scheduler.scheduleAtFixedRate(flushTask, flushIntervalMillis, flushIntervalMillis, TimeUnit.MILLISECONDS);
            }
            pending.add(trackEvent);
            /** if batchSize reached, flush */
            if (pending.size() >= batchSize) {
                // Peek-then-poll continues until the queue is empty and sends events oldest first.
                for (TrackEvent trackEvent1 = pending.peek(); trackEvent1 != null; trackEvent1 = pending.peek()) {
                    dispatchEvent(pending.poll());
                }
            }
        }

    }

    /**
     * track events, record the time relative to the previous event, and pack
     * multiple events for performance
     */
    public void track(TrackEvent event) {
        // The first event has no predecessor, so its relative time is left unset.
        if (lastEventTime != 0) {
            // E.g. timestamps 1000 then 1250 give the second event a relative time of 250.
            event.setRelativeTime(event.getTimestamp() - lastEventTime);
        }
        lastEventTime = event.getTimestamp();
        enqueue(event);
    }

    public void setUploadListener(TrackEventUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * Labels trace type codes for the upload log line; any code not listed gets the default label.
     */
    String describeEventType(int traceType) {
        String result = "";
        switch (traceType) {
            case 1:
                result = "应用初始化";
                break;
            case 60:
                result = "切后台";
                break;
            case 61:
                result = "切前台";
                break;
            case 20:
                result = "activity 进场";
                break;
            case 21:
                result = "activity 退场";
                break;
            case 40:
                result = "fragment 进场";
                break;
            case 41:
                result = "fragment 退场";
                break;
            case 30:
                result = "view 点击";
                break;
            case 80:
                result = "自定义";
                break;
            default:
                result = "玩我？";
                break;
        }
        return result;
    }
}
