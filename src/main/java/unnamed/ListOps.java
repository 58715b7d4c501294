package unnamed;

public final class ListOps extends ListUtils {
}
