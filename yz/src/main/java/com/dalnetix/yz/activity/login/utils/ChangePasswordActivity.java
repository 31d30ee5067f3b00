/*
 * Shows the change-password screen by inflating its layout on creation; no views are looked up and
 * no input is handled here.
 */
package com.dalnetix.yz.activity.login.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;

public class ChangePasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

    }
}
