/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by a registry): only the members the app calls. */
package androidx.databinding;

/** Told before and after a binding re-runs its bindings; onPreBind answering false holds the pass back. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
