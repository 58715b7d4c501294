package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagValue extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableFlagValue> CREATOR;
    public final boolean flag;
    public final int count;

    static {
        final int creatorKind = 11;
        ParcelCreators creator = new ParcelCreators((byte) creatorKind);
        CREATOR = (Parcelable.Creator<ParcelableFlagValue>) (Object) creator;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHeaders.beginObject(20293, parcel);
        boolean booleanFlag = this.flag;
        final int fieldSize = 4;
        ParcelHeaders.writeHeader(parcel, 1, fieldSize);

        int flagValue = booleanFlag ? 1 : 0;
        parcel.writeInt(flagValue);
        int count = this.count;
        ParcelHeaders.writeHeader(parcel, 2, fieldSize);

        parcel.writeInt(count);
        ParcelHeaders.finishObject(header, parcel);
    }

    public ParcelableFlagValue(int count, boolean flag) {
        this.flag = flag;
        this.count = count;
    }
}
