/*
 * Mutable holder for a default list and a filtered list of PiazzaInfo, plus an empty flag. The
 * setters store the given references and the getters return them as they are, so each may be null
 * until set.
 */
package com.garvato.business.piazza.bean;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * <p> 新的筛选和不筛选的列表 </p>
 *
 */
@DontProguardClass
public class PiazzaInfoApiInfo {

    private List<PiazzaInfo> defaultPiazzaBcList;
    private boolean empty;
    private List<PiazzaInfo> filteredPiazzaBcList;

    public List<PiazzaInfo> getDefaultPiazzaBcList() {
        return defaultPiazzaBcList;
    }

    public List<PiazzaInfo> getFilteredPiazzaBcList() {
        return filteredPiazzaBcList;
    }

    /**
     * Returns the stored flag. It is not computed from either list.
     */
    public boolean isEmpty() {
        return empty;
    }

    public void setDefaultPiazzaBcList(List<PiazzaInfo> defaultPiazzaBcList) {
        this.defaultPiazzaBcList = defaultPiazzaBcList;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setFilteredPiazzaBcList(List<PiazzaInfo> filteredPiazzaBcList) {
        this.filteredPiazzaBcList = filteredPiazzaBcList;
    }

    @Override
    public String toString() {
        return "PiazzaInfoApiInfo{" + "defaultPiazzaBcList=" + defaultPiazzaBcList + ", empty=" + empty + ", filteredPiazzaBcList=" + filteredPiazzaBcList + '}';
    }
}
