// Stand-in for the linphone app's LinphoneLinearLayoutManager: a vertical LinearLayoutManager.
package org.linphone.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Inherits predictive item animations, which the app's class disables.
 */
public class LinphoneLinearLayoutManager extends LinearLayoutManager {
    public LinphoneLinearLayoutManager(Context context) {
        super(context);
    }

    public LinphoneLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
