package unnamed;

import android.media.AudioManager;

/** Reports audio events to its Dispatcher's AudioFocusState: kind 0 route changes, kind 1 focus changes. */
public final class AudioEventBridge implements AudioManager.OnAudioFocusChangeListener {
    public final Dispatcher owner;
    public final byte kind;

    public AudioEventBridge(Dispatcher owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAudioFocusChange(int value) {
        AudioFocusState state = (AudioFocusState) owner.first;
        if (kind == 0) {
            state.routeState = value;
        } else {
            state.focusChange = value;
        }
    }
}
