package unnamed;

/**
 * A secure store's settings: its preferences file, the alias of its key pair, whether its key is
 * namespaced (its key store and key pair then carry the preferences name, else the shared
 * "FlutterSecureKeyStorage" and the plain alias) and whether errors reset the data.
 */
public final class StorageOptions {
    public final String name;
    public final String keyAlias;
    public final boolean namespaced;
    public final boolean resetOnError;

    public StorageOptions(String name, String keyAlias, boolean namespaced, boolean resetOnError) {
        this.name = name;
        this.keyAlias = keyAlias;
        this.namespaced = namespaced;
        this.resetOnError = resetOnError;
    }

    public String preferencesName() {
        return name;
    }

    public boolean usesNamespacedKey() {
        return namespaced;
    }

    public String keyStoreName() {
        return usesNamespacedKey() ? "FlutterSecureKeyStorage:" + name : "FlutterSecureKeyStorage";
    }

    public StorageOptions withoutNamespace() {
        return new StorageOptions(name, keyAlias, false, resetOnError);
    }

    // The namespace is a preferences name: the options of the store under that name, namespaced.
    public StorageOptions withNamespace(String namespace) {
        return new StorageOptions(namespace, keyAlias, true, resetOnError);
    }
}
