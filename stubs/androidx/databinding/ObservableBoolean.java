/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by a registry): only the members the app calls. */
package androidx.databinding;

import java.io.Serializable;

/** A boolean holder that tells its callbacks when the value changes. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
