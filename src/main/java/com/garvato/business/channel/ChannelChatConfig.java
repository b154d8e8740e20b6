/*
 * Keeps the channel chat text and ticket switches in one lazily created shared instance and
 * refreshes them from the data switch endpoint. requestConfig sends typeKey "channelchat" only
 * when more than two minutes have passed since lastRequestTime. ChatConfigResponseHandler then
 * receives the parsed model on the Android main thread and writes the flags and timestamp back
 * here.
 */
package com.garvato.business.channel;

import android.annotation.SuppressLint;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.UrlConfig;
import com.garvato.business.channel.model.ChannelChatModel;

import app.http.HttpRequester;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class ChannelChatConfig {
    /**
     * Both flags stay false until a response with code 0 and a switch value of 1 sets them.
     */
    public boolean chatTextEnabled = false;
    public boolean chatTicketEnabled = false;
    /**
     * Written by the response handler when a reply arrives, not when a request is sent; 0 lets the
     * first call through.
     */
    public long lastRequestTime = 0;

    private static ChannelChatConfig instance;
    private ChannelChatConfig() {

    }
    public static ChannelChatConfig getInstance() {
        if (instance == null) {
            synchronized (ChannelChatConfig.class) {
                if (instance == null) {
                    instance = new ChannelChatConfig();
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void requestConfig() {
        // 接口限频(每2min调用一次系统开关)
        if (System.currentTimeMillis() - lastRequestTime > 2 * 60 * 1000) {
            String url = UrlConfig.dataSwitchUrl;
            Map<String, String> p = new HashMap<>();
            p.put("typeKey", "channelchat");
            HttpRequester
                    //获取HttpRequester实例
                    .getInstance()
                    // 访问接口
                    .request(url, p, ChannelChatModel.class)
                    //切换到Android主线程处理结果(RxJava)
                    .observeOn(AndroidSchedulers.mainThread())
                    // 回调接口(RxJava)
                    .subscribe(new ChatConfigResponseHandler(this));
        } else {
            MLog.info("ChannelChatConfig", "reqChannelChatConfig is return");
        }
    }
}
