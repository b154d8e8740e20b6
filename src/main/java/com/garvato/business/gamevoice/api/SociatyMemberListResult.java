/*
 * Reply type whose data is a list of MemberItem entries, each holding six String fields.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * 公会成员查询
 */
@DontProguardClass
public class SociatyMemberListResult extends ApiResult<List<SociatyMemberListResult.MemberItem>> {
    /**
     * Declared non-static, so each MemberItem is bound to an enclosing result instance.
     */
    @DontProguardClass
    class MemberItem {
        String nickName;          // 昵称
        String guildMemberId;     // 公会成员id
        String role;              // 角色
        String groupId;           // 分组Id
        String uid;               // 用户id
        String yyId;              // yyid
    }
}
