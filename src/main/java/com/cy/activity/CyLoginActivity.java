/*
 * Shows a single button as the whole screen; pressing it starts the HuoUnion SDK login and closes
 * this page.
 */
package com.cy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.huosdk.huounion.sdk.HuoUnionHelper;

/**
 * The login page that CYApi.login opens when cy.config has is:1.
 */
public class CyLoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button login = new Button(this);
		login.setText("登录");
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HuoUnionHelper.getInstance().login();
				// The page closes right after asking for login and does not wait for the outcome.
				finish();
			}
		});
		setContentView(login);
	}
}
