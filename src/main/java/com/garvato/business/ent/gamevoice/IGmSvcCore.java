package com.garvato.business.ent.gamevoice;

import androidx.annotation.NonNull;

import com.garvato.business.ent.IEntClient;
import com.garvato.business.ent.protos.IGmProtocol;
import com.garvato.business.revenue.BaseRevenueRequest;
import com.garvato.business.strategy.YypRequest;
import com.garvato.common.core.CoreService;

import org.json.JSONObject;

/**
 * svc 协议收发
 */
public interface IGmSvcCore extends CoreService {


    /**
     * Last channel state reported by the svc handler.
     */
    IEntClient.SvcConnectState getConnectState();

    /**
     * 发送一条协议消息, sid 取当前频道
     *
     * @param protocol 请求协议
     */
    String sendProtocol(IGmProtocol protocol);

    /**
     * 发送一条协议消息
     *
     * @param protocol 请求协议
     * @param topSid   大sid
     * @param subSid   子sid
     */
    String sendProtocolWithSid(IGmProtocol protocol, long topSid, long subSid);

    /**
     * 发送一条策略协议消息
     */
    String sendYypRequest(@NonNull YypRequest yypRequest);

    /**
     * 发送一条策略协议消息
     *
     * @param topSid 大sid
     * @param subSid 子sid
     */
    String sendYypRequestWithSid(@NonNull YypRequest yypRequest, long topSid, long subSid);

    /**
     * 发送一条JSONObject. JSON
     */
    String sendJsonObject(@NonNull JSONObject jsonObject);

    /**
     * 发送营收请求
     */
    String sendRevenueRequest(@NonNull BaseRevenueRequest request);

}
