/*
 * Reports the music stream volume to a listener whenever the system broadcasts a volume change.
 * start registers this receiver on the listener's context and stop unregisters it there, so each
 * stop must follow a matching start.
 */
package com.elririo.srclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class VolumeChangeDetector extends BroadcastReceiver {

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
        Context getContext();
    }

    private VolumeChangeListener listener;
    private AudioManager audioManager;

    public VolumeChangeDetector(Context context, VolumeChangeListener listener) {
        this.listener = listener;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void start() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        listener.getContext().registerReceiver(this, filter);
    }

    public void stop() {
        listener.getContext().unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Whichever stream changed, the value passed on is the current STREAM_MUSIC level, read
        // from the receiving context's AudioManager.
        if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
            int volume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            listener.onVolumeChanged(volume);
        }
    }
}
