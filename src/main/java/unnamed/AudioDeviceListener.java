/*
 * Forwards Android audio device changes to an AudioRouteWatcher, which hands the state code to its
 * route listener until released.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/** Tells the watcher's listener that audio devices were added (1) or removed (0). */
public final class AudioDeviceListener extends AudioDeviceCallback {
    public final AudioRouteWatcher watcher;

    public AudioDeviceListener(AudioRouteWatcher watcher) {
        this.watcher = watcher;
    }

    /**
     * The device arrays are ignored; only the direction goes on, through the same notifyRoute path
     * as the headset broadcast's state extra.
     */
    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] added) {
        watcher.notifyRoute(1);
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
        watcher.notifyRoute(0);
    }
}
