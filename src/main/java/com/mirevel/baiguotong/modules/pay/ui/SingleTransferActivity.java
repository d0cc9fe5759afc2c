/*
 * Activity that only sets activity_single_transfer as its content view, after BaseActivity's own
 * onCreate steps have run.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import android.os.Bundle;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.base.BaseActivity;

public class SingleTransferActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_transfer);
    }
}
