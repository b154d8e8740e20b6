/*
 * Keeps search history in a LimitQueue sized 10 and mirrors it to SearchHistoryPref. Every change
 * to the queue rewrites the stored list from the queue. loadHistory fills the queue from storage
 * and publishes the result as a core event. Top-sid searches are delegated to SearchService.
 */
package com.garvato.business.search;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.queue.LimitQueue;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchContractImpl extends CoreClientBase implements SearchContract {

    /**
     * Finds the first run of 4 to 11 digits; in a 13-digit run only the first 11 digits match.
     */
    private static Pattern pattern = Pattern.compile("\\d{4,11}");
    private List<PiazzaInfo> piazzaList;
    /**
     * Newest words sit at the tail, because saveHistory re-appends a word that is already present.
     */
    private Queue<String> historyQuery = new LimitQueue<>(10);

    private SearchHistoryPref historyWords = SearchHistoryPref.instance();

    public SearchContractImpl() {
        CoreManager.registerAnnotatedClient(this);
    }

    @Override
    public Maybe<String> searchTopSid(String key, int searchType) {
        TopSidSearcher service = StrategyRequestCenter.getInstance().getApi(SearchService.class);
        return service.searchTopSid(key, searchType);
    }

    @Override
    public void setPiazzaList(List<PiazzaInfo> piazzaList) {
        this.piazzaList = piazzaList;
    }

    @Override
    public String extractNumber(String words) {
        if (FP.empty(words)) return null;
        // If the whole input is already a sid (digits, optionally after a leading m or M), the
        // method returns null.
        if (isSid(words)) return null;//避免搜索SId
        Matcher matcher = pattern.matcher(words);
        // Only the first match is used: 'abc123456xyz' gives '123456', and '12ab' gives null.
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    @Override
    public void saveHistory(String word) {
        if (word == null || word.isEmpty()) return;
        // A repeated word is removed before it is offered again, so it is stored once and moves to
        // the newest end.
        if (historyQuery.contains(word)) {
            historyQuery.remove(word);
        }
        historyQuery.offer(word);
        List<String> history = new ArrayList<>();
        history.addAll(historyQuery);
        // The whole queue is written back, not just the new word, so the stored order matches the
        // in-memory order.
        historyWords.saveWords(history);
    }

    @Override
    public void removeHistory(String word) {
        if (word == null || word.isEmpty()) return;
        if (historyQuery.contains(word)) {
            historyQuery.remove(word);
        }
        List<String> history = new ArrayList<>();
        history.addAll(historyQuery);
        // The store is cleared here because saveWords writes nothing for an empty list and would
        // leave the old words behind.
        if (history.isEmpty()) {
            historyWords.clear();
        } else {
            historyWords.saveWords(history);
        }
    }

    @Override
    public List<PiazzaInfo> getPiazzaList() {
        return piazzaList;
    }

    @Override
    public boolean isSid(String sid) {
        // A leading m or M is dropped before the digit check, so 'M123' and '123' both count as
        // sids.
        if (sid != null && (sid.startsWith("m") || sid.startsWith("M"))) {
            return StringUtils.isAllDigits(sid.substring(1, sid.length()));
        } else {
            return StringUtils.isAllDigits(sid);
        }
    }

    @Override
    public void clearHistory() {
        historyQuery.clear();
        historyWords.clear();
    }

    @Override
    public void loadHistory() {
        // Preferences are read only while the queue is empty, so later calls reuse the words held
        // in memory.
        if (historyQuery.isEmpty()) {
            List<String> loads = historyWords.loadWords();
            List<String> limited;
            // Only the first 10 stored words are taken, which matches the queue's size.
            if (FP.size(loads) > 10) {
                limited = loads.subList(0, 10);
            } else {
                limited = loads;
            }
            historyQuery.addAll(limited);
        }
        List<String> results = new ArrayList<>();
        results.addAll(historyQuery);
        // Listeners get a copy of the queue, so they cannot change it.
        notifyCoreEvent(ISearchClient.class, "onGetHisSearchKeys", results);
    }

}
