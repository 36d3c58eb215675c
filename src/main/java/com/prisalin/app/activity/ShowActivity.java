/*
 * Opened from a chat notification: starts the chat screen with the sender's "userId" as "courier"
 * and closes at once.
 */
package com.prisalin.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prisalin.app.chatuidm.ContectCourierActivity;

/**
 * 点聊天通知后打开：进入与发消息的快递员（"userId"）的聊天
 */
public class ShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent chat = new Intent(this, ContectCourierActivity.class);
        chat.putExtra("courier", getIntent().getStringExtra("userId"));
        startActivity(chat);
        // Finishing right away leaves no empty screen in the back stack.
        finish();
    }
}
