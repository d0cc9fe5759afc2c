/*
 * Drives the offline simultaneous-translation screen: TranscribeActivity prepares
 * TranscribeViewModel and composes a language bar, a paged list of recognised sentences and a
 * record button. A session id, taken from the clock when the activity is created, ties together
 * the list query, start and stop, and retries sent through EventBus. The record button asks for
 * microphone permission, then toggles translation; while running it draws the sound energy instead
 * of the language name. The list follows new sentences only when the reader is already at the
 * bottom, and a dialog with a spinner shows while the view model's showDialog is set. On destroy
 * the activity stops translation, releases audio under one condition, and unregisters from
 * EventBus.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.viewModels
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.compose.components.Background
import com.mirevel.baiguotong.events.EventRetry
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.language.GetLanguageData
import com.mirevel.baiguotong.modules.offline.viewmodel.BaseOfflineVM
import com.mirevel.baiguotong.modules.offline.viewmodel.TranscribeViewModel
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The base class gets its view model through initVM; this override returns the more specific
 * BaseOfflineVM.
 */
class TranscribeActivity : BaseOfflineActivity() {
	/**
	 * Activity-scoped, so it outlives configuration changes, while mSessionId below does not.
	 */
	val vm: TranscribeViewModel by viewModels()
	override fun initVM(): BaseOfflineVM {
		return vm
	}
	
	/**
	 * Set when the instance is created, so a recreated activity gets a new id and queries a new,
	 * empty session list.
	 */
	val mSessionId = System.currentTimeMillis().toString()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The check avoids registering twice, which EventBus would refuse with an exception.
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
		// Runs before the content is set, so the view model has the files directory and
		// AudioManager before the screen can start translating.
		vm.setFileAbsolutePath(
			this.filesDir.absolutePath,
			getSystemService(Context.AUDIO_SERVICE) as AudioManager
		)
		setOfflineComposeContent(getString(R.string.离线同传),
			actions = {
				Text(
					text = "A",
					color = MaterialTheme.colorScheme.primary,
					modifier = Modifier
						.padding(horizontal = 10.dp)
						.clickable {
							// The "A" action in the title bar toggles the view model's scale view.
							vm.toggleScaleView()
						}
				)
			}) {
			// These three composables share one content slot; ShowUnzip draws nothing unless
			// showDialog is true.
			TranscribeScreen(vm, mSessionId)
			FontSize(vm)
			ShowUnzip(vm)
		}
	}
	
	/**
	 * EventBus calls this for each posted EventRetry while the activity is registered; the retry
	 * applies to this activity's session, with the event's type.
	 */
	@Subscribe
	fun onEventRetry(event: EventRetry) {
		vm.retryTranslate(mSessionId, event.type)
	}
	
	override fun onDestroy() {
		// Waits for the suspending stop, and, when Condition.isPariBroadcast is true, for the
		// text-to-speech release, before destruction goes on.
		runBlocking {
			vm.stopTranslate()
			if (Condition.isPariBroadcast()) vm.offlineTts?.releaseTranslator()
		}
		super.onDestroy()
		if (Condition.isPariBroadcast()) {
			// The shared media player is released after super.onDestroy, under the same condition
			// as the text-to-speech release.
			MediaPlayerAudio.releaseMediaPlayer()
		}
		// Unregistering stops retry events from reaching a destroyed activity.
		if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
	}
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun TranscribeScreen(model: TranscribeViewModel = TranscribeViewModel(), mSessionId: String) {
    // Permission state for RECORD_AUDIO; reading its status during composition updates the screen
    // once the user answers the prompt.
    val audioPermissionState: PermissionState =
        rememberPermissionState(permission = Manifest.permission.RECORD_AUDIO)
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // hasStart is passed along so the language bar can react to a running session.
        LanguageView(model, model.hasStart)
        // 识别结果列表
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 10.dp)
                .weight(1F),
            contentAlignment = Alignment.TopStart
        ) {
            // The weight(1F) box takes all the height left over between the language bar and the
            // record button.
            TranscribeItems(model, modifier = Modifier.fillMaxWidth(), mSessionId)

        }
        // 录音按钮
        SoundEnergyBar(
            model.getCurrentSoundEnergy, model.lanFrom, model.hasStart,
            onClick = {
                if (audioPermissionState.status.isGranted) {//允许了录音权限
                    Log.d(TAG, "onEventRetry: ----B ${model.hasStart}")
                    model.toggleTranslate(mSessionId)
                } else {//拒绝了录音权限
                    audioPermissionState.launchPermissionRequest()
                }
            },
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
        )
    }
}

