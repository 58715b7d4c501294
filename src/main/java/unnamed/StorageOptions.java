package unnamed;

/**
 * A secure store's settings: its preferences file, the alias of its key pair, the namespace of its
 * key store (null for the shared "FlutterSecureKeyStorage") and whether errors reset the data.
 */
public final class StorageOptions {
    public final String name;
    public final String keyAlias;
    public final String namespace;
    public final boolean resetOnError;

    public StorageOptions(String name, String keyAlias, String namespace, boolean resetOnError) {
        this.name = name;
        this.keyAlias = keyAlias;
        this.namespace = namespace;
        this.resetOnError = resetOnError;
    }

    public String preferencesName() {
        return name;
    }

    public boolean usesNamespacedKey() {
        return namespace != null;
    }

    public String keyStoreName() {
        return usesNamespacedKey() ? "FlutterSecureKeyStorage:" + namespace : "FlutterSecureKeyStorage";
    }

    public StorageOptions withoutNamespace() {
        return new StorageOptions(name, keyAlias, null, resetOnError);
    }

    public StorageOptions withNamespace(String namespace) {
        return new StorageOptions(name, keyAlias, namespace, resetOnError);
    }
}
