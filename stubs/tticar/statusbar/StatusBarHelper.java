// Stand-in for tticar StatusBarHelper: whether an activity's window is full screen.
package tticar.statusbar;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarHelper {
    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
