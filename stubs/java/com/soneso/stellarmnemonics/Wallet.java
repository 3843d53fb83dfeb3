// Stands in for stellarmnemonics' Wallet: BIP39 (bitcoinj) mnemonics, then SLIP-10 ed25519 m/44'/148'/index' (SEP-0005).
package com.soneso.stellarmnemonics;

import com.soneso.stellarmnemonics.mnemonic.MnemonicException;

import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.stellar.sdk.KeyPair;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

public class Wallet {

    public static char[] generate24WordMnemonic() throws WalletException {
        byte[] entropy = new byte[32];
        new SecureRandom().nextBytes(entropy);
        try {
            return String.join(" ", MnemonicCode.INSTANCE.toMnemonic(entropy)).toCharArray();
        } catch (org.bitcoinj.crypto.MnemonicException e) {
            throw new WalletException(e.toString());
        }
    }

    public static KeyPair createKeyPair(char[] mnemonic, char[] passphrase, int index) throws WalletException {
        List<String> words = Arrays.asList(new String(mnemonic).trim().split("\\s+"));
        try {
            MnemonicCode.INSTANCE.check(words);
        } catch (org.bitcoinj.crypto.MnemonicException e) {
            throw new MnemonicException("Invalid mnemonic: " + e);
        }
        byte[] seed = MnemonicCode.toSeed(words, passphrase == null ? "" : new String(passphrase));
        // SLIP-10: master key from HMAC-SHA512("ed25519 seed", seed); hardened children only
        byte[] node = hmacSha512("ed25519 seed".getBytes(StandardCharsets.UTF_8), seed);
        for (int child : new int[]{44, 148, index}) {
            byte[] data = ByteBuffer.allocate(37).put((byte) 0).put(node, 0, 32).putInt(child | 0x80000000).array();
            node = hmacSha512(Arrays.copyOfRange(node, 32, 64), data);
        }
        return KeyPair.fromSecretSeed(Arrays.copyOf(node, 32));
    }

    private static byte[] hmacSha512(byte[] key, byte[] data) {
        HMac mac = new HMac(new SHA512Digest());
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[64];
        mac.doFinal(out, 0);
        return out;
    }
}
