/*
 * Declares the text view and the bindable view model for the no-channel row. The subclass below
 * maps the layout, passes the text view in and stores the view model.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.profile.user.item.NoChannelViewModel;

  public abstract class ItemNoChannelBindBinding extends ViewDataBinding {
    
        @NonNull
        public final TextView emptyChannel;
      
    
      
        /**
         * Marks mViewModel as the layout's variable; the subclass's setViewModel assigns it.
         */
        @Bindable
        protected NoChannelViewModel mViewModel;
    
    
    /**
     * _localFieldCount is the number of observables the subclass watches; the implementation below
     * passes 0.
     */
    protected ItemNoChannelBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView emptyChannel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
          this.emptyChannel = emptyChannel;
    }
}
