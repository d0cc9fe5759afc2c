/*
 * Builds the offline listening screen around one ListenViewModel: a paged list of heard and
 * translated sentences, a bottom bar with two microphones and a typing switch, a font size view,
 * and an edit dialog. Rows send copy, edit, enlarge and play taps back through click objects
 * holding the view model and the row's record. Microphone taps start only with the record audio
 * permission and otherwise request it. The edit dialog is shown while editItem is non-null and
 * closes through dismissEditDialog.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.Manifest
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.mirevel.baiguotong.compose.theme.dividerColor
import com.mirevel.baiguotong.compose.theme.themeColor
import com.mirevel.baiguotong.modules.offline.model.OfflineListen
import kotlinx.coroutines.runBlocking

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.offline.viewmodel.ListenViewModel

class ListenActivity : BaseOfflineActivity() {
    /**
     * Activity-scoped through the viewModels delegate, so the same instance survives configuration
     * changes and is what initVM hands to the base class.
     */
    val vm: ListenViewModel by viewModels()

    override fun initVM(): BaseComposeVM = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOfflineComposeContent(
            name = getString(R.string.离线倾听),
            actions = {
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
            content = {
                ListenScreen(vm)
                FontSize(vm)
                EditListenAlertDialog(vm)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // runBlocking waits on the main thread until releaseTranslator returns, so the release
        // completes before onDestroy does; a slow release stalls the thread that long.
        runBlocking {
            vm.releaseTranslator()
        }
    }
}

/** What was heard so far above the microphones (and the typing bar). */
@Composable
fun ListenScreen(vm: ListenViewModel) {
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height the bottom bar leaves, keeping the bar at the
        // bottom.
        ChatListenItems(vm, Modifier.weight(1f))
        OfflineBottomView(vm, ListenActivityListenScreenSendClosure(vm))
    }
}

/** The session's rows, kept scrolled to the last one as they come. */
@Composable
fun ChatListenItems(vm: ListenViewModel, modifier: Modifier) {
    // remember keeps the first flow read from listById, so recomposition keeps collecting one
    // paging stream.
    val lazyPagingItems = remember { vm.listById }.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    // One height holder is handed to the scroll effect and to every row closure, so they share the
    // same value.
    val lastItemHeight = remember { mutableIntStateOf(0) }
    val shape = RoundedCornerShape(10.dp)
    // Keyed on the paging items, the effect restarts only if that object changes; snapshotFlow
    // emits whenever state read by the refresh closure changes, and each emission passes through
    // the not-loading collector into the scroll effect.
    LaunchedEffect(lazyPagingItems) {
        snapshotFlow(ListenActivityChatListenItemsRefreshStateClosure(lazyPagingItems))
            .collect(ChatListenItemsNotLoadingCollector(ChatListenItemsScrollEffect(listState, lazyPagingItems, lastItemHeight)))
    }
    LazyColumn(modifier.fillMaxWidth().padding(horizontal = 15.dp), state = listState) {
        // Rows are built by index, each from a new closure given the same colours, shape, borders
        // and image list.
        items(lazyPagingItems.itemCount) { index ->
            ListenActivityChatListenItemsRowClosure(
                lazyPagingItems, vm, Color.White, shape, BorderStroke(0.5.dp, dividerColor), images, lastItemHeight,
                themeColor.copy(alpha = 0.1f), BorderStroke(0.5.dp, themeColor)
            ).invoke(this, index)
        }
    }
}

