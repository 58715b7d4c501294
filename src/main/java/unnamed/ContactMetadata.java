package unnamed;

/** Where a contact field is stored; dataId is the _id of its Data row, as text. */
public final class ContactMetadata {
    public final String dataId;

    public ContactMetadata(String dataId) {
        this.dataId = dataId;
    }
}
