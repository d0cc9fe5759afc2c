/*
 * A dialog that shows a caller-supplied title and animation drawable: the constructor stores both,
 * onCreate inflates the layout and binds them to its image and text views, and the window
 * background is made transparent.
 */
package com.quaritra.allbase.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaritra.allbase.R;

public class LoadingDialog extends Dialog {

    private final String mLoadingTitle;
    private AnimationDrawable mAnimation;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);

        ImageView imgView = findViewById(R.id.loadingIv);
        imgView.setImageDrawable(animationDrawable);   //加入到ImageView控件中

        TextView textView = findViewById(R.id.loadingTv);
        textView.setText(mLoadingTitle);

        // A transparent window background leaves only the layout's own content visible.
        getWindow().setBackgroundDrawableResource(com.nbsp.materialfilepicker.R.color.transparent);

    }

    public LoadingDialog(Context context, String title, AnimationDrawable animationDrawable) {
        super(context);
        mLoadingTitle = title;
        this.animationDrawable = animationDrawable;
        // Touches outside do not dismiss the dialog, though the Dialog default still lets the back
        // key cancel it.
        setCanceledOnTouchOutside(false);
    }
}
