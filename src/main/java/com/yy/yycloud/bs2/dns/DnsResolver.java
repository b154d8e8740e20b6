package com.yy.yycloud.bs2.dns;

import java.util.List;

/** Resolves a storage host to the addresses requests may go to. */
public interface DnsResolver {
    List<String> resovle(String host);
}
