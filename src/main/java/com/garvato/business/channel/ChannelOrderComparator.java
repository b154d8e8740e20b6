/*
 * Sorts ChannelInfo by order descending: orders 3 and 5 give 5 - 3 = 2, which places 5 first.
 * Equal orders compare as 0.
 */
package com.garvato.business.channel;

import java.util.Comparator;

final class ChannelOrderComparator implements Comparator<ChannelInfo> {
    @Override
    public int compare(ChannelInfo lhs, ChannelInfo rhs) {
        if (lhs.order != rhs.order) { // 按照order倒序
            return rhs.order - lhs.order;
        } else {
            return 0;
        }
    }
}
