/*
 * Holds the data of one medal on the user card: icon URL, label, jump URL, display order and medal
 * id, each as a bindable field. The shorter constructors chain to the full one with medalId and
 * order 0. equals treats two entries as the same when icon, label, jump URL and id match, ignoring
 * order.
 */
package com.yy.mobile.ui.widget.dialog.userinfo;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class UserMedalViewModel extends BaseObservable implements Cloneable {

    public final ObservableField<String> medalIcon = new ObservableField<>();

    public final ObservableField<String> medalStr = new ObservableField<>();

    public final ObservableField<String> jumpUrl = new ObservableField<>();

    public final ObservableField<Integer> order = new ObservableField<>(0);

    public final ObservableField<Long> medalId = new ObservableField<>(0L);

    /**
     * The first argument is stored in medalIcon as given; the callers shown pass image URLs.
     */
    public UserMedalViewModel(String medalIconResId, String medalStr, String jumpUrl) {
        this(medalIconResId, medalStr, jumpUrl, 0);
    }

    public UserMedalViewModel(String medalIconResId, String medalStr, String jumpUrl, long medalId) {
        this(medalIconResId, medalStr, jumpUrl, medalId, 0);
    }

    public UserMedalViewModel(String medalIconResId, String medalStr, String jumpUrl, long medalId, Integer order) {
        this.medalIcon.set(medalIconResId);
        this.medalStr.set(medalStr);
        this.jumpUrl.set(jumpUrl);
        this.order.set(order);
        this.medalId.set(medalId);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }


    /**
     * Calls get() on each field of both objects, so all four must be set.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof UserMedalViewModel) {
            UserMedalViewModel vm = (UserMedalViewModel) obj;
            return medalIcon.get().equals(vm.medalIcon.get()) && medalStr.get().equals(vm.medalStr.get())
                    && jumpUrl.get().equals(vm.jumpUrl.get()) && medalId.get().equals(vm.medalId.get());
        }
        return super.equals(obj);
    }

    /**
     * Unboxes medalId for refreshShowMedal's comparison with the score medal ids.
     */
    long getMedalId(){
        return medalId.get();
    }

    public interface OnMedalItemClickListener {
        void onItemClick(String medalClickUrl, long medalId);
    }
}
