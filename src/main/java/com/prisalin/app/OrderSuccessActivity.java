/*
 * Confirmation screen shown after an order is placed: it displays the order id passed in the
 * intent and offers two ways to go on. Continue opens a new SendActivity, while the scan button
 * opens the detail screen with sign state "0" and the same order id.
 */
package com.prisalin.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prisalin.app.base.ActivityBase;

public class OrderSuccessActivity extends ActivityBase implements View.OnClickListener {
    private TextView mainText;
    private Button continueButton;
    private TextView orderIdText;
    private Button scanButton;
    private String orderId;

    @Override
    protected void OnCreate(Bundle savedInstanceState) {
        super.OnCreate(savedInstanceState);
        setContentView(R.layout.order_success);
        initViews();
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        orderIdText.setText(orderId);
    }

    private void initViews() {
        mainText = (TextView) findViewById(R.id.btn_main);
        continueButton = (Button) findViewById(R.id.contiune);
        scanButton = (Button) findViewById(R.id.scan);
        orderIdText = (TextView) findViewById(R.id.order_id);
        mainText.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.contiune:
                Intent i = new Intent(this, SendActivity.class);
                startActivity(i);
                break;
            case R.id.scan:
                Intent intent = new Intent(this, OrderDetailNotFocusActivity.class);
                // Sign state "0" makes the detail screen show its cancel-order button once the
                // order comes back as awaiting pickup.
                intent.putExtra("isSigned", "0");
                intent.putExtra("orderId", this.orderId);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Runs after the switch, so every click finishes this screen, including a click on
        // mainText, which falls to the default case.
        finish();
    }
}
