package com.yy.hiidostatis.api;

/** Told when the statistics SDK has finished its start. */
public interface InitCallback {
    void onInitFinished();
}
