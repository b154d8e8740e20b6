/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by a registry): only the members the app calls. */
package androidx.databinding;

import java.io.Serializable;

/** A long holder that tells its callbacks when the value changes. */
public class ObservableLong extends BaseObservable implements Serializable {
    private long mValue;

    public ObservableLong(long value) {
        mValue = value;
    }

    public ObservableLong() {
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
