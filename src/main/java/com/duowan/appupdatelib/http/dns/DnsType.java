package com.duowan.appupdatelib.http.dns;

/** How a host is looked up: waiting for the resolver (SYNC) or taking its known answer (ASYNC). */
public enum DnsType {
    SYNC,
    ASYNC
}
