// Stands in for org.stellar.sdk.KeyPair (0.6/0.7): ed25519 keys (BouncyCastle) as StrKey G… account ids and S… seeds.
package org.stellar.sdk;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.util.encoders.Base32;

import java.security.SecureRandom;
import java.util.Arrays;

public class KeyPair {
    private static final byte ACCOUNT_ID = 6 << 3;  // 'G'
    private static final byte SEED = (byte) (18 << 3);  // 'S'

    private final byte[] publicKey;
    private final Ed25519PrivateKeyParameters privateKey;

    private KeyPair(byte[] publicKey, Ed25519PrivateKeyParameters privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public static KeyPair random() {
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        return fromSecretSeed(seed);
    }

    public static KeyPair fromSecretSeed(String seed) {
        return fromSecretSeed(decode(SEED, seed));
    }

    public static KeyPair fromSecretSeed(byte[] seed) {
        // Only the first 32 bytes are read, so a longer seed is silently cut, whereas the SDK
        // rejects any seed that is not 32 bytes long.
        Ed25519PrivateKeyParameters key = new Ed25519PrivateKeyParameters(seed, 0);
        return new KeyPair(key.generatePublicKey().getEncoded(), key);
    }

    public static KeyPair fromAccountId(String accountId) {
        return new KeyPair(decode(ACCOUNT_ID, accountId), null);
    }

    public String getAccountId() {
        return encode(ACCOUNT_ID, publicKey);
    }

    public char[] getSecretSeed() {
        return privateKey == null ? null : encode(SEED, privateKey.getEncoded()).toCharArray();
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    byte[] sign(byte[] data) {
        // A key pair made from an account id has no private key, so signing fails inside
        // BouncyCastle's signer rather than with the SDK's own error.
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, privateKey);
        signer.update(data, 0, data.length);
        return signer.generateSignature();
    }

    // StrKey: base32(version byte + 32-byte key + CRC16-XModem of both, little-endian)
    private static String encode(byte version, byte[] key) {
        byte[] data = new byte[35];
        data[0] = version;
        System.arraycopy(key, 0, data, 1, 32);
        int crc = crc16(data, 33);
        data[33] = (byte) crc;
        data[34] = (byte) (crc >> 8);
        return Base32.toBase32String(data);
    }

    private static byte[] decode(byte version, String text) {
        byte[] data;
        try {
            data = Base32.decode(text);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid key: " + text, e);
        }
        if (data.length != 35 || data[0] != version
                || crc16(data, 33) != ((data[33] & 0xff) | (data[34] & 0xff) << 8)) {
            throw new IllegalArgumentException("Invalid key: " + text);
        }
        return Arrays.copyOfRange(data, 1, 33);
    }

    private static int crc16(byte[] bytes, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (bytes[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }
}
