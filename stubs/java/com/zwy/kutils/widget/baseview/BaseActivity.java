/*
 * Stand-in for kutils' BaseActivity (com.zwy.kutils.widget.baseview.BaseActivity), the base of
 * the app's base.MyBaseActivit. The app uses nothing of it beyond AppCompatActivity.
 */
package com.zwy.kutils.widget.baseview;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
