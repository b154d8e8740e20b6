/*
 * YypRequest typed by its nested Param, whose int money is final and set only by the constructor.
 */
package com.garvato.business.channel.report.bean;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

public class SaveFunnyGiftReq extends YypRequest<SaveFunnyGiftReq.Param> {

    @DontProguardClass
    static final class Param
    {
        final int money;

        public Param(int money) {
            this.money = money;
        }
    }
}
