package com.garvato.business.gamevoice;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.common.core.CoreService;

/**
 * Sends channel images and emoji broadcasts, and finds the local file of an image message this
 * device sent.
 */
public interface EmojiCore extends CoreService {
	ChannelTextMessage sendImageMessage(String imgPath);
	void sendFaceMsg(@NonNull EmojiBcInfo data, Bitmap bitmap);
	String getCachedImagePath(String message);

}
