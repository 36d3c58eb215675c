/*
 * Shows the function layout and has no logic of its own.
 */
package com.prisalin.app;

import android.os.Bundle;

import com.prisalin.app.base.ActivityBase;

/**
 * 功能页面
 *
 */
public class FunctionActivity extends ActivityBase {
	
	@Override
	public void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.function);
	}
}
