/*
 * Response type whose payload is a list of strings.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryEsFriendsNoteResp extends YypResponse<List<String>> {

}
