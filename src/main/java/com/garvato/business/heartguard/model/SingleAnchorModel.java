/*
 * Data-binding model for a single-anchor panel. Each setter stores the nickname, heart word or
 * tuhao score and calls notifyPropertyChanged with the matching BR id, so bound views re-read the
 * @Bindable getter. A TuhaoChartAdapter built from the context starts with null data. Hide and
 * confirm clicks from the layout are forwarded to an optional SingleAnchorCallback.
 */
package com.garvato.business.heartguard.model;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.library.baseAdapters.BR;

import com.garvato.business.heartguard.view.adapter.TuhaoChartAdapter;

public class SingleAnchorModel extends BaseObservable {

    private String anchorNick;
    private String heartWord;
    private long tuhaoScore;
    private TuhaoChartAdapter tuhaoAdapter;
    private SingleAnchorCallback listener;
    private Context context;

    public SingleAnchorModel(Context context) {
        this.context = context;
        tuhaoAdapter = new TuhaoChartAdapter(context);
        tuhaoAdapter.setData(null);
    }

    public void setAnchorNick(String anchorNick) {
        this.anchorNick = anchorNick;
        notifyPropertyChanged(BR.anchorNick);
    }

    public void setHeartWord(String heartWord) {
        this.heartWord = heartWord;
        notifyPropertyChanged(BR.heartWord);
    }

    @Bindable
    public String getAnchorNick() {
        return anchorNick;
    }

    @Bindable
    public String getHeartWord() {
        return heartWord;
    }

    public TuhaoChartAdapter getTuhaoAdapter() {
        return tuhaoAdapter;
    }

    @Bindable
    public long getTuhaoScore() {
        return tuhaoScore;
    }

    public void setTuhaoScore(long tuhaoScore) {
        this.tuhaoScore = tuhaoScore;
        notifyPropertyChanged(BR.tuhaoScore);
    }

    /**
     * Both click handlers ignore the clicked view and do nothing until setListener has supplied a
     * callback.
     */
    public void onHideClick(View v) {
        if (listener != null) {
            listener.onHide();
        }
    }

    public void onConfirmClick(View v){
        if(listener != null) {
            listener.onConfirm();
        }
    }

    public void setListener(SingleAnchorCallback listener) {
        this.listener = listener;
    }

    public interface SingleAnchorCallback{
        void onConfirm();
        void onHide();
    }
}
