/*
 * Builds a full-width choice sheet in code, anchored to the bottom of the screen: a ListView of
 * the given strings above a centred cancel row, inside a white vertical layout. The adapter reads
 * names directly, so the position given to the listener indexes that list. Picking a row calls the
 * listener, if there is one, and then dismisses the sheet. The cancel row and a touch outside the
 * sheet only dismiss it. Window settings are applied in onCreate after setContentView.
 */
package com.mirevel.baiguotong.modules.im.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mirevel.baiguotong.R;

import java.util.List;

/**
 * Bottom sheet listing the given choices with a cancel row; a tap on a choice reports it to the
 * listener (position = index in the list) and closes the sheet.
 */
public class SelectDialog extends Dialog implements View.OnClickListener {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * The context for every view that onCreate builds.
     */
    private final Activity activity;
    private final SelectDialogListener listener;
    private final List<String> names;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        // The listener runs before dismiss, while the sheet is still showing; with a null listener
        // a tap only closes the sheet.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
            dismiss();
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(activity);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels and truncated; at density 2.75 this gives 44 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(this);
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the white root visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Together with bottom gravity, this spreads the sheet across the full screen width at
            // the bottom edge.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
