/*
 * Single callback reporting a clicked item as its TitleModel together with the clicked View.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener;

import android.view.View;

import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;

public interface IGameCenterItemClickListener {


    void onItemClick(TitleModel titleModel, View view);


}
