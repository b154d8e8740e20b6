/*
 * YypResponse whose data is a plain list of AvatarOrnament, without the paging wrapper.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;
import com.garvato.business.user.ornament.AvatarOrnament;

import java.util.List;

public class AvatarOrnamentResp extends YypResponse<List<AvatarOrnament>> {

}
