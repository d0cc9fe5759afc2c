/*
 * Shows the audio bandwidth of the current call in a plain TextView. The text is refreshed each
 * time setDrawer's listener sees the given content view fully opened. Stats are read from the
 * Linphone core only at that moment, not continuously.
 */
package com.mirevel.baiguotong.modules.voip.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import org.linphone.LinphoneManager;
import org.linphone.core.Call;
import org.linphone.core.CallStats;
import org.linphone.core.Core;
import org.linphone.core.StreamType;

/**
 * The call statistics in the call screen's side drawer (shown on test servers): the audio
 * bandwidth of the current call, read each time the drawer opens.
 */
public class CallStatsFragment extends Fragment {
    private TextView statsView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        statsView = new TextView(inflater.getContext());
        return statsView;
    }

    public void setDrawer(DrawerLayout drawer, RelativeLayout content) {
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Other drawer panels opening on the same DrawerLayout leave the text unchanged.
                if (drawerView == content) {
                    showStats();
                }
            }
        });
    }

    private void showStats() {
        // setDrawer can be called before onCreateView, so an open drawer with no view yet does
        // nothing.
        if (statsView == null) {
            return;
        }
        Core core = LinphoneManager.getCore();
        Call call = core == null ? null : core.getCurrentCall();
        // No core or no current call clears the text rather than keeping stale figures.
        if (call == null) {
            statsView.setText("");
            return;
        }
        CallStats stats = call.getStats(StreamType.Audio);
        // For example, a download of 32.5 and an upload of 30.1 show as two lines: "↓ 32.5 kbit/s"
        // and "↑ 30.1 kbit/s".
        statsView.setText("↓ " + stats.getDownloadBandwidth() + " kbit/s\n↑ " + stats.getUploadBandwidth() + " kbit/s");
    }
}
