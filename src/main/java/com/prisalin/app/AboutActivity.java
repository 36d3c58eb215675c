/*
 * Shows the static about screen by inflating its layout once the base activity has been created.
 */
package com.prisalin.app;

import android.os.Bundle;

import com.prisalin.app.base.ActivityBase;

public class AboutActivity extends ActivityBase {
	
	@Override
	public void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		this.setContentView(R.layout.about);
	}
}
