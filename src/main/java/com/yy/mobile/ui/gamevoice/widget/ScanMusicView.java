/*
 * Shows a scan panel whose progress bar climbs toward 99 while a scan runs. startScan makes the
 * view visible and starts a runnable that sends a message to mHandler every 20 ms. Each message
 * raises the shared progress value and pushes it to the inner scan view. Once progress is at 99
 * and setScanFinished has been called, stopscan hides the view and stops the ticks; the stop
 * button calls stopscan directly.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.garvato.common.utils.WeakHandler;

/**
 * 频道扫音View
 */
public class ScanMusicView extends LinearLayout {

    private ChannelScanMusicView mScanView;
    private TextView tvTip;
    private TextView btnStopscan;
    private float mShowProgress = 0;
    private boolean scanFinished = false;

    public ScanMusicView(Context context) {
        super(context);
        initView(context);
    }

    public ScanMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Each message adds 1 to mShowProgress and clamps it at 99. Starting from 0, the bar reaches
     * 99 after 99 ticks, about 2 seconds at one tick per 20 ms, and never shows 100.
     */
    private Handler mHandler = new WeakHandler(this, new WeakHandler.MessageListener() {
        @Override
        public void handleMessage(Message msg) {
            mShowProgress++; // 每20毫秒加1，最大到99
            if (mShowProgress > 99)
                mShowProgress = 99;
            mScanView.setProgress(mShowProgress);

            // Finishing needs both conditions. If setScanFinished comes early, the bar still runs
            // up to 99 first; if it comes late, the bar holds at 99 until it does.
            if (mShowProgress == 99 && scanFinished) {
                stopscan();
            }
        }
    });

    private Runnable task = new Runnable() {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
            // Reposting itself keeps the loop going until removeCallbacks drops it.
            mHandler.postDelayed(this, 20);
        }
    };

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_scan_view, this,
                true);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mScanView = (ChannelScanMusicView) findViewById(R.id.scan_music_view);
        tvTip = (TextView) findViewById(R.id.scanning_text);
        btnStopscan = (TextView) findViewById(R.id.btn_stop_scan_music);
        btnStopscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopscan();
            }
        });
    }


    public void setScanFinished(){
        scanFinished = true;
    }

    public void startScan() {
        setVisibility(View.VISIBLE);

        // Removing first stops a repeated startScan from running two loops at once, which would
        // double the tick rate.
        mHandler.removeCallbacks(task);
        mHandler.post(task);
        tvTip.setText("扫描中...");
    }



    public void stopscan() {
        tvTip.setText("扫描完成");
        setVisibility(View.GONE);
        scanFinished = false;
        // Only the pending runnable is removed, so a message already sent can still be handled
        // once more.
        mHandler.removeCallbacks(task);
    }
}
