/*
 * Service interface combining CoreService with the CollectHandler fetches, plus access to cached
 * favorite games.
 */
package com.garvato.business.collect;

import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.common.core.CoreService;

import java.util.List;

public interface CollectSource extends CoreService, CollectHandler {

    List<MobileGameInfo> getFavoriteGames();
}
