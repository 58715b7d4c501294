/*
 * Immutable holder of one validity flag, read through isValid.
 */
package unnamed;

public final class ConfigValidity {
    private final boolean valid;

    public ConfigValidity(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
