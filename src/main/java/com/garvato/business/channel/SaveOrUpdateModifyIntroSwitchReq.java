/*
 * Request object built on YypRequest under the class's simple name, carrying a Data payload with a
 * single final int, modifyIntroSwitch. getProtocol serializes this request with JsonParser and
 * returns the JSON string's bytes in the platform default charset.
 */
package com.garvato.business.channel;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class SaveOrUpdateModifyIntroSwitchReq extends YypRequest<SaveOrUpdateModifyIntroSwitchReq.Data> {

    public SaveOrUpdateModifyIntroSwitchReq() {
        super(SaveOrUpdateModifyIntroSwitchReq.class.getSimpleName());
    }

    @Override
    @NonNull
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static final class Data {
        /**
         * 修改简介开关
         */
        public final int modifyIntroSwitch;

        public Data(int modifyIntroSwitch) {
            this.modifyIntroSwitch = modifyIntroSwitch;
        }


    }
}
