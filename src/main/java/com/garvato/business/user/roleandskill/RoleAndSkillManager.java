package com.garvato.business.user.roleandskill;

import com.garvato.business.strategy.service.resp.BatchUpdateRoleAndSkillResp;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;
import com.garvato.business.strategy.service.resp.SaveSkillResp;
import com.garvato.business.strategy.service.resp.UpdateSkillResp;
import com.garvato.common.core.CoreService;

import io.reactivex.g_2;
import io.reactivex.l;

import java.util.List;

/**
 * Role and skill requests, plus a broadcast of updates between observers.
 */
public interface RoleAndSkillManager extends CoreService {

    /**
     * Emits true under "k_role_and_skill_update" to anyone observing.
     */
    void pushRoleAndSkillUpdate();

    /**
     * Receives values pushed by pushRoleAndSkillUpdate.
     */
    g_2<Boolean> observeRoleAndSkillUpdate();


    l<SaveSkillResp> saveSkill(SaveSkillReq.Data data);

    l<UpdateSkillResp> updateSkill(UpdateSkillReq.Data data);

    l<List<QueryRoleAndSkillResp.Info>> queryRoleAndSkillWithLimit(long uid, int limit);

    /**
     * Same as queryRoleAndSkillWithLimit with a limit of 0.
     */
    l<List<QueryRoleAndSkillResp.Info>> queryRoleAndSkill(long uid);

    l<BatchUpdateRoleAndSkillResp> batchUpdateRoleAndSkill(List<BatchUpdateRoleAndSkillReq.Data> list);

}
