/*
 * Checks that NewTDESUtil.encrypt and decrypt undo each other under one key, and that a different
 * key does not give the clear text back; a plain Application replaces the app's own, so the app's
 * startup code does not run.
 */
package com.prisalin.app.function.my.netutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gateway's secure calls rest on this 3DES (DESede/ECB/PKCS5, Base64) round trip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewTDESUtilTest {
    /**
     * 24 characters, the length in bytes of a DESede key.
     */
    private static final String KEY = "0123456789abcdefghijklmn";

    @Test
    public void encryptThenDecryptGivesTheClearTextBack() throws Exception {
        String cipher = NewTDESUtil.encrypt(KEY, "{\"mobile\":\"13800000000\",\"name\":\"张三\"}");
        assertNotEquals("{\"mobile\":\"13800000000\",\"name\":\"张三\"}", cipher);
        assertEquals("{\"mobile\":\"13800000000\",\"name\":\"张三\"}", NewTDESUtil.decrypt(KEY, cipher));
    }

    @Test
    public void anotherKeyCannotReadIt() throws Exception {
        String cipher = NewTDESUtil.encrypt(KEY, "secret body");
        String read;
        try {
            // A wrong key usually fails the PKCS5 padding check and throws, but the padding can
            // pass by chance and return other bytes; the test accepts either outcome.
            read = NewTDESUtil.decrypt("nmlkjihgfedcba9876543210", cipher);
        } catch (javax.crypto.BadPaddingException wrongKey) {
            read = null;
        }
        assertNotEquals("secret body", read);
    }
}
