package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.IOException;

public class ContentLauncher {
    // As a messaging RPC sender: owner is the app it sends for, service the messaging service.
    // As a playlist: its items, current, next and selected item, owner (the Director) and the
    // last player-context snapshot.
    public Object owner;
    public Messenger service;
    public Object items;
    public Object current;
    public Object next;
    public Object selected;
    public Object snapshot;
    private static HandlerThread replies;

    /** Sends a request for the sender to the messaging service; its reply's data completes the task. */
    public TaskFuture send(String senderId, Bundle data, boolean available) {
        TaskFuture task = new TaskFuture();
        if (!available || service == null) {
            task.setException(new IOException("MISSING_INSTANCEID_SERVICE"));
            return task;
        }
        data.putString("sender", senderId);
        Message message = Message.obtain();
        message.setData(data);
        message.replyTo = new Messenger(new Handler(replyLooper(), reply -> task.trySetResult(reply.getData())));
        try {
            service.send(message);
        } catch (RemoteException e) {
            task.setException(e);
        }
        return task;
    }

    private static synchronized Looper replyLooper() {
        if (replies == null) {
            replies = new HandlerThread("rpc-replies");
            replies.start();
        }
        return replies.getLooper();
    }

    public static MediaItem resolve(PlayerContext context, ListWrapper items, MediaItem current, Director director) {
        return director.choose(items, current);
    }

    public void update(Object snapshot) {
        this.snapshot = snapshot;
    }
}
