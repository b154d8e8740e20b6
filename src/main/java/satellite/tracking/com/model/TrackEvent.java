package satellite.tracking.com.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One tracked event: app start, foreground and background, activity and fragment enter and leave,
 * view clicks, custom events. The trace types are the ones EventBatcher.describeEventType names.
 */
public class TrackEvent {
    public static final int TYPE_APP_INIT = 1;
    public static final int TYPE_ACTIVITY_ENTER = 20;
    public static final int TYPE_ACTIVITY_LEAVE = 21;
    public static final int TYPE_VIEW_CLICK = 30;
    public static final int TYPE_FRAGMENT_ENTER = 40;
    public static final int TYPE_FRAGMENT_LEAVE = 41;
    public static final int TYPE_BACKGROUND = 60;
    public static final int TYPE_FOREGROUND = 61;
    public static final int TYPE_CUSTOM = 80;

    private final int traceType;
    private final long timestamp;
    private int seqNo;
    private long relativeTime;
    private String activityName;
    private String fragmentName;
    private String viewPath;
    private String extra;

    public TrackEvent(int traceType) {
        this(traceType, System.currentTimeMillis());
    }

    public TrackEvent(int traceType, long timestamp) {
        this.traceType = traceType;
        this.timestamp = timestamp;
    }

    public int getTraceType() {
        return traceType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public long getRelativeTime() {
        return relativeTime;
    }

    public void setRelativeTime(long relativeTime) {
        this.relativeTime = relativeTime;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public String getViewPath() {
        return viewPath;
    }

    public void setViewPath(String viewPath) {
        this.viewPath = viewPath;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** Takes the page (activity and fragment) of the parent event this one happened on. */
    public void merge(TrackEvent parent) {
        if (parent == null) {
            return;
        }
        if (activityName == null) {
            activityName = parent.activityName;
        }
        if (fragmentName == null) {
            fragmentName = parent.fragmentName;
        }
    }

    public boolean isSameActivity(TrackEvent other) {
        return other != null && activityName != null && activityName.equals(other.activityName);
    }

    public boolean isSameFragment(TrackEvent other) {
        return other != null && fragmentName != null && fragmentName.equals(other.fragmentName);
    }

    /** The event's fields by name, as they are reported. */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(traceType));
        map.put("ts", String.valueOf(timestamp));
        map.put("seq", String.valueOf(seqNo));
        map.put("rt", String.valueOf(relativeTime));
        if (activityName != null) {
            map.put("act", activityName);
        }
        if (fragmentName != null) {
            map.put("frag", fragmentName);
        }
        if (viewPath != null) {
            map.put("view", viewPath);
        }
        if (extra != null) {
            map.put("extra", extra);
        }
        return map;
    }

    @Override
    public String toString() {
        return "TrackEvent" + toMap();
    }
}
