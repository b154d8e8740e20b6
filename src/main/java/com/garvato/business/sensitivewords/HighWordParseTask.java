/*
 * Decodes the Base64 word-list payload and splits it into CRLF-separated words. The dictionary is
 * reset with destroyDict, then the words are loaded into the AhoCorasick dictionary that
 * containHighSensitiveWord queries. Exceptions are caught and logged.
 */
package com.garvato.business.sensitivewords;

import android.util.Base64;
import android.util.Log;

import com.yy.dict.AhoCorasick;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

/**
 * 描述：解析高敏词库
 */
class HighWordParseTask implements Runnable {

    final HighWordCallback owner;
    final String data;

    HighWordParseTask(final HighWordCallback owner, final String data){
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run(){
        try {
            // Flag 0 is Base64.DEFAULT. A decoding or charset failure throws here, before
            // destroyDict, so the previous dictionary stays untouched.
            byte[] buffer = Base64.decode(data, 0);
            // unicode
            String source = new String(buffer, "unicode");
            MLog.debug("SensitiveWordsCoreImpl", "queryHighSensitiveWords, data.length:" + source.length());
            if (BasicConfig.getInstance().isDebuggable()) {
                String path = BasicConfig.getInstance().getConfigDir().getAbsolutePath() + "/HighKWordlist.txt";
                YYFileUtils.saveToFile(source, path);
                MLog.debug("SensitiveWordsCoreImpl", "queryHighSensitiveWords, save file:" + path);
            }
            AhoCorasick.destroyDict();
            // For example, a decoded a CRLF b gives [a, b], loaded as addWord(a, false) then
            // addWord(b, true). Only the last word is passed true, and split drops trailing empty
            // entries.
            String[] words = source.split("\r\n");
            for (int i=0; i<words.length; ++i) {
                AhoCorasick.addWord(words[i], (i == words.length-1));
            }
            MLog.debug("SensitiveWordsCoreImpl", "queryHighSensitiveWords, words.length:" + words.length);
        } catch (Throwable e) {
            MLog.error("SensitiveWordsCoreImpl", "queryHighSensitiveWords onResponse error! " + Log.getStackTraceString(e));
        }
    }

}
