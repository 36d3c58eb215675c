// Stand-in for Easemob (Huanxin) IM SDK 2.x (com.easemob, not served by the registry) class
// chat.EMChatOptions. Stand-in written from the app's calls. No messages arrive, so no
// notification is ever shown for the listener to answer.
package com.easemob.chat;

public class EMChatOptions {
    private OnNotificationClickListener notificationClickListener;

    EMChatOptions() {
    }

    public void setOnNotificationClickListener(OnNotificationClickListener listener) {
        notificationClickListener = listener;
    }
}
