/*
 * Service contract for requesting a team's member avatar data; the implementation shown delivers
 * results through ISociatyApiClient.
 */
package com.garvato.business.sociaty;

import com.garvato.common.core.CoreService;

import java.util.List;

public interface ISociatyTeamApi extends CoreService {

    /**
     * 请求队员头像数据
     */
    void requestTeamMembersIcon(long uid, long countersign, List<Long> uids);
}
