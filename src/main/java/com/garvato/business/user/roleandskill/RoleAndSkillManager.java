/*
 * Declares the role and skill service. A push and observe pair signals changes as a Flowable of
 * Boolean. The request methods each return a Maybe: save and update a single skill, query a user's
 * roles and skills with or without a limit, and batch update entries.
 */
package com.garvato.business.user.roleandskill;

import com.garvato.business.strategy.service.resp.BatchUpdateRoleAndSkillResp;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;
import com.garvato.business.strategy.service.resp.SaveSkillResp;
import com.garvato.business.strategy.service.resp.UpdateSkillResp;
import com.garvato.common.core.CoreService;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface RoleAndSkillManager extends CoreService {

    void pushRoleAndSkillUpdate();

    Flowable<Boolean> observeRoleAndSkillUpdate();


    Maybe<SaveSkillResp> saveSkill(SaveSkillReq.Data data);

    Maybe<UpdateSkillResp> updateSkill(UpdateSkillReq.Data data);

    Maybe<List<QueryRoleAndSkillResp.Info>> queryRoleAndSkillWithLimit(long uid, int limit);

    Maybe<List<QueryRoleAndSkillResp.Info>> queryRoleAndSkill(long uid);

    Maybe<BatchUpdateRoleAndSkillResp> batchUpdateRoleAndSkill(List<BatchUpdateRoleAndSkillReq.Data> list);

}
