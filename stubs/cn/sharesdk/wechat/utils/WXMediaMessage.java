package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's WeChat message (the SDK is not served by a registry): the media object it
 * carries, the member the app reads.
 */
public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** The kinds of content a message can carry. */
    public interface IMediaObject {
    }
}
