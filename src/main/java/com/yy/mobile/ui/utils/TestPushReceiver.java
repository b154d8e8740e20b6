/*
 * Builds a set of sample protobuf messages whenever a broadcast arrives and pushes two of them, a
 * ChatMsgNotice and a PbYypPkGiftTipBC, to PbService observers as if they came from the server.
 * createTimer shares two fields with its interval callback: the subscription, which is created
 * once, and a start flag. Each call toggles the flag to pause or resume a push of PbYypSyTopBC
 * every 5 seconds.
 */
package com.yy.mobile.ui.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.protobuf.GeneratedMessageLite;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.reportlog.YypReportLog;
import com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay;
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Debug receiver that builds sample push protos and feeds some of them to PbService.
 */
public class TestPushReceiver extends BroadcastReceiver {

    /**
     * Holds the interval subscription. While it is non-null, later createTimer calls do not create
     * another one.
     */
    private Disposable disposable;

    /**
     * Read by the interval callback on each tick; while it is false the ticks do nothing.
     */
    private boolean start;

    /**
     * Each call flips start, so the first call begins pushing and the second pauses. Only the
     * first call's message is captured, because later calls skip the subscription setup.
     */
    private void createTimer(GeneratedMessageLite message){
        start = !start;
        if(disposable == null){
            // Ticks are emitted on the io scheduler and delivered on the main thread, so
            // pushToObservers runs on the main thread. The empty error handler swallows errors,
            // which end the stream.
            disposable = io.reactivex.Flowable.interval(5000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) aLong -> {
                if(start){
                    // The message is pushed under the PbYypSyTopBC class key whatever its actual
                    // type, so observers of that class receive it.
                    CoreManager.getCore(PbService.class).pushToObservers(YypRoomPlay.PbYypSyTopBC.class, message);
                }
            }, error -> {

            });
        }
    }

    /**
     * Reads the intent only for logging. Every broadcast rebuilds all the samples from scratch and
     * repeats both pushes.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Sample alert message with ok and cancel buttons, each holding an action string and a
        // label.
        YypView.Alert alert = YypView.Alert.newBuilder()
                .setTitle("测试")
                .setContent("测试弹窗")
                .setOk(YypView.ViewButton.newBuilder().setAction("2333").setText("确认").build())
                .setCancel(YypView.ViewButton.newBuilder()
                        .setAction("yygamevoice://Web/Features/200/Url/https%3A%2F%2Fh5-test.example%2Fstorm-spirit%3Fhalf%3D1")
                        .setAction("233")
                        .setText("取消")
                        .build())
                .build();
        // Minimal toast message carrying only text.
        YypView.Toast toast = YypView.Toast.newBuilder()
                .setText("测试toast")
                .build();
        // Navigate holds only a deep-link url and is nested into bc below instead of being sent on
        // its own.
        YypView.Navigate navigate = YypView.Navigate.newBuilder()
                .setUrl("yygamevoice://Web/Features/200/Url/https%3A%2F%2Fh5-test.example%2Fstorm-spirit%3Fhalf%3D1")
                .build();
        // The payload is the serialized Navigate message, carried as raw bytes in data rather than
        // as a typed field.
        YypView.OpenViewBC bc = YypView.OpenViewBC.newBuilder()
                .setViewScene(0)
                .setViewType(4)
                .setData(navigate.toByteString())
                .build();
        // Logs the "int", "string" and "boolean" extras of the broadcast, falling back to 0, null
        // and false when they are absent.
        MLog.debug("TestPushReceiver", "onReceive,extraInt = " + intent.getIntExtra("int", 0)
                + ",extraString = " + intent.getStringExtra("string")
                + ",extraBoolean = " + intent.getBooleanExtra("boolean", false));

        YypView.PbAppNotice text;
        // The sample app notices share layout fields and differ mainly in jumpUrl, covering
        // several jump-link forms and, in notice7, no jump url at all.
        text = YypView.PbAppNotice.newBuilder()
                .setTitle("错误url")
                .setBackgroundColor("#ffffff")
                .setContext("推送内容")
                .setDuration(5)
                .setHeight(150)
                .setNoticeType("common")
                .setJumpUrl("342；")
                .build();
        // Same object as text; assigning the reference makes no copy.
        YypView.PbAppNotice notice = text;
        YypView.PbAppNotice notice2 = YypView.PbAppNotice.newBuilder()
                .setTitle("内部h5")
                .setBackgroundColor("#ffffff")
                .setContext("推送内容")
                .setDuration(5)
                .setHeight(150)
                .setNoticeType("common")
                .setJumpUrl("https://www.baidu.com")
                .build();
        YypView.PbAppNotice notice3 = YypView.PbAppNotice.newBuilder()
                .setTitle("外部h5")
                .setBackgroundColor("#ffffff")
                .setContext("推送内容")
                .setDuration(5)
                .setHeight(150)
                .setNoticeType("common")
                .setJumpUrl("yygamevoice://Web/Features/100/Url/https%253a%252f%252fwj.qq.com%252fs%252f2843151%252fcbaa%252f")
                .build();
        YypView.PbAppNotice notice4 = YypView.PbAppNotice.newBuilder()
                .setTitle("跳频道")
                .setBackgroundColor("#ffffff")
                .setContext("推送内容")
                .setDuration(5)
                .setHeight(150)
                .setNoticeType("common")
                .setJumpUrl("yygamevoice://channel/1422674125/1422674125")
                .build();
        YypView.PbAppNotice notice5 = YypView.PbAppNotice.newBuilder()
                .setTitle("原生页面 个人主页 我的频道")
                .setBackgroundColor("#ffffff")
                .setContext("推送内容")
                .setDuration(5)
                .setHeight(150)
                .setNoticeType("common")
                .setJumpUrl("yygamevoice://GVJump/Jump/user/my_channels")
                .build();
        // The deep link is put together from a prefix and a formatted path; with the argument 1
        // the query becomes tab_index=1.
        YypView.PbAppNotice notice6 = YypView.PbAppNotice.newBuilder()
                .setTitle("原生页面 寻友tab")
                .setBackgroundColor("#ffffff")
                .setContext("推送内容")
                .setDuration(5)
                .setHeight(150)
                .setNoticeType("common")
                .setJumpUrl("yygamevoice:/" + String.format("/GVJump/Jump/home/main?tab_index=%s", Integer.valueOf(1)))
                .build();
        YypView.PbAppNotice notice7 = YypView.PbAppNotice.newBuilder()
                .setTitle("空连接")
                .setBackgroundColor("#ffffff")
                .setContext("推送内容")
                .setDuration(5)
                .setHeight(150)
                .setNoticeType("common")
                .build();

        //日志提交
        YypReportLog.ReportLogNotice logNotice = YypReportLog.ReportLogNotice.newBuilder()
                .setDateStr("2020_05_09_14_04")
                .setNumber(10)
                .build();

        // Sample top broadcast with an animation asset, duration 5, font color, notes, nickname,
        // gift name, Android action link and avatar. It is the same message type that createTimer
        // pushes.
        YypRoomPlay.PbYypSyTopBC syTopBC = YypRoomPlay.PbYypSyTopBC.newBuilder()
                .setFireType(4)
                .setScope(1)
                .setMediaType(2)
                .setSvga("https://assets.example/10c329038388474090ef8756b3c01da0.svga")
                .setDuration(5L)
                .setFontColor("#FFFFFF")
                .setNotes("魔力红 获得了 丘比特之箭，震惊全场！")
                .setNickname("魔力红")
                .setGiftName("丘比特之箭")
                .setActionUrlAndroid("yygamevoice://Web/Features/0/Url/https%3a%2f%2fwww.baidu.com")
                .setAvatarUrl("https://images.example/weibo/wb-2288e8c1-1e97-4480-8828-f2b2075eeca6?imageview/5/1/w/180/h/180")
                .build();

        // speakMsg holds a JSON object as plain text, with keys text, activityName,
        // actionUrlAndroid, nickname, giftName and three color fields.
        YypView.ChatMsgNotice notice8 = YypView.ChatMsgNotice.newBuilder()
                .setNoticeType(YypView.NoticeType.CLICK_CHAT)
                .setSpeakMsg("{\n"
                        + "    \"text\":\"恭喜 用户昵称一二三四五六七八九十事宜十二十三 在活动名称 获得了礼物名称\",\n"
                        + "    \"activityName\":\"活动名称\",\n"
                        + "    \"actionUrlAndroid\":\"yygamevoice://Web/Features/0/Url/https%3a%2f%2fwww.baidu.com\",\n"
                        + "    \"nickname\":\"用户昵称一二三四五六七八九十事宜十二十三\",\n"
                        + "    \"giftName\":\"礼物名称\",\n"
                        + "    \"highlightTextColor\":\"#E6D49AFF\",\n"
                        + "    \"clickTextColor\":\"#333333\",\n"
                        + "    \"commonTextColor\":\"#CCFFFFFF\"\n"
                        + "}")
                .build();

        // The invite view is kept as a builder and serialized only when it is nested into the PK
        // broadcast below.
        YypRoomPlayPk.ShowPkInviteView.Builder pkInvite = YypRoomPlayPk.ShowPkInviteView.newBuilder()
                .setCountDown(15)
                .setContent("这是测试")
                .setOk(YypRoomPlayPk.PkViewButton.newBuilder().setText("邀请").build())
                .setCancel(YypRoomPlayPk.PkViewButton.newBuilder().setText("取消").build());
        // pkEventType 1, with data holding the serialized ShowPkInviteView bytes.
        YypRoomPlayPk.PbYypPkBC pkBC = YypRoomPlayPk.PbYypPkBC.newBuilder()
                .setPkEventType(1)
                .setData(pkInvite.build().toByteString())
                .build();

        // Maps each mic uid to a sample VIP card. It is filled in the loop below and merged into
        // cardNotice with putAllUserVipCardMap.
        HashMap<Long, YypNoble.UserVipCard> tempMap= new HashMap<>();
        YypRecommend.PbValuableUserTagNotice.Builder body = YypRecommend.PbValuableUserTagNotice.newBuilder();
        // Current mic list from TemplateCore. The loop runs once per mic, so an empty list leaves
        // both maps empty.
        List<YypTemplateMic.Mic> micList = CoreManager.getCore(TemplateCore.class).getAllMics();
        for(YypTemplateMic.Mic mic : micList){
            // Only positive uids get entries, so slots with uid 0 or below are skipped. A uid that
            // appears twice overwrites its earlier entries in both maps.
            if(mic.getUid() > 0){
                // roomId is the current top sid read at the moment the broadcast is handled.
                tempMap.put(mic.getUid(),YypNoble.UserVipCard.newBuilder()
                        .setCardId(1)
                        .setRoomId(CoreManager.getGameVoiceSupport().getCurrentTopSid())
                        .setUid(mic.getUid())
                        .setCardName("123")
                        .setChannelId("M6102025")
                        .setChatBgColor("#26000000")
                        .setChatBgImgUrl("https://assets.example/9b9074d61805459492eef643c4e218fe.png")
                        .setMiniImgUrl("https://assets.example/9b9074d61805459492eef643c4e218fe.png")
                        .setCardId(1)
                        .setBgImgUrl("https://assets.example/9b9074d61805459492eef643c4e218fe.png")
                        .build());

                // Each qualifying uid also gets a gold ValuableTag in the body builder, which
                // becomes userUrlNotice after the loop.
                body.putUserValuableTagMap(mic.getUid(),YypRecommend.ValuableTag.newBuilder()
                        .setValuableName("444")
                        .setValuableType(YypRecommend.ValuableType.gold)
                        .setValuableIcon("https://assets.example/fc9b5ba0d3384abc9138718b99d84fda.png")
                        .build());
            }
        }
        // cardNotice holds every card collected in the loop.
        YypNoble.PbUserVipCardsNotice cardNotice = YypNoble.PbUserVipCardsNotice.newBuilder()
                .putAllUserVipCardMap(tempMap)
                .build();

        YypRecommend.PbValuableUserTagNotice userUrlNotice = body.build();
        // Sample red packet broadcast with a countdown and a diversion id.
        MobservDiversion.YypChannelRedPacketBC channelRedPacket = MobservDiversion.YypChannelRedPacketBC.newBuilder()
                .setCountDown(5345L).setDiversionId(54321)
                .build();
        // Group-enter broadcast in RUNNING status with a prop id; its companion QR code broadcast
        // follows.
        MobservDiversion.YypSendAllMicToEnterGroupBC allHasGroupBC = MobservDiversion.YypSendAllMicToEnterGroupBC.newBuilder().setPropId(270006).setStatus(MobservDiversion.SendAllMicToEnterGroupStatus.RUNNING).build();
        MobservDiversion.YypSendAllMicToEnterGroupQRCodeBC qRCodeBC =
                MobservDiversion.YypSendAllMicToEnterGroupQRCodeBC.newBuilder()
                        .setQRCodeUrl("http://logo.example/hdlogo/640640/640/2158001195/00/2158001195/u2158001195Cug9cR_.jpg")
                        .build();
        // The first of the two messages delivered, sent to PbService observers registered for
        // ChatMsgNotice.
        CoreManager.getCore(PbService.class).pushToObservers(YypView.ChatMsgNotice.class, notice8);

        // Gift tip with text, gift id 270097 and duration 10, delivered right after the chat
        // notice under its own class key.
        YypRoomPlayPk.PbYypPkGiftTipBC tipTxt = YypRoomPlayPk.PbYypPkGiftTipBC.newBuilder().setTipTxt("送出包裹里的年度票可为主播助力").setGiftId(270097).setDuration(10).build();
        CoreManager.getCore(PbService.class).pushToObservers(YypRoomPlayPk.PbYypPkGiftTipBC.class, tipTxt);
    }
}
