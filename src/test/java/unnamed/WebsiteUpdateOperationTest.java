/*
 * Checks that WebsiteUpdateOperation turns a website entry into a ContentProviderOperation that
 * updates one contacts Data row, selected by its numeric id, with the URL, the label type and the
 * custom label text. Resolving with an empty results array works because the operation holds no
 * back references.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebsiteUpdateOperationTest {
    @Test
    public void updatesDataRowByIdWithUrlAndLabel() {
        ContentProviderOperation op = (ContentProviderOperation) WebsiteUpdateOperation.INSTANCE.invoke(
                new WebsiteEntry("https://a.b", new LabelInfo("custom", "Shop"), new ContactMetadata("42")));
        assertEquals(ContactsContract.Data.CONTENT_URI, op.getUri());
        ContentProviderResult[] none = new ContentProviderResult[0];
        // The data id 42 from the metadata becomes the only selection argument.
        assertArrayEquals(new String[]{"42"}, op.resolveSelectionArgsBackReferences(none, 0));
        ContentValues values = op.resolveValueBackReferences(none, 0);
        assertEquals("https://a.b", values.get("data1"));
        assertEquals(0, values.get("data2"));
        assertEquals("Shop", values.get("data3"));
    }

    @Test
    public void withoutNumericDataIdReportsInvalidState() {
        // The data id x1 is not numeric, so building the operation fails with
        // IllegalStateException instead of producing an update.
        assertThrows(IllegalStateException.class, () -> WebsiteUpdateOperation.INSTANCE.invoke(
                new WebsiteEntry("u", new LabelInfo("work", ""), new ContactMetadata("x1"))));
    }
}
