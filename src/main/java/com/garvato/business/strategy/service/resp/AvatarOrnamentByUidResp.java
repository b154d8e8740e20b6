/*
 * YypResponse whose data is a PageData wrapping a list of AvatarOrnament entries; it adds nothing
 * to the base.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.gamevoice.api.PageData;
import com.garvato.business.strategy.YypResponse;
import com.garvato.business.user.ornament.AvatarOrnament;

import java.util.List;

public class AvatarOrnamentByUidResp extends YypResponse<PageData<List<AvatarOrnament>>>{
}
