/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by a registry): only the members the app calls. */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** Binding adapter for a CompoundButton's checked state; leaves it alone when unchanged, so no listener fires. */
public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
