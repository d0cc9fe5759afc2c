/*
 * Hosts an offline two-speaker dialogue screen built with Compose, with every composable reading
 * from and acting on one DialogueViewModel. The activity sets a titled content with an "A" action
 * that calls toggleScaleView, and composes DialogueScreen, FontSize and EditAlertDialog in its
 * body. DialogueScreen stacks a paged list of the session's rows over a bottom bar that swaps
 * between two microphone bars and a typing bar. Rows and dialogs read view-model state such as
 * fontSize, hasStart, textResult and editItem, so changes there recompose them. The edit dialog
 * appears only while editItem is set, and onDestroy releases the translator before teardown
 * finishes.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import androidx.constraintlayout.compose.Visibility
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.compose.theme.dividerColor
import com.mirevel.baiguotong.compose.theme.themeColor
import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue
import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

import kotlinx.coroutines.runBlocking

class DialogueActivity : BaseOfflineActivity() {
    /**
     * The viewModels delegate ties this instance to the activity, and initVM returns the same
     * object so the base class and the composables share one state holder.
     */
    val vm: DialogueViewModel by viewModels()
    override fun initVM(): BaseComposeVM {
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOfflineComposeContent(
            name = getString(R.string.离线对话),
            actions = {
                Text(
                    text = "A",
                    modifier = Modifier.clickable {
                        // Only this action text calls toggleScaleView; the FontSize composable in
                        // the content receives the same vm.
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

/** A ConstraintLayout child shown while the state is true and gone otherwise. */
fun State<Boolean>.asVisibility(): Visibility = if (value) Visibility.Visible else Visibility.Gone

/** The conversation so far above the two speakers' microphones (and the typing bar). */
@Composable
fun DialogueScreen(vm: DialogueViewModel) {
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the list all height left after the bottom bar is measured, so the bar
        // stays pinned to the bottom.
        ChatItems(vm, Modifier.weight(1f))
        // The send closure is built from vm, and InputBottom calls it with the typed text.
        OfflineBottomView(vm, DialogueActivityDialogueScreenSendClosure(vm))
    }
}

/** The session's dialogue rows, left speaker at the start, right speaker at the end, kept scrolled to the last. */
@Composable
fun ChatItems(vm: DialogueViewModel, modifier: Modifier) {
    // remember keeps a single getListById result for this composable's lifetime; calling it on
    // each recomposition would hand a new flow to collectAsLazyPagingItems and restart paging.
    val lazyPagingItems = remember { vm.getListById() }.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    val shape = RoundedCornerShape(10.dp)
    // The effect restarts only when lazyPagingItems changes. It turns a snapshot read of the items
    // into a flow, passes it through a filter closure, and collects each emission into a scroller
    // that holds listState and the items.
    LaunchedEffect(lazyPagingItems) {
        DialogueActivityChatItemsFilterClosure(
            snapshotFlow(DialogueActivityChatItemsRefreshStateClosure(lazyPagingItems))
        ).collect(ChatItemsScroller(listState, lazyPagingItems))
    }
    // The same listState is given to the scroller above, so the scroller can move this list.
    LazyColumn(modifier.fillMaxWidth().padding(horizontal = 15.dp), state = listState) {
        // Rows are created by index up to itemCount, which counts only the items paging has loaded
        // so far.
        items(lazyPagingItems.itemCount) { index ->
            DialogueActivityChatItemsRowClosure(
                lazyPagingItems, vm, Color.White, shape, BorderStroke(0.5.dp, dividerColor), images,
                themeColor.copy(alpha = 0.1f), BorderStroke(0.5.dp, themeColor)
            ).invoke(this, index)
        }
    }
}

/** One row: what was said, its translation, and copy, edit, enlarge and play buttons under it. */
@Composable
fun Item(vm: DialogueViewModel, detail: OfflineDialogue, modifier: Modifier, images: List<Int>) {
    val context = LocalContext.current
    // Reading fontSize.value during composition makes every row recompose when the size changes,
    // so source and target text resize together.
    val fontSize = vm.fontSize.value
    val margin = 10.dp
    ConstraintLayout(modifier) {
        // There are six references, one per child. The button constraints chain copy to modify,
        // modify to enlarge and enlarge to player, and all four hang from target.
        val (source, target, copy, modify, enlarge, player) = createRefs()
        Text(detail.source.orEmpty(), Modifier.constrainAs(source, DialogueActivityItemSourceConstraintsClosure), fontSize = fontSize.sp)
        Text(
            detail.target.orEmpty(), Modifier.constrainAs(target, DialogueActivityItemTargetConstraintsClosure(source, margin)),
            color = MaterialTheme.colorScheme.primary, fontSize = fontSize.sp
        )
        Image(
            painterResource(R.drawable.icon_copy), "copy",
            Modifier.constrainAs(copy, DialogueActivityItemCopyConstraintsClosure(target, margin, modify))
                .clickable(onClick = DialogueActivityItemCopyClosure(context, detail))
        )
        Image(
            painterResource(R.mipmap.bj_ico), "modify",
            Modifier.constrainAs(modify, DialogueActivityItemModifyConstraintsClosure(target, margin, enlarge))
                .clickable(onClick = DialogueActivityItemModifyClosure(vm, detail))
        )
        Image(
            painterResource(R.drawable.icon_enlarge), "enlarge",
            Modifier.constrainAs(enlarge, DialogueActivityItemEnlargeConstraintsClosure(target, margin, player))
                .clickable(onClick = DialogueActivityItemEnlargeClosure(context, detail))
        )
        // playState 1 selects the last image and any other value selects the first; with three
        // images, a playing row shows images[2] and an idle row shows images[0].
        Image(
            painterResource(images[if (detail.playState == 1) images.lastIndex else 0]), "play",
            Modifier.constrainAs(player, DialogueActivityItemPlayerConstraintsClosure(target, margin))
                .clickable(onClick = DialogueActivityItemPlayClosure(vm, detail))
        )
    }
}

/** The live text while a speaker talks, then the left microphone, the typing switch and the right microphone. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OfflineBottomView(vm: DialogueViewModel, onClickSend: (String) -> Unit) {
    // One remembered permission state is shared by both microphone toggles, so the closures can
    // check or request RECORD_AUDIO.
    val audioPermissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    // This flag lives only in this composable. While it is true the early return below replaces
    // the whole microphone bar with InputBottom.
    val showInputBottom = remember { mutableStateOf(false) }
    if (showInputBottom.value) {
        InputBottom(onClickSend, showInputBottom)
        return
    }
    ConstraintLayout(Modifier.fillMaxWidth().background(Color.White)) {
        val (textResult, divider, leftBtn, inputImg, rightBtn) = createRefs()
        // The live text area is animated in and out by vm.hasStart, and its content closure reads
        // vm.textResult.
        AnimatedVisibility(
            vm.hasStart.value, Modifier.constrainAs(textResult, DialogueActivityOfflineBottomViewTextResultConstraintsClosure(leftBtn, vm)),
            content = DialogueActivityOfflineBottomViewTextResultContentClosure(vm.textResult)
        )
        // The divider's constraint closure receives vm as well as textResult, so its position can
        // depend on view-model state.
        Divider(Modifier.constrainAs(divider, DialogueActivityOfflineBottomViewDividerConstraintsClosure(vm, textResult)), color = dividerColor)
        // Both bars read the same getCurrentSoundEnergy. The left bar pairs lanFrom with
        // hasStartLeft, and the right bar pairs lanTo with hasStartRight.
        SoundEnergyBar(
            vm.getCurrentSoundEnergy, vm.lanFrom, vm.hasStartLeft, DialogueActivityOfflineBottomViewToggleLeftClosure(audioPermissionState, vm),
            Modifier.constrainAs(leftBtn, DialogueActivityOfflineBottomViewLeftBtnConstraintsClosure(divider, inputImg))
        )
        // The input image sits between the two bars, and tapping it sets showInputBottom through
        // the closure.
        Image(
            painterResource(R.drawable.icon_input), "input",
            Modifier.constrainAs(inputImg, DialogueActivityOfflineBottomViewInputImgConstraintsClosure(divider, leftBtn, rightBtn))
                .clickable(onClick = DialogueActivityOfflineBottomViewShowInputClosure(showInputBottom))
        )
        SoundEnergyBar(
            vm.getCurrentSoundEnergy, vm.lanTo, vm.hasStartRight, DialogueActivityOfflineBottomViewToggleRightClosure(audioPermissionState, vm),
            Modifier.constrainAs(rightBtn, DialogueActivityOfflineBottomViewRightBtnConstraintsClosure(divider, inputImg))
        )
    }
}

/** The typing bar: back to the microphones, the text, and send. */
@Composable
fun InputBottom(onClickSend: (String) -> Unit, showInputBottom: MutableState<Boolean>) {
    // The typed text starts empty each time the typing bar appears, because this remember is
    // dropped while OfflineBottomView shows the microphones.
    val result = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, the focus closure runs once each time the bar enters composition, so the
    // field gets focus on opening.
    LaunchedEffect(Unit, DialogueActivityInputBottomFocusClosure(focusRequester))
    ConstraintLayout(Modifier.fillMaxWidth().background(Color.White).padding(vertical = 5.dp)) {
        val (audio, input, send) = createRefs()
        Image(
            painterResource(R.drawable.icon_same_voice), "audio",
            Modifier.constrainAs(audio, DialogueActivityInputBottomAudioConstraintsClosure)
                .clickable(onClick = DialogueActivityInputBottomCloseClosure(showInputBottom))
        )
        TextField(
            result.value, DialogueActivityInputBottomValueChangeClosure(result),
            Modifier.focusRequester(focusRequester).constrainAs(input, DialogueActivityInputBottomInputConstraintsClosure(audio, send))
        )
        // The send closure receives the callback, the current text and the toggle, so a send can
        // pass the text on and return to the microphones.
        Text(
            stringResource(R.string.发送),
            Modifier.constrainAs(send, DialogueActivityInputBottomSendConstraintsClosure(input))
                .clickable(onClick = DialogueActivityInputBottomSendClosure(onClickSend, result, showInputBottom))
                .padding(10.dp),
            color = MaterialTheme.colorScheme.primary
        )
    }
}

/** Editing what was said in a row; confirming saves it and translates it again. */
@Composable
fun EditAlertDialog(vm: DialogueViewModel) {
    // The dialog exists only while editItem is non-null, so clearing editItem removes it.
    val item = vm.editItem.value ?: return
    // Keyed on item, so opening another row seeds the field again from that row's source; a null
    // source starts empty.
    val result = remember(item) { mutableStateOf(item.source.orEmpty()) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on item, so focus is requested again whenever a different row is opened for editing.
    LaunchedEffect(item, DialogueActivityEditAlertDialogFocusClosure(focusRequester))
    // Tapping outside the dialog and tapping cancel both call dismissEditDialog. Only the confirm
    // closure, which gets vm and the edited text, acts on the edit.
    AlertDialog(
        onDismissRequest = { vm.dismissEditDialog() },
        confirmButton = {
            TextButton(onClick = DialogueActivityEditAlertDialogConfirmClosure(vm, result)) { Text(stringResource(R.string.确定)) }
        },
        dismissButton = {
            TextButton(onClick = { vm.dismissEditDialog() }) { Text(stringResource(R.string.取消)) }
        },
        text = {
            TextField(result.value, DialogueActivityEditAlertDialogValueChangeClosure(result), Modifier.focusRequester(focusRequester))
        }
    )
}