@Composable
fun SoundEnergyBar(
    getCurrentSoundEnergy: State<List<Float>>, languageData: State<LanguageData>,
    startState: State<Boolean>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,

    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    // remember with no keys keeps the first State object it was given, and the canvas keeps
    // reading that object on every recomposition.
    val soundEnergy = remember {
        getCurrentSoundEnergy
    }

    val text: String
    Log.d("语言", languageData.value.code.toString())
    // Maps four locale codes to display names; any other code, such as "fr-FR", falls back to the
    // english string.
    text = when (languageData.value.code) {
        "en-US" -> {
            stringResource(id = R.string.english)
        }

        "zh-CN" -> {
            stringResource(id = R.string.chinese)
        }

        "ja-JP" -> {
            stringResource(id = R.string.日语)
        }

        "ko-KR" -> {
            stringResource(id = R.string.韩语)
        }

        else -> {
            stringResource(id = R.string.english)
        }
    }

    // A 62 dp button with 5 dp padding and only 2 dp of content padding, so the canvas or name
    // fills most of it.
    Button(
        onClick = { onClick() }, modifier = modifier
            .size(62.dp)
            .padding(5.dp),
        colors = colors, contentPadding = PaddingValues(2.dp)
    ) {
        Log.d(TAG, "onEventRetry: ----C ${startState.value}")
        // Reading startState here swaps the content when recording starts or stops: the energy
        // drawing while running, the language name otherwise.
        if (startState.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(1.dp),
                contentAlignment = Alignment.Center
            ) {
                // The draw closure reads the remembered energy state, so each new energy list
                // redraws the canvas.
                Canvas(
                    modifier = Modifier
                        .fillMaxSize(),
                    onDraw = TranscribeActivitySoundEnergyBarDrawClosure(soundEnergy)
                )
            }
        } else {
            Text(text = text, maxLines = 1)
        }
    }
}

/**
 * Draws the language bar: the source name, a swap icon and the target name, each clickable, with
 * names mapped from the same four codes as SoundEnergyBar.
 */
