/*
 * Holds dataTag, a logging tag built once at class load from "Data".
 */
package unnamed;

public abstract class DataStorage {

    public static final String dataTag;

    static {
        dataTag = WorkLogger.tagWithPrefix("Data");
    }

}
