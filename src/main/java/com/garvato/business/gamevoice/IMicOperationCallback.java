package com.garvato.business.gamevoice;

/**
 * 上下麦，排麦的callback
 */
public interface IMicOperationCallback {
    /**
     * @param isSuccess      api 请求成功
     * @param operateUid     操作返回uid
     * @param operateSubSid  操作中的子频道
     * @param operateTopSid  操作中的顶级频道
     * @param targetTopSid   操作中转向的顶级频道
     * @param targetSubSid   操作中转向的子频道
     * @param myCurrentState 操作后uid 当前的状态
     */
    void onResult(boolean isSuccess, long operateUid, long operateSubSid, long operateTopSid, long targetTopSid,
                  int targetSubSid, int myCurrentState);
}
