/*
 * Parcelable pair of a boolean flag and an int count, written as an object with two 4-byte fields
 * numbered 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagValue extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableFlagValue> CREATOR;
    public final boolean flag;
    public final int count;

    static {
        CREATOR = (Parcelable.Creator<ParcelableFlagValue>) (Object) new ParcelCreators((byte) 11);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginObject is passed to finishObject to close the object.
        int header = ParcelHeaders.beginObject(20293, parcel);
        final int fieldSize = 4;
        ParcelHeaders.writeHeader(parcel, 1, fieldSize);

        // The flag is written as int 1 or 0.
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelHeaders.writeHeader(parcel, 2, fieldSize);

        parcel.writeInt(this.count);
        ParcelHeaders.finishObject(header, parcel);
    }

    /**
     * The arguments are count first, then flag.
     */
    public ParcelableFlagValue(int count, boolean flag) {
        this.flag = flag;
        this.count = count;
    }
}
