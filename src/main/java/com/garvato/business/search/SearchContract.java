/*
 * Declares the search service: top-sid lookup from TopSidSearcher, a cached piazza list, number
 * extraction and sid checks on query text, and a stored search history.
 */
package com.garvato.business.search;

import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.common.core.CoreService;

import java.util.List;

public interface SearchContract extends CoreService, TopSidSearcher {

    void setPiazzaList(List<PiazzaInfo> piazzaList);

    String extractNumber(String words);

    void saveHistory(String word);

    void removeHistory(String word);

    List<PiazzaInfo> getPiazzaList();

    boolean isSid(String sid);

    void clearHistory();

    void loadHistory();
}
