/*
 * Empty abstract base activity that only extends the library's BaseActivity.
 */
package com.ralrevia.kn.base;

import com.zwy.kutils.widget.baseview.BaseActivity;

public abstract class MyBaseActivit extends BaseActivity {
}
