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
import com.mirevel.baiguotong.modules.offline.viewmodel.BaseOfflineVM
import com.mirevel.baiguotong.modules.offline.viewmodel.RecognitionViewModel
import kotlinx.coroutines.runBlocking

class RecognitionActivity : BaseOfflineActivity() {

    private val vm by viewModels<RecognitionViewModel>()
    override fun initVM(): BaseOfflineVM = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //添加一条数据
        val recordId: String = System.currentTimeMillis().toString()
        // The record is saved before the content is set, and the same recordId is passed to
        // RecognitionScreen, so the screen refers to this record.
        vm.saveRecord(recordId)

        setOfflineComposeContent(
            getString(R.string.离线语音识别),
            lTextContent = {
                Text(
                    text = "A",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .clickable {
                            // Tapping the "A" label toggles the scale view shown by FontSize.
                            vm.toggleScaleView()
                        },
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        ) { RecognitionScreen(vm,recordId);FontSize(vm) }
    }

    override fun onDestroy() {
        // runBlocking holds the main thread until toggleTranslate finishes, so it completes before
        // super.onDestroy tears the activity down; a long suspension here stalls the UI thread.
        runBlocking {
            vm.toggleTranslate()
        }
        super.onDestroy()
    }
}
