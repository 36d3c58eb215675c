// Stand-in for Easemob (Huanxin) IM SDK 2.x (com.easemob, not served by the registry) class
// chat.EMGroupManager. Stand-in written from the app's calls: no groups are stored, so there is
// nothing to load.
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager INSTANCE = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    public void loadAllGroups() {
    }
}
