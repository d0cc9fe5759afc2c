/*
 * A bottom sheet that offers two devices to pair. Each icon opens HardwarePairingActivity with a
 * "type" extra: 1 from the pairing icon and 0 from the AR icon. If Condition already reports that
 * device as paired, the tap only shows a toast and leaves the sheet open. The two tag labels show
 * pairing state; they are set in onCreate and refreshed on each DevicePairingEvent delivered to
 * this instance.
 */
package com.mirevel.baiguotong.common_utils.views.popups

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.modules.home.ui.DevicePairingEvent
import com.mirevel.baiguotong.user.activity.HardwarePairingActivity
import com.mirevel.baiguotong.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomBottomXPopup(context: Context) : BottomPopupView(context) {

    private lateinit var ivPairingTag: ImageView
    private lateinit var ivArTag: ImageView
    private lateinit var tvPairingTag: TextView
    private lateinit var tvArTag: TextView

    override fun onCreate() {
        super.onCreate()
        ivPairingTag = findViewById(R.id.ivPairingTag)
        ivArTag = findViewById(R.id.ivArTag)
        tvPairingTag = findViewById(R.id.tvPairingTag)
        tvArTag = findViewById(R.id.tvArTag)
        // initView must run after the findViewById calls above, because it writes to the lateinit
        // labels.
        initView()
        ivPairingTag.setOnClickListener {
            if (Condition.isPariBluetooth()) {
                ToastUtil.showLong(context, R.string.已配对)
                return@setOnClickListener
            }
            // This is reached only when the device is not yet paired. The sheet closes before the
            // pairing screen starts.
            smartDismiss()
            context.startActivity(
                Intent(
                    context,
                    HardwarePairingActivity::class.java
                ).putExtra("type", 1)
            )
        }
        ivArTag.setOnClickListener {
            if (Condition.isPariARGlasses()) {
                ToastUtil.showLong(context, R.string.已配对)
                return@setOnClickListener
            }
            smartDismiss()
            context.startActivity(
                Intent(
                    context,
                    HardwarePairingActivity::class.java
                ).putExtra("type", 0)
            )
        }
    }

    private fun initView() {
        // A label is VISIBLE when its device is paired and GONE otherwise, so an unpaired label
        // takes no layout space.
        tvPairingTag.visibility = if (Condition.isPariHeadset()) View.VISIBLE else View.GONE
        tvArTag.visibility = if (Condition.isPariARGlasses()) View.VISIBLE else View.GONE
    }

    /**
     * MAIN delivers the event on the main thread, where initView can safely change view
     * visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun devicePairing(event: DevicePairingEvent) {
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_xpopu_custom_view
    }

    //返回内置的最大高度
    override fun getMaxHeight(): Int {
        // The height is 85% of the app height; for example, 2000 px gives 1700 px.
        return (XPopupUtils.getAppHeight(context) * 0.85f).toInt()
    }
}
