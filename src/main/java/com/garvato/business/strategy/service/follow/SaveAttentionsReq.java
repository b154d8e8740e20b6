/*
 * Request typed to its nested Data, whose constructor takes the attentionUids string; with no
 * constructor declared here, it uses YypRequest's no-argument constructor.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class SaveAttentionsReq extends YypRequest<SaveAttentionsReq.Data> {


    @DontProguardClass
    public static class Data{
        public String attentionUids;

        public Data(String attentionUids) {
            this.attentionUids = attentionUids;
        }
    }
}
