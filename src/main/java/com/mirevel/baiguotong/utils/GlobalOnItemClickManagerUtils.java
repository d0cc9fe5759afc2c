/*
 * Supplies one shared click listener for emoji grids that edits whichever EditText was last
 * attached. The grid's last cell acts as backspace, and any other cell inserts its item text at
 * the cursor.
 */
package com.mirevel.baiguotong.utils;

import android.view.KeyEvent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.mirevel.baiguotong.modules.im.adapter.EmotionGridViewAdapter;

public class GlobalOnItemClickManagerUtils {
    private static GlobalOnItemClickManagerUtils instance = null;
    private EditText mEditText;

    private GlobalOnItemClickManagerUtils() {
    }

    public static GlobalOnItemClickManagerUtils getInstance() {
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        return instance;
    }

    /**
     * attachToEditText must be called first, because the listener reads the field at click time.
     * Clicks in grids whose adapter is not an EmotionGridViewAdapter are ignored.
     */
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {

            Adapter adapter = parent.getAdapter();

            if (adapter instanceof EmotionGridViewAdapter) {
                EmotionGridViewAdapter emotionGridViewAdapter = (EmotionGridViewAdapter) adapter;
                if (position == emotionGridViewAdapter.getCount() - 1) {
                    // 如果点击了最后一个回退按钮,则调用删除键事件
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String emotionName = emotionGridViewAdapter.getItem(position);

                    // 往输入框里写入表情
                    int index = mEditText.getSelectionStart();
                    StringBuilder stringBuilder = new StringBuilder(mEditText.getText().toString());
                    stringBuilder.insert(index, emotionName);

                    mEditText.setText(stringBuilder.toString());
                    mEditText.setSelection(index + emotionName.length());
                }
            }
        };
    }


    public void attachToEditText(EditText editText) {
        this.mEditText = editText;
    }


    /**
     * Drops the reference so the singleton no longer keeps the EditText alive.
     */
    public void release() {
        if (mEditText != null) {
            mEditText = null;
        }
    }
}
