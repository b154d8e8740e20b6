/*
 * Request for the skill library list; with no constructor declared only the YypRequest default
 * runs, and Data sends the os string.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * query skill library list
 */
@DontProguardClass
public class QuerySkillLibraryReq extends YypRequest<QuerySkillLibraryReq.Data> {

    @DontProguardClass
    public static class Data {
        public String os;
    }

}
