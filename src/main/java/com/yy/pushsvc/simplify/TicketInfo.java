package com.yy.pushsvc.simplify;

/** The account bound to push (uid), with the app's ticket for it and the ticket's type. */
public class TicketInfo {
    public String uid;
    public int tickType;
    public String appTicket;

    public TicketInfo(String uid, int tickType, String appTicket) {
        this.uid = uid;
        this.tickType = tickType;
        this.appTicket = appTicket;
    }

    @Override
    public String toString() {
        return "TicketInfo{uid=" + uid + ", tickType=" + tickType + "}";
    }
}
