/*
 * Carries the entries chosen in the @-mention flow from AtSubmitAction to RxBus subscribers.
 */
package com.yy.mobile.ui.home.moment.post;

import com.yy.mobile.ui.component.IEntryItem;

import java.util.List;

public class AtSubmitActionEvent {
    public List<IEntryItem> items;

    public AtSubmitActionEvent(List<IEntryItem> items) {
        this.items = items;
    }
}
