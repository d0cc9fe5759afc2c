package com.mirevel.baiguotong.modules.offline.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

import kotlinx.coroutines.runBlocking

class DialogueActivity : BaseOfflineActivity() {
    val vm: DialogueViewModel by viewModels()
    /**
     * The base activity takes this view model through initVM, so it must return the same instance
     * the screen uses.
     */
    override fun initVM(): BaseComposeVM {
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOfflineComposeContent(
            titleName = getString(R.string.离线对话),
            customRight = {
                Text(
                    text = "A",
                    modifier = Modifier.clickable {
                        // The "A" button only toggles the font-size view; FontSize below reads
                        // that state.
                        vm.toggleScaleView()
                    }.padding(horizontal = 10.dp),
                    color = MaterialTheme.colorScheme.primary
                )
            },
            content = {
                DialogueScreen(vm)
                FontSize(vm)
                EditAlertDialog(vm)
            }
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // 释放翻译资源
        runBlocking {
            vm.releaseTranslator()
        }

    }
}
