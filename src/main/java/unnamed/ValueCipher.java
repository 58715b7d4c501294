/*
 * Seals byte arrays with AES-GCM under one key: encrypt draws a fresh random 12-byte IV per call
 * and places it before the ciphertext and tag, and decrypt splits that layout back apart.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/** Encrypts stored values with AES-GCM under the store's key: a 12-byte IV, then the ciphertext. */
public final class ValueCipher {
    public final Key key;

    public ValueCipher(Key key) {
        this.key = key;
    }

    public byte[] encrypt(byte[] input) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the tag length in bits, so doFinal appends a 16-byte tag: 5 input bytes become 12
        // + 5 + 16 = 33 output bytes.
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(input);
        // copyOf extends the IV with zeros to the full length, and the sealed bytes then fill
        // everything from index 12.
        byte[] output = Arrays.copyOf(iv, 12 + sealed.length);
        System.arraycopy(sealed, 0, output, 12, sealed.length);
        return output;
    }

    public byte[] decrypt(byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is read from the first 12 bytes; a changed IV, ciphertext or tag makes doFinal
        // throw instead of returning data.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, input, 0, 12));
        return cipher.doFinal(input, 12, input.length - 12);
    }
}
