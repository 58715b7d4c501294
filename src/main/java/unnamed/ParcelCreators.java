/*
 * Reads a ParcelableFlagValue written in the ParcelHeaders layout: first the object end, then
 * fields by header until that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creators of parcelled values; kind 11 reads a ParcelableFlagValue (1: flag, 2: count). */
public final class ParcelCreators implements Parcelable.Creator<Object> {
    public final byte kind;

    public ParcelCreators(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelHeaders.readObjectEnd(parcel);
        boolean flag = false;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // For example, header 0x00040002 gives field 2 with size 4. A high half of 0xFFFF
            // means the size follows in its own int.
            int size = ParcelHeaders.fieldSize(parcel, header);
            switch (header & 0xFFFF) {
                case 1:
                    flag = parcel.readInt() != 0;
                    break;
                case 2:
                    count = parcel.readInt();
                    break;
                // Unknown fields are skipped by their size, so fields added later don't break
                // reading.
                default:
                    parcel.setDataPosition(parcel.dataPosition() + size);
            }
        }
        // This lands exactly on the object's end, whatever the loop consumed. Missing fields keep
        // false and 0.
        parcel.setDataPosition(end);
        return new ParcelableFlagValue(count, flag);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableFlagValue[size];
    }
}
