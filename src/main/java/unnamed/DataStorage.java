package unnamed;

public abstract class DataStorage {

    public static final String dataTag;

    static {
        String tag = WorkLogger.tagWithPrefix("Data");
        dataTag = tag;
    }

}
