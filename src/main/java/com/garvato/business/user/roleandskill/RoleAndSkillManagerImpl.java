/*
 * Each call wraps its arguments in a YypRequest subclass and sends it through
 * YypRequestCenter.sendPbRequest. Update notifications go through RxUtils under one string key, so
 * the push and observe methods must keep the same key. Only the query path checks the response
 * code; save, update and batch update return the response unchanged.
 */
package com.garvato.business.user.roleandskill;

import com.yy.mobile.util.RxUtils;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.resp.BatchUpdateRoleAndSkillResp;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;
import com.garvato.business.strategy.service.resp.SaveSkillResp;
import com.garvato.business.strategy.service.resp.UpdateSkillResp;
import com.garvato.common.core.CoreClientBase;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleAndSkillManagerImpl extends CoreClientBase implements RoleAndSkillManager {

    @Override
    public void pushRoleAndSkillUpdate() {
        // True is only a signal value; observers learn that something changed, not what changed.
        RxUtils.instance().push("k_role_and_skill_update", true);
    }

    @Override
    public Flowable<Boolean> observeRoleAndSkillUpdate() {
        return RxUtils.instance().addObserver("k_role_and_skill_update");
    }

    @Override
    public Maybe<List<QueryRoleAndSkillResp.Info>> queryRoleAndSkillWithLimit(long uid, int limit) {
        QueryRoleAndSkillReq req = new QueryRoleAndSkillReq();
        req.setData(new QueryRoleAndSkillReq.Data(uid, limit));

        Maybe<QueryRoleAndSkillResp> observable = YypRequestCenter.getInstance().sendPbRequest(req);
        // Only rescode "0" yields the data; any other code completes empty.
        return observable.flatMap(resp -> {
            if ("0".equals(resp.getRescode())) {
                return Maybe.just(resp.getData());
            } else {
                return Maybe.empty();
            }
        });
    }

    @Override
    public Maybe<List<QueryRoleAndSkillResp.Info>> queryRoleAndSkill(long uid) {
        // Delegates with limit 0, the same value the one-argument QueryRoleAndSkillReq.Data
        // constructor leaves in place.
        return queryRoleAndSkillWithLimit(uid, 0);
    }


    @Override
    public Maybe<BatchUpdateRoleAndSkillResp> batchUpdateRoleAndSkill(List<BatchUpdateRoleAndSkillReq.Data> list) {
        BatchUpdateRoleAndSkillReq req = new BatchUpdateRoleAndSkillReq();

        // The batch payload is a one-entry map whose "list" key holds the caller's list.
        Map<String, List<BatchUpdateRoleAndSkillReq.Data>> map = new HashMap<>();
        map.put("list", list);
        req.setData(map);

        return YypRequestCenter.getInstance().sendPbRequest(req);
    }

    @Override
    public Maybe<SaveSkillResp> saveSkill(SaveSkillReq.Data dataReq) {
        SaveSkillReq req = new SaveSkillReq();
        req.setData(dataReq);
        // The response is returned without a rescode check, so callers must inspect the result
        // themselves.
        return YypRequestCenter.getInstance().sendPbRequest(req);
    }

    @Override
    public Maybe<UpdateSkillResp> updateSkill(UpdateSkillReq.Data dataReq) {
        UpdateSkillReq req = new UpdateSkillReq();
        req.setData(dataReq);
        return YypRequestCenter.getInstance().sendPbRequest(req);
    }

}
