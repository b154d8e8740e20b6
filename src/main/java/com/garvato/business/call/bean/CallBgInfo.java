/*
 * Plain data holder for one selectable call background, with its id, name, full image address and
 * thumbnail address.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class CallBgInfo {
    public long id;                 //背景 id
    public String name;             //背景名
    public String bgImg;            //背景图地址
    public String thumbnail;        //缩略图地址
}
