/*
 * Pairs a channel string with a tab index; the fields are public and also have accessors, and both
 * paths read the same value.
 */
package com.garvato.business.config.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class DefaultTabConfig
{

    public String channel;

    /**
     * An int, so it defaults to 0 when never set.
     */
    public int tab;

    public String getChannel() {
        return channel;
    }

    public int getTab() {
        return tab;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