/** One row: what was heard, its translation, and copy, edit, enlarge and play buttons under it. */
@Composable
fun ListenItem(vm: ListenViewModel, detail: OfflineListen, modifier: Modifier, images: List<Int>) {
    val context = LocalContext.current
    // Read at composition and applied to both texts as sp, e.g. 18 gives 18.sp for source and
    // translation.
    val fontSize = vm.fontSize.value
    val margin = 10.dp
    ConstraintLayout(modifier) {
        val (source, target, copy, modify, enlarge, player) = createRefs()
        // A null source or target shows as an empty string.
        Text(detail.source.orEmpty(), Modifier.constrainAs(source, ListenActivityListenItemSourceConstraintsClosure), fontSize = fontSize.sp)
        Text(
            detail.target.orEmpty(), Modifier.constrainAs(target, ListenActivityListenItemTargetConstraintsClosure(source, margin)),
            color = MaterialTheme.colorScheme.primary, fontSize = fontSize.sp
        )
        // Each button's constraint block gets the target reference, the margin and the next
        // button's reference, linking copy, modify, enlarge and play in that order.
        Image(
            painterResource(R.drawable.icon_copy), "copy",
            Modifier.constrainAs(copy, ListenActivityListenItemCopyConstraintsClosure(target, margin, modify))
                .clickable(onClick = ListenActivityListenItemCopyClosure(context, detail))
        )
        Image(
            painterResource(R.mipmap.bj_ico), "modify",
            Modifier.constrainAs(modify, ListenActivityListenItemModifyConstraintsClosure(target, margin, enlarge))
                .clickable(onClick = ListenActivityListenItemModifyClosure(vm, detail))
        )
        Image(
            painterResource(R.drawable.icon_enlarge), "enlarge",
            Modifier.constrainAs(enlarge, ListenActivityListenItemEnlargeConstraintsClosure(target, margin, player))
                .clickable(onClick = ListenActivityListenItemEnlargeClosure(context, detail))
        )
        // playState 1 shows the list's last image, any other state the first: with three images,
        // index 2 while playing, else 0; images must not be empty.
        Image(
            painterResource(images[if (detail.playState == 1) images.lastIndex else 0]), "play",
            Modifier.constrainAs(player, ListenActivityListenItemPlayerConstraintsClosure(target, margin))
                .clickable(onClick = ListenActivityListenItemPlayClosure(vm, detail))
        )
    }
}

/** The two microphones (the other side's language on the right) and the typing switch. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OfflineBottomView(vm: ListenViewModel, onClickSend: (String) -> Unit) {
    val audioPermissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    val showInputBottom = remember { mutableStateOf(false) }
    // In typing mode the whole bar is replaced by InputBottom, which is handed the flag itself;
    // being remembered here, the mode resets if this composable leaves composition.
    if (showInputBottom.value) {
        InputBottom(onClickSend, showInputBottom)
        return
    }
    ConstraintLayout(Modifier.fillMaxWidth().background(Color.White)) {
        val (divider, leftBtn, inputImg, rightBtn) = createRefs()
        Divider(Modifier.constrainAs(divider, ListenActivityOfflineBottomViewDividerConstraintsClosure), color = dividerColor)
        SoundEnergyBar(
            vm.getCurrentSoundEnergy, vm.lanFrom, vm.hasStartLeft, ListenActivityOfflineBottomViewToggleLeftClosure(audioPermissionState, vm),
            Modifier.constrainAs(leftBtn, ListenActivityOfflineBottomViewLeftBtnConstraintsClosure(divider, inputImg))
        )
        Image(
            painterResource(R.drawable.icon_input), "input",
            Modifier.constrainAs(inputImg, ListenActivityOfflineBottomViewInputImgConstraintsClosure(divider, leftBtn, rightBtn))
                .clickable { showInputBottom.value = true }
        )
        // Without the permission a tap only requests it; translation on the right starts on a
        // later tap once granted.
        SoundEnergyBar(
            vm.getCurrentSoundEnergy, vm.lanTo, vm.hasStartRight,
            { if (audioPermissionState.status.isGranted) vm.toggleTranslateRight() else audioPermissionState.launchPermissionRequest() },
            Modifier.constrainAs(rightBtn) {
                // Spans from the input image's end to the parent's end, below the divider.
                top.linkTo(divider.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(inputImg.end)
                end.linkTo(parent.end)
            }
        )
    }
}

/** Editing what was heard in a row; confirming saves it and translates it again. */
@Composable
fun EditListenAlertDialog(vm: ListenViewModel) {
    // With nothing being edited this returns early, so no dialog is composed.
    val item = vm.editItem.value ?: return
    // Keyed on the item, so editing another row resets the field to that row's source, while
    // typing survives recomposition for the same row.
    val result = remember(item) { mutableStateOf(item.source.orEmpty()) }
    val focusRequester = remember { FocusRequester() }
    // The focus closure is the effect body, so it runs again for each newly edited item.
    LaunchedEffect(item, ListenActivityEditListenAlertDialogFocusClosure(focusRequester))
    // Tapping outside and the cancel button both only call dismissEditDialog; only confirm
    // receives the edited text.
    AlertDialog(
        onDismissRequest = { vm.dismissEditDialog() },
        confirmButton = {
            TextButton(onClick = ListenActivityEditListenAlertDialogConfirmClosure(vm, result)) { Text(stringResource(R.string.确定)) }
        },
        dismissButton = {
            TextButton(onClick = { vm.dismissEditDialog() }) { Text(stringResource(R.string.取消)) }
        },
        text = {
            TextField(result.value, ListenActivityEditListenAlertDialogValueChangeClosure(result), Modifier.focusRequester(focusRequester))
        }
    )
}
