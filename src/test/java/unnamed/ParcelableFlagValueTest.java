/*
 * Writes a ParcelableFlagValue to a Parcel, checks the written size, rewinds and reads it back
 * through CREATOR to confirm both fields survive the round trip.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableFlagValueTest {
    @Test
    public void roundTrip() {
        Parcel parcel = Parcel.obtain();
        new ParcelableFlagValue(42, true).writeToParcel(parcel, 0);
        assertEquals(24, parcel.dataSize());
        // Reading starts where writing ended unless the position is reset.
        parcel.setDataPosition(0);
        ParcelableFlagValue read = ParcelableFlagValue.CREATOR.createFromParcel(parcel);
        assertTrue(read.flag);
        assertEquals(42, read.count);
    }
}
