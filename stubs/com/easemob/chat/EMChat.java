// Stand-in for Easemob (Huanxin) IM SDK 2.x (com.easemob, not served by the registry) class
// chat.EMChat. Stand-in written from the app's calls.
package com.easemob.chat;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();
    private boolean appInited;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void setAppInited() {
        appInited = true;
    }
}
