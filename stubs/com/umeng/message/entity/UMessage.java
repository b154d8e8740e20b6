// Stand-in for the Umeng push SDK (com.umeng), which no registry serves: only what this project calls.
package com.umeng.message.entity;

/** A message from Umeng push. */
public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String img;
    public String expand_image;
}
