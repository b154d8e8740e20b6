/*
 * Supplies a fresh ImageViewBinding per call, which is needed because its loadImage adapter is an
 * instance method.
 */
package com.yy.mobile.ui.widget.dialog.userinfo;

import androidx.databinding.DataBindingComponent;

public class UserInfoDialogComponent implements DataBindingComponent {
    @Override
    public ImageViewBinding getImageViewBinding() {
        return new ImageViewBinding();
    }
}
