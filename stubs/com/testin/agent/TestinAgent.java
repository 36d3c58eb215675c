// Stand-in for the Testin crash/analytics agent (com.testin.agent, not served by the registry).
// Stand-in written from the app's calls: no reports are sent; the user tag is only kept.
package com.testin.agent;

public class TestinAgent {
    private static String userInfo;

    public static void setUserInfo(String info) {
        userInfo = info;
    }
}
