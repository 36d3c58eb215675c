// Stand-in for Easemob (Huanxin) IM SDK 2.x (com.easemob, not served by the registry) class
// chat.MessageBody. Stand-in written from the app's calls.
package com.easemob.chat;

public abstract class MessageBody {
}
