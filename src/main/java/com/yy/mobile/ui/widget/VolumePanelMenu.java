package com.yy.mobile.ui.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.VerticalSeekBar;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

/**
 * Popup with a vertical volume slider and min and max shortcut buttons, all tied to the media
 * core's volume.
 */
public class VolumePanelMenu extends CustomPopupWindow {
    private View mMaxVolume;
    private View mMinVolume;
    VerticalSeekBar mSeekBar;
    private int xOffset;
    private int yOffset;
    private View root;

    public VolumePanelMenu(@NonNull View anchor) {
        super(anchor);
        root = View.inflate(anchor.getContext(), R.layout.layout_volume_view, null);
        setContentView(root);
        mSeekBar = (VerticalSeekBar) root.findViewById(R.id.volume_bar);
        mMaxVolume = root.findViewById(R.id.max_volume);
        mMinVolume = root.findViewById(R.id.min_volume);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first down press of the Menu key closes the panel; repeats and key-up
                // events pass through.
                if (keyCode != KeyEvent.KEYCODE_MENU || event.getRepeatCount() != 0 || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                VolumePanelMenu.this.dismiss();
                return true;
            }
        });
        // Negative offsets place the panel left of and above the anchor, here 10dp and 265dp.
        xOffset = (int) (-ResolutionUtils.convertDpToPixel(10.0f, anchor.getContext()));
        yOffset = (int) (-ResolutionUtils.convertDpToPixel(265.0f, anchor.getContext()));
        initSeekBar();
    }

    private void initSeekBar() {
        int currentVolume = CoreManager.getMediaCore().getMediaVolume();
        int maxVolume = CoreManager.getMediaCore().getMaxMediaVolume();
        // The slider shows the system media volume on its own scale (getMaxMediaVolume as the
        // max), so progress maps straight to a media volume level.
        mSeekBar.setMax(maxVolume);
        mSeekBar.setProgress(currentVolume);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int volume, boolean arg2) {
                // Fires for user drags and for setProgress calls too, so the min, max and show
                // paths also set the volume; it is written as the mic volume (0 to 100), not the
                // media volume the slider was read from.
                CoreManager.getMediaCore().setMicVolume(volume);

            }
        });

        mMinVolume.setOnClickListener(new VolumePanelMenu$3(this));
        mMaxVolume.setOnClickListener(new VolumePanelMenu$4(this));
    }

    public void show(PopupWindow.OnDismissListener listener) {
        try {
            // Progress is reread after showing because the volume may have changed while the panel
            // was hidden.
            showDropDown(xOffset, yOffset);
            mSeekBar.invalidate();
            mSeekBar.setProgress(CoreManager.getMediaCore().getMediaVolume());
            setOnDismissListener(listener);
        } catch (NoSuchMethodError e) {
            MLog.debug("volumePanel", "show no such method");
        }
    }
}
