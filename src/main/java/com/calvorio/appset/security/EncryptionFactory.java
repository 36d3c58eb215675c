/*
 * Builds a registry of three IEncryption instances when the class loads, keyed by each instance's
 * getName(). getEncryption then hands out that same shared instance to every caller who asks by
 * name.
 */
package com.calvorio.appset.security;

import com.calvorio.appset.security.impl.Codbuz;
import com.calvorio.appset.security.impl.Payoff;
import com.calvorio.appset.security.impl.SignMd5;

import java.util.HashMap;
import java.util.Map;

/**
 * 加解密工厂，外部只能通过这个类来获取加解密的实现类
 * EncryptionFactory
 */
public class EncryptionFactory {
    private static Map<String, IEncryption> map = new HashMap<String, IEncryption>();

    static {
        IEncryption encryption = new Codbuz();
        map.put(encryption.getName(), encryption);

        encryption = new Payoff();
        map.put(encryption.getName(), encryption);

        encryption = new SignMd5();
        map.put(encryption.getName(), encryption);
    }

    /**
     * Returns null for any name not registered, including null.
     */
    public static IEncryption getEncryption(String name) {
        return map.get(name);
    }
}
