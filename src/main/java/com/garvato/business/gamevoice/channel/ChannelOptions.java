/*
 * Mutable data holder with two role flags, two strings and an active flag.
 */
package com.garvato.business.gamevoice.channel;

public class ChannelOptions {
    public boolean isPrimary;
    public boolean isSecondary;

    public String textValue;
    public String textExtra;
    public boolean isActive;
}
