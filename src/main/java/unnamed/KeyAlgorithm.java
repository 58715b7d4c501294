package unnamed;

/** The algorithms that wrap a store's AES key, each with its key cipher. */
public enum KeyAlgorithm {
    RSA_ECB_OAEPwithSHA_256andMGF1Padding(new KeyCipher("RSA/ECB/OAEPWithSHA-256AndMGF1Padding", null));

    public final KeyCipher keyCipher;

    KeyAlgorithm(KeyCipher keyCipher) {
        this.keyCipher = keyCipher;
    }
}
