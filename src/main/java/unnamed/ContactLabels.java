package unnamed;

import android.provider.ContactsContract.CommonDataKinds.Website;

import java.util.HashMap;
import java.util.Map;

public final class ContactLabels {
    /** Website label names to their type codes. */
    public static final Map LABELS = new HashMap();

    static {
        LABELS.put("homepage", Website.TYPE_HOMEPAGE);
        LABELS.put("blog", Website.TYPE_BLOG);
        LABELS.put("profile", Website.TYPE_PROFILE);
        LABELS.put("home", Website.TYPE_HOME);
        LABELS.put("work", Website.TYPE_WORK);
        LABELS.put("ftp", Website.TYPE_FTP);
        LABELS.put("other", Website.TYPE_OTHER);
    }

    // A known label gives its type without a label text; any other name is a custom type
    // carrying customLabel.
    public static TypeLabel toTypeLabel(String type, String customLabel) {
        Integer code = (Integer) LABELS.get(type);
        return code != null ? new TypeLabel(code, null) : new TypeLabel(Website.TYPE_CUSTOM, customLabel);
    }
}
