/*
 * Sends image and emoji messages to the current channel in two stages: the file is first uploaded
 * through Bs2Uploader, and the broadcast happens only in onUploadFinish. sendImageMessage builds a
 * message locally, returns it at once, and uploads under a name derived from its timestamp.
 * sendFaceMsg uploads a bitmap and parks its EmojiBcInfo in pendingEmojiInfos under the upload
 * key. onUploadFinish tells the two apart by key, sends the content, caches the
 * content-to-local-path pair for images and files a report. The path cache is emptied on every
 * channel change.
 */
package com.garvato.business.gamevoice;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.yy.mobile.cache.StringLruCache;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.report.ReportItem;
import com.garvato.business.report.ReportManager;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.bs2.Bs2Uploader;
import com.garvato.common.bs2.IUploadBS2Client;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ImgServiceUrlUtil;
import com.ixnofen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChannelMessageCoreImpl extends CoreClientBase implements EmojiCore {

    /**
     * Applied to the shared ImgServiceUrlUtil right before each convert, so conversions here use
     * 300 whatever an earlier caller set.
     */
    private int thumbnailSize = 300;
    //key: 图片消息内容, value: 本地路径
    private StringLruCache<String, String> imageUrlCache = new StringLruCache<>(1024*100);

    //<上传key, EmojiBcInfo>
    private Map<String, EmojiBcInfo> pendingEmojiInfos = new HashMap<>();

    /**
     * Registration wires onChannelChanged and onUploadFinish to their events; without it, finished
     * uploads would never be broadcast.
     */
    public ChannelMessageCoreImpl() {
        CoreManager.registerAnnotatedClient(this);
    }

    private String convertToImgServiceUrl(String url){

        MLog.debug(this, "before IMP Service with image, url:%s", url);

        ImgServiceUrlUtil urlUtil = ImgServiceUrlUtil.getInstance();
        urlUtil.setSize(thumbnailSize);
        String imgUrl = urlUtil.convert(url);

        MLog.debug(this, "after IMP Service with image, url:%s", imgUrl);

        return imgUrl;
    }

    /**
     * Returns the number after the first '-': "ChannelMessage-1700" gives 1700, and no '-' or an
     * empty tail gives 0. A non-numeric tail such as "a-b" makes Long.valueOf throw
     * NumberFormatException.
     */
    private long parseTrailingId(String timeStamp) {                                    //解析尾数ID（timeStamp）
        int indexOfId = timeStamp.indexOf("-");
        if (indexOfId > -1 && indexOfId<timeStamp.length()) {
            timeStamp = timeStamp.substring(indexOfId + 1);
            if (StringUtils.isEmpty(timeStamp)){
                return 0;
            }
            return Long.valueOf(timeStamp);
        }
        return 0;
    }

    /**
     * 发表情包时 告诉周边版本 不支持表情包
     */
    private void sendEmojiNoSupportMessage(String playValue) { // 发送playValue给频道内的所有用户
        // Key 12 carries playValue alongside the not-supported text taken from resources;
        // playValue is null when onUploadFinish finds no pending emoji.
        Map<Integer, String> msg = new HashMap<>(1);
        msg.put(12, playValue);
        final String NO_SUPPORT_TEXT = getContext2().getString(R.string.no_support_emoji_msg);
        CoreManager.getGameVoiceSupport().sendMessage(NO_SUPPORT_TEXT, msg);
    }

    /**
     * For example, 1700 gives "ChannelMessage-1700"; onUploadFinish filters on the prefix, and
     * parseTrailingId reads the number back.
     */
    private String buildChannelMessageKey(long timestamp){
        return "ChannelMessage".concat("-").concat(String.valueOf(timestamp));
    }

    /**
     * 上传图片到BS2
     *
     * @param imgPath
     */
    private boolean uploadImageToBs2(String bucketName, String imgPath, ChannelTextMessage msg) {
        // Without a current user, it raises onSendImageError with an Auth 2000 error and skips the
        // upload. The key is the file name without extension, then '-', then the timestamp:
        // "/sdcard/a.jpg" at 1700 gives "a-1700".
        UserInfo userInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        boolean isLogined = userInfo != null;
        if (isLogined) {
            String timeStampStr = msg != null ? String.valueOf(msg.timeStamp) : "";
            String key = YYFileUtils.dropExt(YYFileUtils.getFileName(imgPath))
                    .concat("-").concat(timeStampStr);

            CoreFactory.getInstance(Bs2Uploader.class)
                    .uploadFileWithDefaultListener(bucketName, imgPath, key);
            MLog.info(this, "uploadBs2Path uid:%d path:%s fileName:%s"
                    , userInfo.userId, imgPath, key);
            return true;
        } else {
            notifyCoreEvent(IChannelMessageClient.class, "onSendImageError"
                    , new CoreError(CoreError.Domain.Auth, 2000));
            return false;
        }
    }

    private ChannelTextMessage buildImageMessage(String imgPath, UserInfo userInfo) {
        // The wall-clock millisecond timestamp also becomes the upload name, which links the
        // upload back to this message; the uid is narrowed to int with intValue.
        long timeStamp = System.currentTimeMillis();
        return newImageMessage(Long.valueOf(userInfo.userId).intValue(),
                CoreManager.getGameVoiceSupport().getCurrentTopSid(),
                CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(),
                userInfo.nickName,
                ImageFilter.createImageMessage(imgPath, 0),
                timeStamp);
    }

    @Override
    public ChannelTextMessage sendImageMessage(String imgPath) {
        MLog.info(this, "sendImageMessage path:%s", imgPath);

        if (CoreManager.getAuthCore().isLogined() == false) {
            MLog.warn(this, "sendImageMessage have not logined.");
            return null;
        }
        if (StringUtils.isEmpty(imgPath)) {
            MLog.warn(this, "sendImageMessage path is null");
            return null;
        }

        UserInfo userInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        if (userInfo == null) {
            MLog.warn(this, "sendImageMessage userInfo is null.");
            notifyCoreEvent(IChannelMessageClient.class, "onSendImageError", null
                    , new CoreError(CoreError.Domain.Auth, 2000));
            return null;
        }

        ChannelTextMessage channelTextMessage = buildImageMessage(imgPath, userInfo);
        String bucketName = buildChannelMessageKey(channelTextMessage.timeStamp);
        uploadImageToBs2(bucketName, imgPath , channelTextMessage);

        return channelTextMessage;
    }

    @Override
    public String getCachedImagePath(String key) {
        return imageUrlCache.get(key);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelChanged(ChannelInfo channelInfo){
        imageUrlCache.evictAll(); //清空缓存
    }

    @CoreClientListener(coreClientClass = IUploadBS2Client.class)
    public void onUploadFinish(String key, String url, String localPath, CoreError error) {
        MLog.info("ChannelMessageCoreImpl", "upload to bs2 url:%s \uff0clocalPath: %s", url, localPath);
        if(StringUtils.isEmpty(key) || key.contains("ChannelMessage") == false)
            return;

        // Emoji uploads: the pending info is removed so each key is handled once, and it gets the
        // uploaded URL as its thumbnail; with no pending entry, the payload sent is null.
        if(key.contains(":FACE")){
            //发表情
            EmojiBcInfo emojiBcInfo = pendingEmojiInfos.remove(key);
            if (emojiBcInfo != null)
                emojiBcInfo.thumbnail=url;
            String json=emojiBcInfo!=null? JsonParser.toJson(emojiBcInfo):null;
            sendEmojiNoSupportMessage(json);
        }else{
            // 上传图片
            final long timeStamp = parseTrailingId(key);
            // Image uploads broadcast only with no error and a non-empty URL. Otherwise
            // onSendImageError carries the given error, which is null when only the URL was
            // missing.
            if(error==null && !StringUtils.isEmpty(url)) {
                // The converted thumbnail URL becomes the message content, while the report below
                // gets the raw upload URL.
                String imgUrl = convertToImgServiceUrl(url);
                String playValue = ImageFilter.createImageMessage(imgUrl);
                // 发送消息给频道内的所有用户
                CoreManager.getGameVoiceSupport().sendMessage(playValue);
                // Maps the sent message content to the local file so getCachedImagePath can find it
                // without a download.
                if(!StringUtils.isEmpty(localPath))
                    imageUrlCache.put(playValue, localPath);

                ReportItem reportItem = new ReportItem(YypReport.PbOffenceReportType.PHOTO,
                        YypReport.PbOffenceItemKey.K_CHAT_CONTEXT, url);
                ArrayList<ReportItem> reportItemList = new ArrayList<>();
                reportItemList.add(reportItem);
                CoreManager.getCore(ReportManager.class).submitReport(YypReport.PbOffenceReportScene.S_CHAT,
                        CoreManager.getAuthCore().getUserId(),
                        CoreManager.getGameVoiceSupport().getCurrentTopSid(),
                        CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(),
                        "", reportItemList, true);
                // 图片分享统计
                ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
                if (channelInfo != null) {
                    CoreManager.getCore(StatisticReport.class).reportImageUpload(String.valueOf(channelInfo.topSid),
                            String.valueOf(channelInfo.subSid), imgUrl);
                }
            }else{
                MLog.error(this, "upload to bs2 error", error);
                notifyCoreEvent(IChannelMessageClient.class, "onSendImageError", error);
            }
        }

    }

    /**
     *  上传表情到BS2
     *
     * @param emojiBcInfo
     * @return void
     */
    private void uploadFaceEmoji(@NonNull EmojiBcInfo emojiBcInfo, @NonNull Bitmap bitmap) {
        // The redirect info is "<type>_<result>"; for example, 3 and "ok" give "3_ok". The name
        // "ChannelMessage:FACE<ms>" passes onUploadFinish's filter and selects its emoji branch.
        // Two calls in the same millisecond share a key, so the later info replaces the earlier
        // one.
        String emojiRedirectInfo =String.format("%d_%s",emojiBcInfo.emojiType,emojiBcInfo.emojiResult);
        String bucketName= "ChannelMessage".concat(":FACE").concat(String.valueOf(System.currentTimeMillis()));
        CoreFactory.getInstance(Bs2Uploader.class).uploadBitmap(bucketName,bitmap, emojiRedirectInfo);
        pendingEmojiInfos.put(bucketName,emojiBcInfo);
    }

    private ChannelTextMessage newImageMessage(int uid, long topSid, long subSid, String nickName, String message, long timeStamp) {
        ChannelTextMessage msg = new ChannelTextMessage();
        msg.uid = uid;
        msg.topSid = topSid;
        msg.sid = subSid;
        msg.nickname = nickName;
        msg.text = message;
        msg.timeStamp = timeStamp;
        return msg;
    }


    @Override
    public void sendFaceMsg(@NonNull EmojiBcInfo mEmojiBcInfo, Bitmap emojiBitmap) {
        final String TAG = "ChannelMessageCoreImpl";
        final String TAG_INFO = "\u8bf7\u5148\u767b\u5f55";  //请先登录
        final String ANDROID_DEV_NOT_SUPPORT = "\u8be5\u7248\u672c\u4e0d\u652f\u6301\u8868\u60c5\u540c\u6b65\u516c\u5c4f"; // 该版本不支持表情同步公屏
        // Order matters: a failed login or isSupport check returns with only a log. Types other
        // than 1 to 4 go out at once as the not-supported message with JSON and need no bitmap.
        // Only supported types are rejected for a null bitmap before uploading.
        if (!CoreManager.getAuthCore().isLogined()) {
            MLog.warn(TAG, TAG_INFO);
            return;
        }
        if (!mEmojiBcInfo.isSupport()) {
            MLog.warn(TAG, ANDROID_DEV_NOT_SUPPORT);
            return;
        }
        // 不支持的类型按旧消息发送
        int emojiType = mEmojiBcInfo.emojiType;
        boolean isSupportEmojiBc = emojiType == 1 || emojiType == 4 || emojiType == 3 || emojiType == 2;
        if (!isSupportEmojiBc) {
            sendEmojiNoSupportMessage(JsonParser.toJson(mEmojiBcInfo));
            return;
        }
        if (null == emojiBitmap) {
            MLog.error(TAG, "sendFaceMsg bitmap null");
            return;
        }
        uploadFaceEmoji(mEmojiBcInfo,emojiBitmap);
    }
}
