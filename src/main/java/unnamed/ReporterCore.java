package unnamed;

import java.util.LinkedHashMap;

/** The reporter's state: the custom keys sent with each report, written on the common worker. */
public final class ReporterCore {
    public final Workers workers;
    public final LinkedHashMap<String, String> customKeys = new LinkedHashMap<>();

    public ReporterCore(WorkQueue common) {
        this.workers = new Workers(common);
    }

    public static final class Workers {
        public final Object common;

        Workers(WorkQueue common) {
            this.common = common;
        }
    }
}
