/*
 * An activity for offline speech recognition that writes the recognised sentences into one record.
 * onCreate reuses the record id from the view model's file or makes and saves a new one, then
 * shows a screen built from three parts: the language picker, the paged sentences of that record,
 * and the sound energy bar. Every start and stop goes through vm.toggleTranslate, which only runs
 * when RECORD_AUDIO has been granted. onDestroy calls it once more if recognition is still
 * running.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.core.extension.trimLan
import com.mirevel.baiguotong.modules.language.GetLanguageData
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

    /**
     * viewModels scopes the model to this activity, so it outlives a configuration change, and
     * that is how onCreate finds an existing file.
     */
    private val vm by viewModels<RecognitionViewModel>()
    /**
     * The base activity gets its view model from here, so it shares this vm instance with the
     * screen.
     */
    override fun initVM(): BaseOfflineVM = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //添加一条数据
        // After a configuration change the view model still holds its record, whose file is named by the id.
        val savedRecordId: String? = vm.file?.nameWithoutExtension
        // On a fresh start the id is the current epoch time in milliseconds, written as decimal
        // digits.
        val recordId: String = savedRecordId ?: System.currentTimeMillis().toString()
        // A new record is saved before the content is set, and the same recordId is passed to
        // RecognitionScreen, so the screen refers to this record.
        if (savedRecordId == null) vm.saveRecord(recordId)

        // The title comes from a string resource, and the "A" action toggles the scale view. The
        // body draws RecognitionScreen first and FontSize after it.
        setOfflineComposeContent(
            getString(R.string.离线语音识别),
            actions = {
                Text(
                    text = "A",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .clickable {
                            vm.toggleScaleView()
                        },
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        ) { RecognitionScreen(vm,recordId);FontSize(vm) }
    }

    override fun onDestroy() {
        // hasStart is compared with true, so a null value counts as not started. runBlocking holds
        // the main thread until toggleTranslate returns, so the stop finishes before
        // super.onDestroy runs.
        if (vm.hasStart.value == true) runBlocking {
            vm.toggleTranslate()
        }
        super.onDestroy()
    }
}

/** The source language, the recognised sentences of this record, and the microphone. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RecognitionScreen(vm: RecognitionViewModel, recordId: String) {
    val audioPermissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        SingleLanguageView(vm)
        // weight(1f) lets the list take the height that is left between the language row and the
        // energy bar.
        RecognitionItems(vm, recordId, Modifier.weight(1f))
        SoundEnergyBar(vm.getCurrentSoundEnergy, vm.lanFrom, vm.hasStart, {
            // Without permission a tap only asks for it. The request result does not start
            // recognition, so the user must tap again after granting.
            if (audioPermissionState.status.isGranted) vm.toggleTranslate() else audioPermissionState.launchPermissionRequest()
        })
    }
}

/** The one language that is recognised; a tap opens the language list. */
@Composable
fun SingleLanguageView(vm: BaseComposeVM) {
    // A null result, such as when the picker is left without a choice, leaves the language
    // unchanged.
    val launcher = rememberLauncherForActivityResult(GetLanguageData()) { data ->
        if (data != null) vm.updateLanguage(data)
    }
    val title = stringResource(R.string.源语言)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // Shows the current source language name after trimLan. The click closure gets the
        // launcher, the translated title and the vm.
        Text(
            vm.lanFrom.value.name.trimLan(),
            Modifier.clickable(onClick = RecognitionActivitySingleLanguageViewPickFromClosure(launcher, title, vm)).padding(10.dp),
            color = MaterialTheme.colorScheme.primary
        )
    }
}

/** The sentences of the record, kept scrolled to the last one. */
@Composable
fun RecognitionItems(vm: RecognitionViewModel, recordId: String, modifier: Modifier) {
    // Keying remember on recordId means getListById runs only when the id changes. Without the
    // key, each recomposition would start a new paging flow.
    val lazyPagingItems = remember(recordId) { vm.getListById(recordId) }.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    // Starts at 0 and is handed to the list content closure, so it lasts across recompositions.
    val lastItemHeight = remember { mutableIntStateOf(0) }
    LaunchedEffect(lazyPagingItems) {
        // snapshotFlow runs the count closure again whenever the state it reads changes, and emits
        // only a changed value. The collector gets the items and the list state, so it can scroll
        // as sentences arrive.
        snapshotFlow(RecognitionActivityRecognitionItemsCountClosure(lazyPagingItems))
            .collect(ScrollToLastItemCollector(lazyPagingItems, listState))
    }
    LazyColumn(modifier.fillMaxWidth(), state = listState, content = RecognitionActivityRecognitionItemsContentClosure(lazyPagingItems, lastItemHeight, vm))
}
