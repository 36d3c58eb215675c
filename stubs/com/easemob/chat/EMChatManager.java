// Stand-in for Easemob (Huanxin) IM SDK 2.x (com.easemob, not served by the registry) class
// chat.EMChatManager. Stand-in written from the app's calls. Conversations and messages are kept
// in memory. There is no chat server: registering throws, and signing in and sending report
// error -1001 (no network), on the main thread.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private static final int NO_NETWORK = -1001;
    private static final String NO_NETWORK_TEXT = "no chat server";
    private static final EMChatManager INSTANCE = new EMChatManager();

    /**
     * Always empty in this stub, since sign-in never succeeds; the SDK keeps the signed-in user's
     * name.
     */
    final String currentUser = "";
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final EMChatOptions options = new EMChatOptions();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void createAccountOnServer(String user, String password) throws EaseMobException {
        throw new EaseMobException(NO_NETWORK, NO_NETWORK_TEXT);
    }

    public void login(String user, String password, EMCallBack callBack) {
        fail(callBack);
    }

    public void sendMessage(EMMessage message, EMCallBack callBack) {
        fail(callBack);
    }

    /** Conversations live only in memory, so there is nothing stored to load. */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String user) {
        EMConversation conversation = conversations.get(user);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(user, conversation);
        }
        return conversation;
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            for (EMMessage message : conversation.getAllMessages()) {
                if (message.msgId.equals(msgId)) {
                    return message;
                }
            }
        }
        return null;
    }

    public EMChatOptions getChatOptions() {
        return options;
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg";
    }

    private void fail(final EMCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(NO_NETWORK, NO_NETWORK_TEXT);
            }
        });
    }
}
