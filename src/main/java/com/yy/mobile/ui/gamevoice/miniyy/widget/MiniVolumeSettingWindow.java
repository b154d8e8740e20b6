/*
 * Popup for setting game, media and microphone volume with three seek bars, each paired with
 * buttons that jump it to maximum or to zero. init inflates the layout, bounds and seeds each bar
 * from the media core, and wires up the listeners. Every progress change, whether from a drag, a
 * button listener or the initial seeding, goes through onProgressChanged into the matching
 * MediaCore setter. show sizes and places the popup by screen orientation, then sets the animation
 * and the dismiss listener.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.CustomPopupWindow;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCore;

public class MiniVolumeSettingWindow extends CustomPopupWindow{
    private View root;

    private ImageView addGameVolume; // 增加游戏音量
    private ImageView subGameVolume; // 减少游戏音量

    private ImageView addMediaVolume; // 增加媒体音量
    private ImageView subMediaVolume; // 减少媒体音量

    private ImageView addMicVolume; // 增加麦克风音量
    private ImageView subMicVolume; // 减少麦克风音量

    /**
     * Package-visible so the Max and Min click listeners can set its progress; its value feeds the
     * media core's virtual volume.
     */
    SeekBar gameVolume; // 游戏音量

    SeekBar mediaVolume; // 媒体音量

    SeekBar micVolume; // 麦克风音量

    public MiniVolumeSettingWindow(View anchor) {
        super(anchor);

        init(anchor.getContext());
    }

    /**
     * Converts dp to pixels with the display metrics, truncating toward zero: 400 dp is 800 px at
     * density 2.0 and 600 px at density 1.5.
     */
    private int dp2px(int dp_value ){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp_value, getContext().getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        root = View.inflate(context, R.layout.layout_volume_setting, null);
        setContentView(root);

        addGameVolume = root.findViewById(R.id.game_max_volume);
        subGameVolume = root.findViewById(R.id.game_min_volume);

        addMediaVolume = root.findViewById(R.id.media_max_volume);
        subMediaVolume = root.findViewById(R.id.media_min_volume);

        addMicVolume = root.findViewById(R.id.mic_max_volume);
        subMicVolume = root.findViewById(R.id.mic_min_volume);

        gameVolume = root.findViewById(R.id.game_volume_bar);
        // 设置最大值
        gameVolume.setMax(CoreManager.getMediaCore().getMaxMicVolume());
        // This bar's maximum was just taken from getMaxMicVolume, so setVirtualVolume receives
        // values from zero up to that bound.
        gameVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The user-initiated flag is not checked, so drags, button clicks and setProgress
                // calls all write straight to the media core.
                CoreManager.getMediaCore().setVirtualVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mediaVolume = root.findViewById(R.id.media_volume_bar);
        // setProgress clamps to this maximum, so both the seed and the max button stay within
        // getMaxMediaVolume.
        mediaVolume.setMax(CoreManager.getMediaCore().getMaxMediaVolume());
        mediaVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                CoreManager.getMediaCore().setMediaVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // There is no setMax call here, so the mic bar keeps the maximum from its layout or the
        // SeekBar default, and that value is what MaxMicVolumeClick sends to setMicVolume.
        micVolume = root.findViewById(R.id.mic_volume_bar);
        micVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                CoreManager.getMediaCore().setMicVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each listener gets this window so it can reach the package-visible bars; its setProgress
        // then runs the bar listeners above.
        addGameVolume.setOnClickListener(new MaxGameVolumeClick(this));
        subGameVolume.setOnClickListener(new MinGameVolumeClick(this));

        addMediaVolume.setOnClickListener(new MaxMediaVolumeClick(this));
        subMediaVolume.setOnClickListener(new MinMediaVolumeClick(this));

        addMicVolume.setOnClickListener(new MaxMicVolumeClick(this));
        subMicVolume.setOnClickListener(new MinMicVolumeClick(this));

        // Seeding runs after the listeners are attached, so any seed that differs from the current
        // progress fires onProgressChanged and writes the value back to the media core.
        // Out-of-range seeds are clamped first: 150 on a bar with maximum 100 lands at 100, and
        // 100 is what gets written back.
        mediaVolume.setProgress(CoreManager.getMediaCore().getMediaVolume());
        gameVolume.setProgress(CoreManager.getMediaCore().getVirtualVolume());

        // 恢复设置 设置为核心中的音量
        micVolume.setProgress(CoreManager.getCore(MediaCore.class).getMicVolume());
    }

    /**
     * preShow runs first. Landscape gives a 400 dp wide popup at the bottom-left; portrait gives a
     * full-width popup at the bottom. Any other orientation, or a null anchor context, shows
     * nothing. The animation and the listener are still set in every case.
     */
    public void show(PopupWindow.OnDismissListener _listener) {
        preShow();
        if(anchor.getContext() != null){
            MLog.debug("MiniVolume",anchor.getContext().toString());
            if(getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp2px(400), ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // For example, at density 3.0 this width is 1200 px.
                window.setWidth(dp2px(400));
                window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                window.showAtLocation(anchor, Gravity.BOTTOM|Gravity.LEFT, 0, 0);
            }else if(getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                window.showAtLocation(anchor,Gravity.BOTTOM, 0, 0);
            }

        }
        window.setAnimationStyle(R.style.PopupAnimationChannel);//设置动画
        // This second call replaces the style from the line above, so DialogAnimation is the one
        // in effect.
        window.setAnimationStyle(com.lib_zxing.R.style.DialogAnimation);//设置动画
        // The dismiss listener is registered after any showAtLocation call, including when nothing
        // was shown.
        setOnDismissListener(_listener);
    }


}
