/*
 * Callback contract for sociaty team requests. Each callback carries a CoreError plus the sid or
 * countersign the request was made with, so listeners can match each reply to its request.
 */
package com.garvato.business.sociaty;

import com.garvato.business.sociaty.vo.SociatyTeam;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.ICoreClient;

public interface ISociatyApiClient extends ICoreClient {

    /**
     * 根据 sid 获取团队信息回调
     */
    void onGetTeamBySid(CoreError error, SociatyTeam team, long reqSid);

    /**
     * 获取团队成员头像数据回调
     * @param error 成功时为 null
     */
    void onGetTeamMembersIcon(CoreError error, long reqCountersign, String data);
}