@Composable
fun LanguageView(vm: BaseComposeVM = BaseComposeVM(), hasStart: State<Boolean>, trimText: Boolean? = true) {
    // A closed picker returns null, which is ignored; a choice goes to updateLanguage for
    // whichever side was picked.
    val launcher =
        rememberLauncherForActivityResult(GetLanguageData()) { data ->
            if (data != null) {
                vm.updateLanguage(data)
            }
        }

    // Resolved in composition for the pick closures, which run outside it.
    val titleFrom = stringResource(id = R.string.源语言)
    val titleTo = stringResource(id = R.string.目标语言)
    Background {
        Row(
            modifier = it,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Same code-to-name mapping as the record button, so both always show the same name
            // for a language.
            val text: String = when (vm.lanFrom.value.code) {
                "en-US" -> {
                    stringResource(id = R.string.english)
                }
                "zh-CN" -> {
                    stringResource(id = R.string.chinese)
                }
                "ja-JP" -> {
                    stringResource(id = R.string.日语)
                }
                "ko-KR" -> {
                    stringResource(id = R.string.韩语)
                }
                else -> {
                    stringResource(id = R.string.english)
                }
            }
            Log.d("语言", "AA-" + vm.lanFrom.value.code)
            // Weight 1 with end alignment, matched by start alignment on the target side, keeps
            // both names pressed against the central swap icon; long names are cut with an
            // ellipsis.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1F)
                    .clickable(
                        onClick = TranscribeActivityLanguageViewPickFromClosure(
                            launcher = launcher,
                            fromTitle = titleFrom,
                            vm = vm
                        )
                    )
                    .padding(10.dp), textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Image(
                painter = painterResource(id = R.drawable.icon_switch),
                contentDescription = "ArrowForward Icon",
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .clickable(onClick = TranscribeActivityLanguageViewExchangeClosure(vm = vm))
                    .padding(10.dp),
            )
            // Target name through the same mapping; unknown codes also show english.
            val textB: String = when (vm.lanTo.value.code) {
                "en-US" -> {
                    stringResource(id = R.string.english)
                }
                "zh-CN" -> {
                    stringResource(id = R.string.chinese)
                }
                "ja-JP" -> {
                    stringResource(id = R.string.日语)
                }
                "ko-KR" -> {
                    stringResource(id = R.string.韩语)
                }
                else -> {
                    stringResource(id = R.string.english)
                }
            }
            Log.d("语言", "BB-" + vm.lanTo.value.code)
            Text(
                text = textB,
                modifier = Modifier
                    .weight(1F)
                    .clickable(
                        onClick = TranscribeActivityLanguageViewPickToClosure(
                            launcher = launcher,
                            toTitle = titleTo,
                            vm = vm
                        )
                    )
                    .padding(10.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * One sentence of the session: the recognised text and, once it has one, its translation, in the
 * screen's font size.
 */
@Composable
fun TranscribeItem(listUseCase: TranscribeViewModel, item: RecordDetail) {
    val fontSize = listUseCase.fontSize.value
    Column {
        Text(
            text = item.source.toString(),
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
            fontSize = fontSize.sp,
            lineHeight = (fontSize * 1.2f).sp
        )
        // A null target gives no second line; an empty string still draws a padded, empty Text.
        item.target?.let { target ->
            Text(
                text = target,
                modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
                fontSize = fontSize.sp,
                lineHeight = (fontSize * 1.2f).sp
            )
        }
    }
}

/**
 * Shows the session's sentences as a paged list and scrolls to the newest one after each finished
 * refresh, but only when the reader was already at the bottom.
 */
@Composable
private fun TranscribeItems(
    model: TranscribeViewModel,
    modifier: Modifier,
    mSessionId: String
) {
    // The pager is made once for mSessionId and kept across recompositions of this function.
    val lazyPagingItems: LazyPagingItems<RecordDetail> =
        remember(mSessionId) { model.getListById(mSessionId) }.collectAsLazyPagingItems()
    // The scroll state lives here so the auto-scroll effect below can read the layout and move the
    // list.
    val lazyListState: LazyListState = rememberLazyListState()
    Background(modifier) {
        LazyColumn(
            modifier = modifier.then(it),
            state = lazyListState
        ) {
            // Keys by id so rows keep their identity as pages refresh; every row shares one
            // content type, so layouts can be reused.
            items(
                count = lazyPagingItems.itemCount,
                key = lazyPagingItems.itemKey { it.id },
                contentType = lazyPagingItems.itemContentType { "contentType" }
            ) { index ->
                Box {
                    // Unloaded placeholders come back as null and are drawn as a zero-height
                    // spacer until their data arrives.
                    lazyPagingItems[index]?.let {
                        TranscribeItem(
                            listUseCase = model,
                            item = it
                        )
                    } ?: Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.dp)
                    )
                }
            }
        }
    }
    //滚动到底部
    LaunchedEffect(lazyPagingItems) {
        // snapshotFlow emits each change of the refresh state; the filter lets through only
        // finished refreshes, after which the new rows are laid out.
        snapshotFlow { lazyPagingItems.loadState.refresh }
            .filter { it is LoadState.NotLoading }
            .collect {
                val layoutInfo = lazyListState.layoutInfo
                // Distance from the viewport's end offset to the end of the row before the newest
                // one; the list jumps to the bottom only when this is under 100 px, that is when
                // the reader was at the bottom. Example: viewport end 1900 and that row ending at
                // 1850 give -50, so it scrolls; with that row scrolled out of sight it stays put.
                val previous = layoutInfo.visibleItemsInfo.find { it.index == lazyPagingItems.itemCount - 2 }
                // With a single row, index -1 matches nothing, so delta becomes Int.MAX_VALUE and
                // the list does not scroll.
                val delta = (previous?.let { it.offset + it.size - layoutInfo.viewportEndOffset } ?: Int.MAX_VALUE).toFloat()
                if (delta < 100 && layoutInfo.totalItemsCount > 0) {
                    // Jumps to the last index with no animation.
                    lazyListState.scrollToItem(lazyPagingItems.itemCount - 1)
                }
            }
    }
}


/**
 * Shows a non-dismissable-looking spinner dialog while showDialog is true; a tap outside or back
 * calls dismiss, and there is no confirm action.
 */
@Composable
fun ShowUnzip(model: TranscribeViewModel = TranscribeViewModel()) {
    if (model.showDialog.value) {
        AlertDialog(
            onDismissRequest = { model.dismiss() },
            confirmButton = { },
            text = {
                CircularProgressIndicator(
                    modifier = Modifier.width(64.dp),
                    trackColor = MaterialTheme.colorScheme.secondary,
                )
            },
            shape = MaterialTheme.shapes.medium,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTranscribe() {
}
