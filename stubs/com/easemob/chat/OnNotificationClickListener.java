// Stand-in for Easemob (Huanxin) IM SDK 2.x (com.easemob, not served by the registry) interface
// chat.OnNotificationClickListener. Stand-in written from the app's calls.
package com.easemob.chat;

import android.content.Intent;

public interface OnNotificationClickListener {
    Intent onNotificationClick(EMMessage message);
}
