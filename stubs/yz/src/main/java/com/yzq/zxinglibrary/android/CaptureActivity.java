/*
 * Stand-in for the zxing scanner wrapper library's scan screen. There is no camera here: the
 * screen ends at once with RESULT_CANCELED (nothing scanned).
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
