/*
 * Keeps each RSA key pair in the preferences file FlutterSecureRsaKeys as Base64 entries named
 * alias.public and alias.private. create reloads those entries, or generates a 2048-bit pair and
 * saves it, and returns a new cipher bound to the pair. wrap encrypts with the public key, and
 * unwrap decrypts with the private key into an AES secret key. Both need a pair, so they are
 * called on the instance that create returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import javax.crypto.Cipher;

/**
 * Wraps and unwraps AES keys with an RSA key pair. create binds the cipher to the pair of a store's
 * key alias (and key namespace), made on first use and kept in the app's private preferences.
 */
public final class KeyCipher {
    public final String transformation;
    public final KeyPair keyPair;

    public KeyCipher(String transformation, KeyPair keyPair) {
        this.transformation = transformation;
        this.keyPair = keyPair;
    }

    public KeyCipher create(Context context, StorageOptions options) throws GeneralSecurityException {
        // With a namespaced key the alias gains the store name after a colon, so alias k and name
        // s give k:s, and each store keeps its own pair.
        String alias = options.usesNamespacedKey() ? options.keyAlias + ":" + options.name : options.keyAlias;
        SharedPreferences keys = context.getSharedPreferences("FlutterSecureRsaKeys", 0);
        String publicKey = keys.getString(alias + ".public", null);
        String privateKey = keys.getString(alias + ".private", null);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        // A pair is reused only when both halves are present. If either is missing, a new pair is
        // generated and overwrites both entries.
        if (publicKey != null && privateKey != null) {
            return new KeyCipher(transformation, new KeyPair(factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, 0))),
                    factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, 0)))));
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // apply writes asynchronously, so the new pair is returned at once without waiting for the
        // preferences write.
        keys.edit().putString(alias + ".public", Base64.encodeToString(pair.getPublic().getEncoded(), 0))
                .putString(alias + ".private", Base64.encodeToString(pair.getPrivate().getEncoded(), 0)).apply();
        return new KeyCipher(transformation, pair);
    }

    public byte[] wrap(Key key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.WRAP_MODE, keyPair.getPublic());
        return cipher.wrap(key);
    }

    public Key unwrap(byte[] wrapped) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.UNWRAP_MODE, keyPair.getPrivate());
        return cipher.unwrap(wrapped, "AES", Cipher.SECRET_KEY);
    }
}
