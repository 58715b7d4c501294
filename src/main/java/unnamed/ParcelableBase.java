package unnamed;

import android.os.Parcelable;

/** A Parcelable written in the header/field layout of ParcelHeaders. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
