/*
 * Shows support contact entries. Tapping tvQq opens a chat link only when one of two checked
 * client packages is installed and some activity resolves the link. tvWechat and tvWhatsApp copy
 * their own label text to the clipboard and confirm with a toast.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityLiveHelpBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.List;

public class LiveHelpActivity extends BaseBindingActivity<ActivityLiveHelpBinding> {
    @Override
    protected ActivityLiveHelpBinding createBinding() {
        return ActivityLiveHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.在线客服);

        if (AppUtil.languageType.equals("zh-CN")) {
            binding.tvWechat.setVisibility(View.VISIBLE);
            binding.tvQq.setVisibility(View.VISIBLE);
            // In both language branches tvWhatsApp is made invisible and reduced to 1 pixel high,
            // so it takes almost no space in the layout.
            binding.tvWhatsApp.setVisibility(View.INVISIBLE);
            binding.tvWhatsApp.setHeight(1);
        } else {
            binding.tvWechat.setVisibility(View.VISIBLE);
            binding.tvQq.setVisibility(View.VISIBLE);
            binding.tvWhatsApp.setVisibility(View.INVISIBLE);
            binding.tvWhatsApp.setHeight(1);
        }

        binding.tvQq.setOnClickListener(view -> {
            if (isQQClientAvailable(mContext)) {
                // Both checks are needed: an installed package alone does not prove that an
                // activity handles this scheme, and startActivity throws ActivityNotFoundException
                // when none does.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "1234567890"));
                if (isValidIntent(this, intent))
                    startActivity(intent);
            }
        });

        binding.tvWechat.setOnClickListener(view -> {
            // What gets copied is whatever text the layout shows in this view.
            SystemUtil.copy(binding.tvWechat.getText().toString());
            ToastUtil.showShort(mContext, getString(R.string.已复制));
        });

        binding.tvWhatsApp.setOnClickListener(view -> {
            SystemUtil.copy(binding.tvWhatsApp.getText().toString());
            ToastUtil.showShort(mContext, getString(R.string.已复制));
        });

    }

    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package and compares case-insensitively with two package names. It
        // returns false when the list is null or nothing matches.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断意图是否可用
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // True when at least one activity matches the intent, queried with no flags.
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
        if (!resolveInfo.isEmpty()) {
            return true;
        }
        return false;
    }
}
