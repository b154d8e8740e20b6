/*
 * YypResponse subtype whose payload is the nested Data holder of height, width, a display flag and
 * a URL; hadWeb reports whether that payload passes all of its checks.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.strategy.YypResponse;

@DontProguardClass
public class GetUserCustomizeModuleResp extends YypResponse<GetUserCustomizeModuleResp.Data> {

    @DontProguardClass
    public static class Data {
        public int height;
        public int width;
        public int display;
        public String displayUrl;

        /**
         * True only when data is non-null, both dimensions are positive, display is exactly 1 and
         * displayUrl is non-empty; for example height 200 with width 0 gives false.
         */
        public static boolean hadWeb(Data data) {
            if(data == null) {
                return false;
            }

            return data.height > 0 && data.width > 0 && data.display == 1 && !StringUtils.isEmpty(data.displayUrl);
        }

        @Override
        public String toString() {
            return "Data{" +
                    "height=" + height +
                    ", width=" + width +
                    ", display=" + display +
                    ", displayUrl='" + displayUrl + '\'' +
                    '}';
        }
    }
}
