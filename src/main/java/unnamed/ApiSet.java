package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The distinct features (by name, then version) that a list of modules needs. */
public final class ApiSet {
    public final Set<ApiFeature> apis = new TreeSet<>(Comparator.comparing((ApiFeature f) -> f.name).thenComparingLong(f -> f.version));

    public static ApiSet of(List<OptionalModule> modules, boolean urgent) {
        ApiSet set = new ApiSet();
        for (OptionalModule module : modules) {
            for (ApiFeature feature : module.getOptionalFeatures()) {
                set.apis.add(feature);
            }
        }
        return set;
    }
}
