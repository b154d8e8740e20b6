/*
 * Response with a list of GalleryInfo; the superclass name argument comes from getSimpleName, so
 * renaming the class changes it.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.gamevoice.api.GalleryInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryMomentAlbumResp extends YypResponse<List<GalleryInfo>> {
    public QueryMomentAlbumResp() {
        super(QueryMomentAlbumResp.class.getSimpleName());
    }
}
