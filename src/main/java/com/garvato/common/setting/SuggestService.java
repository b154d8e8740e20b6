/*
 * Core service contract for user feedback: it loads feedback topics from the bundled file or the
 * server, posts a feedback message with a log archive, and builds log archives. SuggestCallback
 * reports the outcome of sendFeedback.
 */
package com.garvato.common.setting;

import com.garvato.common.core.CoreService;
import com.garvato.common.setting.bean.FeedBackResult;

import java.io.FilenameFilter;

public interface SuggestService extends CoreService {
    io.reactivex.Maybe<FeedBackResult> getLocalFeedbackInfo();

    io.reactivex.Maybe<FeedBackResult> fetchRemoteFeedbackInfo();

    /**
     * 上传截止到 endTime 的最近 num 个日志文件
     */
    void sendLastLogs(int num, String endTime);

    public static interface SuggestCallback {
        public void onSuccess();
        public void onError(Exception e);
    }

    public void sendFeedback(String feedbackMsg, String contactStr, String compressedLogsPath, String errorTrackFilePath, SuggestCallback suggestCallback);

    /**
     * 压缩所有日志文件，已备发送给远端
     *
     * @param externalLogFilePaths 除默认日志目录外，需要打包的外部文件路径
     * @return 压缩文件路径
     */
    public String compressLogs(String[] externalLogFilePaths);


    /**
     * 根据条件生成压缩包
     */
    public String generateLogZipFile(FilenameFilter filter, int maxSize);
}
