package com.mirevel.baiguotong.modules.offline.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.offline.viewmodel.ListenViewModel

class ListenActivity : BaseOfflineActivity() {
    val vm: ListenViewModel by viewModels()

    override fun initVM(): BaseComposeVM = vm

    /**
     * Sets the screen with a title, an "A" button that toggles the scale view, and the listen
     * body, font size control and edit dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOfflineComposeContent(
            title = getString(R.string.离线倾听),
            rightButtons = {
                Text(
                    "A",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .clickable(onClick = {
                           vm.toggleScaleView()
                        }),
                    color = MaterialTheme.colorScheme.primary
                )
            },
            bodyContent = {
                ListenScreen(vm)
                FontSize(vm)
                EditListenAlertDialog(vm)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Blocks the main thread until the translator is released, so release finishes before the
        // activity is gone instead of being cut off with a cancelled scope.
        runBlocking {
            vm.releaseTranslator()
        }
    }
}
