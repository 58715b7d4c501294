package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Keeps the audio state a call changes: the mode and speakerphone saved when it was made, audio
 * focus, and the watch on audio routes (a device callback and a headset broadcast receiver) that
 * reports to its listener.
 */
public class AudioRouteWatcher extends BroadcastReceiver {
    public final Context context;
    public final AudioManager audioManager;
    public final AudioEventBridge focusListener;
    public AudioEventBridge listener;
    public AudioDeviceListener deviceCallback;
    public boolean registered;
    public boolean receiverRegistered;
    public final int savedMode;
    public final boolean savedSpeakerphoneOn;

    public AudioRouteWatcher(Context context, Handler handler, AudioEventBridge routeListener, AudioEventBridge focusListener) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = routeListener;
        this.focusListener = focusListener;
        this.savedMode = audioManager.getMode();
        this.savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        notifyRoute(intent.getIntExtra("state", 0));
    }

    public void notifyRoute(int state) {
        if (listener != null) {
            listener.onAudioFocusChange(state);
        }
    }

    /** Ends Bluetooth SCO routing if it is on. */
    public void reset() {
        if (audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    /** Ends the route changes and stops reporting them. */
    public void release() {
        reset();
        listener = null;
    }

    public void setFocus(boolean focus) {
        if (focus) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
    }
}
