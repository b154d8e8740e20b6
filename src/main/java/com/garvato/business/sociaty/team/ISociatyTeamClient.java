/*
 * Callback contract for team requests: team creation and team lookup results, both reported with a
 * CoreError, and a one-to-one invite message sent to a friend.
 */
package com.garvato.business.sociaty.team;

import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.sociaty.vo.SociatyTeam;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.ICoreClient;

/**
 * 群组模块 组队模块回调
 *
 */
public interface ISociatyTeamClient extends ICoreClient {

    /**
     * @param requestFlag 编号,业务方向请求与回调的对应标识，请求传入，回调传出
     * @param error       错误类，为空时代表请求正常返回，否则就是失败
     * @param data        详细的响应数据
     */
    void onCreateTeam(String requestFlag, CoreError error, SociatyTeam data);

    void onGetTeam(CoreError error, SociatyTeam data, long top);

    void onSendInviteTeamMsg2Friend(Im1v1MsgInfo data);
}
