/*
 * Wraps another SharedPreferences so each String and each String-set element is stored as AES-GCM
 * ciphertext under unchanged key names, with numbers and booleans first turned into text. Reads go
 * from the typed getters through getString or getStringSet to decrypt. Writes go from the inner
 * Editor through encrypt to the wrapped editor. Both directions share the key loaded in the
 * constructor and the instance's SecureRandom. The key lives in its own private preferences file
 * named after the package, and must be the same on every run for earlier values to decrypt.
 */
package com.dravolor.bpt_android.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences over another preferences file whose values are stored encrypted with
 * AES-GCM; keys stay plain. The AES key is made at random on first use and kept in the app's own
 * private storage.
 */
public class CryptoSharedPreferences implements SharedPreferences {

    /**
     * Added to the package name to name the private preferences file that holds the key.
     */
    private static final String KEY_FILE_SUFFIX = ".key";
    private static final String KEY_NAME = "aes";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * A 12-byte nonce, the usual GCM size. It is written in front of each ciphertext and read back
     * from there by decrypt, so changing it makes stored values unreadable.
     */
    private static final int IV_LENGTH = 12;
    /**
     * Each ciphertext carries a 16-byte tag, which decrypt checks before returning any text.
     */
    private static final int TAG_BITS = 128;

    private final SharedPreferences prefs;
    private final SecretKey key;
    /**
     * Gives each encrypt call a fresh nonce, so the same text stored twice yields different stored
     * strings; GCM must not reuse a nonce with one key.
     */
    private final SecureRandom random = new SecureRandom();

    public CryptoSharedPreferences(Context context, SharedPreferences prefs) {
        this.prefs = prefs;
        this.key = loadKey(context);
    }

    private static SecretKey loadKey(Context context) {
        SharedPreferences keyStore = context.getSharedPreferences(
                context.getPackageName() + KEY_FILE_SUFFIX, Context.MODE_PRIVATE);
        // Reuses the key made on an earlier run; a new key here would make every value already
        // stored fail to decrypt.
        String stored = keyStore.getString(KEY_NAME, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey created = generator.generateKey();
            // commit writes synchronously, so the key is stored before this constructor returns
            // and before any value is sealed with it.
            keyStore.edit().putString(KEY_NAME, Base64.encodeToString(created.getEncoded(), Base64.NO_WRAP)).commit();
            return created;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No AES key generator", e);
        }
    }

    /**
     * Returns Base64 without line breaks of the nonce followed by the ciphertext and tag. For the
     * 5-byte text "hello" that is 12 + 5 + 16 = 33 bytes, which encodes to 44 characters.
     */
    String encrypt(String plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Could not encrypt a preference", e);
        }
    }

    /**
     * Reverses encrypt: the first 12 decoded bytes are the nonce, and the rest is ciphertext plus
     * tag. A wrong key or altered text fails the tag check and surfaces as IllegalStateException
     * instead of returning garbage.
     */
    String decrypt(String stored) {
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Could not decrypt a preference", e);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        // Builds a fresh map of decrypted values. Set entries go through getStringSet and every
        // other entry through getString, so callers get Strings or Sets of Strings, never numbers.
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String name = entry.getKey();
            all.put(name, entry.getValue() instanceof Set ? getStringSet(name, null) : getString(name, null));
        }
        return all;
    }

    @Override
    public String getString(String name, String defValue) {
        // An absent name returns defValue without decrypting anything.
        String stored = prefs.getString(name, null);
        return stored == null ? defValue : decrypt(stored);
    }

    @Override
    public Set<String> getStringSet(String name, Set<String> defValues) {
        Set<String> stored = prefs.getStringSet(name, null);
        if (stored == null) {
            return defValues;
        }
        // Each element was sealed separately with its own nonce, so each is decrypted separately
        // into a new set; the stored set is left as it is.
        Set<String> plain = new HashSet<>();
        for (String value : stored) {
            plain.add(decrypt(value));
        }
        return plain;
    }

    // Other types are kept as their encrypted text.
    @Override
    public int getInt(String name, int defValue) {
        // Numbers come back by parsing the decrypted text: putInt(7) stored "7", so this returns
        // 7; text that is not a number makes parseInt throw.
        return contains(name) ? Integer.parseInt(getString(name, null)) : defValue;
    }

    @Override
    public long getLong(String name, long defValue) {
        return contains(name) ? Long.parseLong(getString(name, null)) : defValue;
    }

    @Override
    public float getFloat(String name, float defValue) {
        return contains(name) ? Float.parseFloat(getString(name, null)) : defValue;
    }

    @Override
    public boolean getBoolean(String name, boolean defValue) {
        // parseBoolean returns true only for "true" in any case; any other stored text reads as
        // false.
        return contains(name) ? Boolean.parseBoolean(getString(name, null)) : defValue;
    }

    @Override
    public boolean contains(String name) {
        // Names are stored unencrypted, so presence can be asked of the wrapped preferences
        // directly.
        return prefs.contains(name);
    }

    @Override
    public Editor edit() {
        return new Editor(prefs.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners go onto the wrapped preferences, so they receive the names as written and an
        // instance whose values are still encrypted.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Encrypts each value it puts. It may be kept and used again after commit or apply.
     */
    public class Editor implements SharedPreferences.Editor {

        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public Editor putString(String name, String value) {
            // A null value removes the name, as the platform editor does, instead of encrypting
            // null.
            if (value == null) {
                editor.remove(name);
            } else {
                editor.putString(name, encrypt(value));
            }
            return this;
        }

        @Override
        public Editor putStringSet(String name, Set<String> values) {
            if (values == null) {
                editor.remove(name);
                return this;
            }
            // Elements are encrypted one by one, each with a random nonce, so distinct inputs stay
            // distinct and the set keeps its size.
            Set<String> sealed = new HashSet<>();
            for (String value : values) {
                sealed.add(encrypt(value));
            }
            editor.putStringSet(name, sealed);
            return this;
        }

        @Override
        public Editor putInt(String name, int value) {
            // Numbers and booleans are stored as their text, for example 42 as "42", so the
            // getters can parse them back.
            return putString(name, String.valueOf(value));
        }

        @Override
        public Editor putLong(String name, long value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public Editor putFloat(String name, float value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public Editor putBoolean(String name, boolean value) {
            return putString(name, String.valueOf(value));
        }

        @Override
        public Editor remove(String name) {
            editor.remove(name);
            return this;
        }

        @Override
        public Editor clear() {
            // Clears the whole wrapped file; the AES key is in its own file and is not affected.
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // Changes reach storage only here or in apply.
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
