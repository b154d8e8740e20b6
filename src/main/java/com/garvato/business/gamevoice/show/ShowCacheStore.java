package com.garvato.business.gamevoice.show;

import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.common.core.CoreService;

/**
 * Single-slot cache of the last alert and web page, read back by key-less getters.
 */
public interface ShowCacheStore extends CoreService {
    void saveAlert(YypView.Alert alert);
    void saveGlobalWeb(YypView.Web web);
    YypView.Alert getCachedAlert();
    YypView.Web getCachedGlobalWeb();
    void subscribeServerPush();

    /** Called once start-up is done: from then on the server's pop views are taken and shown. */
    void loadCache();
}
