/*
 * Holds the two interface version labels, "V1.0" and "V2.0", as string constants.
 */
package com.prisalin.app.common.config.constant;

public interface VersionContant {
    //接口V1.0
    String VERSION_1_0 = "V1.0";
    //接口V2.0
    String VERSION_2_0 = "V2.0";
}
