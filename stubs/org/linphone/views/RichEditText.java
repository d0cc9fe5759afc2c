// Stand-in for the linphone app's RichEditText: a plain text field.
package org.linphone.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class RichEditText extends AppCompatEditText {
    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
