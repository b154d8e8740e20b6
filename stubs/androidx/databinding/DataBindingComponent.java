/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by a registry): the component
   interface that the data-binding compiler would generate for the app's instance binding adapters. */
package androidx.databinding;

import com.yy.mobile.ui.widget.dialog.userinfo.ImageViewBinding;

public interface DataBindingComponent {
    ImageViewBinding getImageViewBinding();
}
