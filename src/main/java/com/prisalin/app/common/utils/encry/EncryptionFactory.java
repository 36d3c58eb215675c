/*
 * Builds one shared instance of each signing scheme when the class loads and hands them out by
 * their getName key; getEncryption returns null for a name that was never registered.
 */
package com.prisalin.app.common.utils.encry;

import java.util.HashMap;
import java.util.Map;

public class EncryptionFactory {

    private static Map<String, IEncryption> encryptions = new HashMap<String, IEncryption>();

    static {
        IEncryption encryption = new Codbuz();
        encryptions.put(encryption.getName(), encryption);
        encryption = new Payoff();
        encryptions.put(encryption.getName(), encryption);
        encryption = new SignMd5();
        encryptions.put(encryption.getName(), encryption);

    }

    public static IEncryption getEncryption(String name) {
        return encryptions.get(name);
    }

}
