package unnamed;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract.CommonDataKinds.Website;

public final class OperationBuilders {

    // Sets the row's type column, and its label column for a custom type.
    public static void applyLabel(ContentProviderOperation.Builder builder, TypeLabel label) {
        builder.withValue(Website.TYPE, label.type);
        if (label.label != null) {
            builder.withValue(Website.LABEL, label.label);
        }
    }
}
