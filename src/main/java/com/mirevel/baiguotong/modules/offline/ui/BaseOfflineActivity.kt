/*
 * Base activity for offline screens that connects a BaseOfflineVM to the device ID and to
 * navigation. On creation it gives the view model the Android ID and reacts to its navigation
 * events. Subclasses build their UI with setOfflineComposeContent and can show FontSize, which
 * reads and writes the view model's font size.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Intent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.mirevel.baiguotong.compose.base.BaseComposeActivity
import com.mirevel.baiguotong.compose.base.BaseTopBar
import com.mirevel.baiguotong.compose.components.ScaleView
import com.mirevel.baiguotong.delegate.GetAndroidIdDelegate
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.offline.viewmodel.BaseOfflineVM

abstract class BaseOfflineActivity : BaseComposeActivity() {
    /**
     * The Android ID comes from a property delegate and is read when onCreate passes it to the
     * view model.
     */
    private val androId: String by GetAndroidIdDelegate()
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a view model that is a BaseOfflineVM gets the device ID and navigation handling;
        // any other type, or null, skips this block.
        getBaseVM()?.let {
            if (it is BaseOfflineVM) {
                it.setDeviceId(this.androId)
                // This activity is the lifecycle owner for the observer; only the download event
                // opens a screen, and every other event is ignored.
                it.navigationEvent.observe(this) { event ->
                    when (event) {
                        is BaseOfflineVM.NavigationEvent.NavigateToDownloadOfflineActivity -> {
                            // Handle navigation to DownloadOfflineActivity
                            val intent = Intent(this, DownloadOfflineActivity::class.java)
                            startActivity(intent)
                        }
                        else -> {}
                    }
                }
            }
        }
    }


    /**
     * Passes every argument unchanged to setComposeContent; the default topBar builds BaseTopBar
     * from name and actions, so a custom topBar replaces it.
     */
    fun setOfflineComposeContent(
        name: String? = null,
        actions: @Composable RowScope.() -> Unit = {},
        topBar: @Composable () -> Unit = {
            BaseTopBar(
                name,
                actions,
            )
        },
        bottomBar: @Composable () -> Unit = {},
        content: @Composable (BaseViewModel) -> Unit
    ) {
        setComposeContent(name, actions, topBar, bottomBar, content)
    }


    @Composable
    public fun FontSize(vm: BaseOfflineVM) {
        // The popup is composed only while showScale is true; any dismiss request calls
        // toggleScaleView.
        if (vm.showScale.value == true) {
            Popup(alignment = Alignment.BottomCenter, onDismissRequest = {
                vm.toggleScaleView()
            }
            ) {
                Surface(
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    ), color = Color.LightGray
                ) {
                    // ScaleView starts from the view model's current fontSize and sends each value
                    // the user picks to changeFontSize.
                    ScaleView(
                        Modifier,
                        vm.fontSize()
                    ) { value ->
                        vm.changeFontSize(value)
                    }
                }
            }
        }
    }
}
