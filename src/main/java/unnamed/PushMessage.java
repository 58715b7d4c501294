package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** A received push message: its data, with the notification part under "notification". */
public final class PushMessage {
    public final Bundle data;

    public PushMessage(Bundle data) {
        this.data = data;
    }

    public Bundle getNotification() {
        return data.getBundle("notification");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(data);
    }
}
