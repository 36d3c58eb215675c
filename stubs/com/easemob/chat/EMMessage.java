// Stand-in for Easemob (Huanxin) IM SDK 2.x (com.easemob, not served by the registry) class
// chat.EMMessage. Stand-in written from the app's calls.
package com.easemob.chat;

import java.util.UUID;

public class EMMessage {
    final String msgId = UUID.randomUUID().toString();
    private final Type type;
    private MessageBody body;
    private String from;
    private String to;

    private EMMessage(Type type, String from) {
        this.type = type;
        this.from = from;
    }

    /** A message from the signed-in user ("" when nobody is signed in). */
    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, EMChatManager.getInstance().currentUser);
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public enum Type {
        TXT
    }
}
