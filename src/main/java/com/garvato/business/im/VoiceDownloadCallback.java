/*
 * HTTP callback for downloading a voice message before playback. On failure it logs and calls
 * playVoiceError on Im1v1CoreImpl. On success it plays the downloaded file only if its path equals
 * the cache path derived from the message's voice content.
 */
package com.garvato.business.im;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.util.log.MLog;

import java.io.File;

import okhttp3.Call;

class VoiceDownloadCallback extends StringCallback {
	final Im1v1CoreImpl owner;
	final Im1v1MsgInfo msg;
	final File file;
	VoiceDownloadCallback(Im1v1CoreImpl im1v1coreimpl, Im1v1MsgInfo im1v1msginfo, File file1) {
		owner = im1v1coreimpl;
		msg = im1v1msginfo;
		file = file1;
	}

	@Override
	public void onError(Call call, Exception exception) {
		MLog.error("Im1v1CoreImpl",
				(new StringBuilder())
						.append("playVoice download failed , error = ")
						.append(exception)
						.toString());
		owner.playVoiceError();
	}

	@Override
	public void onResponse(String s) {
		MLog.info("Im1v1CoreImpl",
				(new StringBuilder())
						.append("playVoice download succ , response = ")
						.append(s)
						.toString());
		ImVoiceFilter.ImVoiceInfo imvoiceinfo = ImVoiceFilter
				.parseImVoiceRawMsg(msg.msgText);
		// When the paths differ the download is not played and the log notes that another voice is
		// playing.
		if (file.getAbsolutePath().equals(
				Im1v1CoreImpl
						.getVoiceCachePath(imvoiceinfo.content))) {
			owner.playLocalFile(file.getAbsolutePath());
		} else {
			MLog.warn("Im1v1CoreImpl",
					"download complete but dont play because another voice is playing now");
		}
	}
}
