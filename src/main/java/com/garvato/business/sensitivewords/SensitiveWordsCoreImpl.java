/*
 * Answers two checks: high-sensitivity words are looked up in the AhoCorasick dictionary, and
 * finance words are matched against the rules in financeWords. The constructor schedules
 * StartupQueryTask, which either queries at once or waits for connectivity through
 * onConnectivityChange. The JSON rules file names two list URLs; parseSensitiveWords stores them
 * in CommonPref and downloads both lists. The download callbacks and their parse tasks fill the
 * dictionary and financeWords. Until the finance list arrives, containFinanceSensitiveWord returns
 * false.
 */
package com.garvato.business.sensitivewords;

import com.yy.dict.AhoCorasick;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.UrlConfig;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityClient;
import com.garvato.common.utils.IConnectivityCore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SensitiveWordsCoreImpl extends CoreClientBase implements SensitiveWordChecker, IConnectivityClient {

    private static final String TAG = "SensitiveWordsCoreImpl";
    private final Pattern numericPattern = Pattern.compile("[0-9]+");
    private final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+.[a-zA-Z0-9_-]");
    /**
     * Needs a 1, one or more digits from 3 to 8, then nine digits. In 13812345678, the 3 is taken
     * by [3-8]+ and 812345678 by the nine digits. find() accepts such a run anywhere in the text.
     */
    private final Pattern phonePattern = Pattern.compile("[1][3-8]+\\d{9}");
    /**
     * Written by FinanceWordParseTask and read by containFinanceSensitiveWord.
     * CopyOnWriteArrayList iterates over a snapshot, so a refill during a check does not throw
     * ConcurrentModificationException.
     */
    final List<FinanceSensitiveWord> financeWords = new CopyOnWriteArrayList<FinanceSensitiveWord>();

    public SensitiveWordsCoreImpl(){
        // Schedules the first query 3000 ms after construction.
        ScheduledTask.getInstance().scheduledDelayed(new StartupQueryTask(this), 3000L);
    }

    @Override
    public boolean containHighSensitiveWord(final String words) {
        // Null or empty text is never sensitive and skips the dictionary call.
        if (FP.empty(words)) {
            return false;
        }

        return AhoCorasick.containsSensitiveWord(words);
    }

    @Override
    public synchronized boolean containFinanceSensitiveWord(String words) {
        if (FP.empty(words)) {
            return false;
        }

        // Rules are tried in list order, and the first rule that matches returns true. Rules whose
        // type is neither combination nor match are ignored.
        for (FinanceSensitiveWord word : financeWords) {
            // A combination rule needs every flagged pattern and every keyword to be present. For
            // example, with numeric set and keywords [QQ], it matches QQ 123. QQ alone fails the
            // digit search and moves on to the next rule.
            if (word.isCombinationType) {
                if (word.containNumeric) {
                    Matcher matcher = numericPattern.matcher(words);
                    if (!matcher.find()) {
                        continue;
                    }
                }

                if (word.containEmail) {
                    Matcher matcher = emailPattern.matcher(words);
                    if (!matcher.find()) {
                        continue;
                    }
                }

                if (word.containPhoneNumber) {
                    Matcher matcher = phonePattern.matcher(words);
                    if (!matcher.find()) {
                        continue;
                    }
                }

                if (word.keywords.size() > 0) {
                    boolean contain = true;
                    for (String key : word.keywords) {
                        if (!words.contains(key)) {
                            contain = false;
                            break;
                        }
                    }

                    if (contain) {
                        return true;
                    }
                } else if (word.containNumeric || word.containEmail || word.containPhoneNumber) {
                    return true;
                }

            } else if (word.isMatchType) {
                // A match rule needs only one flagged pattern or one keyword; for example, keyword
                // stock matches buy stock now.
                if (word.containNumeric) {
                    Matcher matcher = numericPattern.matcher(words);
                    if (matcher.find()) {
                        return true;
                    }
                }

                if (word.containEmail) {
                    Matcher matcher = emailPattern.matcher(words);
                    if (matcher.find()) {
                        return true;
                    }
                }

                if (word.containPhoneNumber) {
                    Matcher matcher = phonePattern.matcher(words);
                    if (matcher.find()) {
                        return true;
                    }
                }

                for (String key : word.keywords) {
                    if (words.contains(key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 加载默认规则文件。
     */
    final void loadDefaultWordUrls() {
        MLog.info(TAG, "onGetSensitiveWordFailed");
        /**
         * 如果解析规则文件不成功，直接下载默认的词库文件
         */
        String highWordListUrl = CommonPref.instance().getString("PREF_HIGH_KWORD_LIST_URL",
                "http://wordlist.example/HighKWordlist.txt");

        // A URL saved by an earlier successful parseSensitiveWords takes precedence over the
        // built-in default. The two downloads then proceed independently.
        queryHighWords(highWordListUrl);

        String financeWordListUrl = CommonPref.instance().getString("PREF_FINANCE_KWORD_LIST_URL",
                "http://wordlist.example/financekwordlist");

        queryFinanceWords(financeWordListUrl);
    }

    /**
     * 下载敏感词规则文件。
     */
    final void querySensitiveWords() {
        MLog.info(TAG, "querySensitiveWords");
        HttpManager.getInstance().get().url(UrlConfig.sensitiveWordsUrl).build()
                .execute(new SensitiveWordsCallback(this));
    }

    /**
     * 解析规则文件。
     *
     * @param str 规则文件内容
     */
    final void parseSensitiveWords(String str) {
        MLog.info(TAG, "parseSensitiveWord");
        // Empty content is handled the same way as a failed request.
        if (FP.empty(str)) {
            loadDefaultWordUrls();
            return;
        }

        try {
            JSONObject json = new JSONObject(str);

            // A missing key comes back empty from optString and falls through to the stored URL.
            String highWordListUrl = json.optString("highKWord");
            String financeWordListUrl = json.optString("financeKWord");

            if (FP.empty(highWordListUrl)) {
                highWordListUrl = CommonPref.instance().getString("PREF_HIGH_KWORD_LIST_URL",
                        "http://wordlist.example/HighKWordlist.txt");
            } else {
                // Saving a non-empty URL makes it the fallback for later failures and for each
                // callback's single retry.
                CommonPref.instance().put("PREF_HIGH_KWORD_LIST_URL", highWordListUrl);
            }

            if (FP.empty(financeWordListUrl)) {
                financeWordListUrl = CommonPref.instance().getString(
                        "PREF_FINANCE_KWORD_LIST_URL",
                        "http://wordlist.example/financekwordlist");
            } else {
                CommonPref.instance().put("PREF_FINANCE_KWORD_LIST_URL", financeWordListUrl);
            }

            queryHighWords(highWordListUrl);
            queryFinanceWords(financeWordListUrl);
        } catch (Throwable e) {
            MLog.error(TAG, "parseSensitiveWord error!" + e);
            // Content that is not valid JSON reaches this point and triggers the same fallback.
            loadDefaultWordUrls();
        }
    }

    /**
     * 下载财经词库。
     *
     * @param url 词库链接
     */
    final void queryFinanceWords(final String url) {
        MLog.info(TAG, "queryFinanceSensitiveWords url:" + url);
        // The callback keeps the requested URL so that on failure it can compare it with the
        // stored one and retry at most once.
        HttpManager.getInstance().get().url(url).build().execute(new FinanceWordCallback(this, url));
    }

    /**
     * 下载高敏词库
     *
     * @param url 高敏词库
     */
    final void queryHighWords(final String url) {
        MLog.info(TAG, "queryHighSensitiveWords url:" + url);
        HttpManager.getInstance().get().url(url).build().execute(new HighWordCallback(this, url));
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState oldState,
            IConnectivityCore.ConnectivityState newState) {
        // Any state other than NetworkUnavailable counts as online. The client is unregistered
        // before querying so that later changes do not start the query again.
        if (newState != IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            MLog.info(TAG, "network is " + newState.name() + ", remove listener and query");
            CoreManager.unregisterClient(this);
            querySensitiveWords();
        }
    }

    /**
     * One finance rule, built from a keyword element. isCombinationType and isMatchType decide how
     * the pattern flags and keywords combine in containFinanceSensitiveWord; FinanceWordParseTask
     * sets at most one of them.
     */
    public class FinanceSensitiveWord {
        boolean isCombinationType = false;
        boolean isMatchType = false;

        boolean containNumeric = false;
        boolean containEmail = false;
        boolean containPhoneNumber = false;

        List<String> keywords = new ArrayList<String>();

        @Override
        public String toString() {
            return "FinanceSensitiveWord{" +
                    "isCombinationType=" + isCombinationType +
                    ", isMatchType=" + isMatchType +
                    ", containNumeric=" + containNumeric +
                    ", containEmail=" + containEmail +
                    ", containPhoneNumber=" + containPhoneNumber +
                    ", keywords=" + keywords +
                    '}';
        }
    }

}
