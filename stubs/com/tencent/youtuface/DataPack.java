package com.tencent.youtuface;

/** Stand-in for the Tencent Youtu face live-check library (not served by any registry): the packed light-reflect data of one check. */
public class DataPack {
}
