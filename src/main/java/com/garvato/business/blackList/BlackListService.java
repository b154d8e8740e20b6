/*
 * Declares blacklist operations on user ids: adding one, syncing a set, removing a list under a
 * request id, and checking membership.
 */
package com.garvato.business.blackList;

import com.garvato.common.core.CoreService;

import java.util.Collection;
import java.util.List;

/**
 * 黑名单相关
 */
public interface BlackListService extends CoreService {
     void addToBlackList2(long uid);
     void syncBlackList(Collection<Long> blackUidSet);
     void removeFromBlackList(List<Long> uids, int reqId);
     void isInBlackList(long uid);
}
