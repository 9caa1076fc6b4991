package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dorronor.shbbiz.MyApplication;

/** Base of the app's screens: applies the keep-screen-on setting. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenLongLight();
    }

    /** Sets or clears the window's keep-screen-on flag from MyApplication.keepScreenLongLight. */
    public void keepScreenLongLight() {
        if (MyApplication.keepScreenLongLight) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
