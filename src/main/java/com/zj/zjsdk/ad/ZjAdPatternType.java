package com.zj.zjsdk.ad;

/**
 * Holds no members, so it serves only as a type name.
 */
public class ZjAdPatternType {
}
