/*
 * Reads and sets the device media stream volume through AudioManager, and keeps the virtual
 * speaker and mic volumes in preferences and the audio engine. The virtual and mic values load
 * lazily from preferences, with -1 meaning not yet loaded, and the first read also pushes the
 * loaded value to the engine. Setters store the new value right away.
 */
package com.garvato.common.media;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.IntRange;

import com.yy.ServiceLocator;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

public class VolumeController {

    /**
     * Fixed maximum reported for the mic volume.
     */
    private final int maxVolume = 100;
    private int streamVolumeCache = -1;
    private int maxMediaVolume = -1;
    private int virtualVolume = -1;
    private int micVolume = -1;
    private AudioManager audioManager;

    public VolumeController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getMediaVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMicVolume() {
        if (micVolume == -1) {
            int volume = CommonPref.instance().getInt("micVolume", 100);
            // Clamps the stored value to 0..100 and writes it back; for example, a stored 150
            // becomes 100.
            volume = volume < 0 ? 0 : ((volume > 100) ? 100 : volume);
            micVolume = volume;
            setMicVolume(volume);
        }

        return micVolume;
    }

    public int getVirtualVolume() {
        if (virtualVolume == -1) {
            virtualVolume = CommonPref.instance().getInt("virtualVolume", 100);
            // setVirtualVolume clamps and stores the value, so a stored 150 is loaded as 100.
            setVirtualVolume(virtualVolume);
        }

        return virtualVolume;
    }

    public int getMaxMediaVolume() {
        if (maxMediaVolume == -1) {
            // The platform maximum is read once and then cached.
            maxMediaVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return maxMediaVolume;
    }

    public int getMaxMicVolume() {
        return maxVolume;
    }

    public void setMediaVolume(int targetVolume) {
        if (targetVolume < 0) {
            targetVolume = 0;
        } else if (targetVolume > getMaxMediaVolume()) {
            targetVolume = getMaxMediaVolume();
        }
        MLog.info("MediaCore", "setMediaVolume %d", targetVolume);
        // Flags of 0 change the volume without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
    }

    public void setVirtualVolume(int index) {
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        virtualVolume = index;
        MLog.info("MediaCore", "setVirtualVolume %d", index);
        CommonPref.instance().putInt("virtualVolume", virtualVolume);
        ServiceLocator.getInstance().getMediaVideo().SetVirtualSpeakerVolume(index);
    }

    /**
     * 麦克风音量
     */
    public void setMicVolume(@IntRange(from = 0L, to = 100L) int index) {
        // Stored and sent on as given, with no clamping here; getMicVolume clamps before it calls
        // this.
        micVolume = index;
        CommonPref.instance().putInt("micVolume", micVolume);
        MLog.info("MediaCore", "setMicVolume %d", index);
        ServiceLocator.getInstance().getMediaVideo().SetVirtualMicVolume(index);
    }

}
