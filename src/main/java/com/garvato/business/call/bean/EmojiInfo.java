/*
 * Entry in the emoji list returned by queryEmojiList, with id, name, type, image addresses and a
 * weight; toString prints each field.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class EmojiInfo {
    public long id;
    public String name;             //表情名
    public int type;               //表情类型 0：普通表情
    public String thumbnail;        //表情 thumbnail
    public String emoji;            //表情地址
    public int weight;             //权重

    @Override
    public String toString() {
        return "EmojiInfo{" + "id=" + id + ", name='" + name + '\'' + ", type=" + type + ", thumbnail='" + thumbnail
                + '\'' + ", emoji='" + emoji + '\'' + ", weight=" + weight + '}';
    }
}
