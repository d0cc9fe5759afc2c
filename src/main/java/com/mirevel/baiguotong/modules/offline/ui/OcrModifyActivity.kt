/*
 * Shows recognised text in an editable field with its translation underneath. The activity reads
 * the "source" and "target" extras and seeds the view model with the target. It then hosts
 * OcrModifyScreen, which keeps its own editable copy of the source and passes every edit to
 * vm.translate. The lower panel shows vm.target.value. Each panel has an enlarge button that opens
 * BigTextActivity with its current text, and a copy button that puts that text on the clipboard.
 * On destroy, the activity waits until the view model's translator is released.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.ClipData
import android.os.Bundle
import androidx.activity.viewModels
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import kotlinx.coroutines.runBlocking
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline.viewmodel.OcrModifyViewModel

/**
 * Editing the text of a photo: the recognised text ("source") can be changed and is translated
 * again as it is typed; "target" is the translation shown first.
 */
class OcrModifyActivity : BaseOfflineActivity() {
    /**
     * Activity-scoped view model, so the same instance survives configuration changes and is
     * shared with the screen below.
     */
    val vm by viewModels<OcrModifyViewModel>()

    /**
     * Hands the base class the same view model instance that the screen uses.
     */
    override fun initVM(): BaseComposeVM = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null, so the field always starts
        // with a String.
        val source = intent.getStringExtra("source").orEmpty()
        // The target is set before the content is built, so the first composition already shows
        // the passed-in translation.
        vm.setTarget(intent.getStringExtra("target").orEmpty())
        setOfflineComposeContent(getString(R.string.编辑)) {
            OcrModifyScreen(vm, source)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // runBlocking holds the calling thread until releaseTranslator completes, so the release
        // finishes before onDestroy returns.
        runBlocking { vm.releaseTranslator() }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OcrModifyScreen(
    vm: OcrModifyViewModel,
    source: String
) {
    // remember seeds the state from source only on the first composition; if source later changes,
    // the state is not reset and keeps the user's edits.
    val text = remember { mutableStateOf(source) }
    val scrollState = rememberScrollState()
    // Each panel gets its own scroll state, so the two scroll independently.
    val scrollState2 = rememberScrollState()
    val context = LocalContext.current
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Seven references are destructured from createRefs, one for each constrained child below.
        val (textField, enlargeSource, divider, target, enlargeTarget, copySource, copyTarget) = createRefs()
        // Each keystroke first updates the local text and then requests a new translation with the
        // full new string, so translate runs once per change.
        TextField(
            value = text.value,
            onValueChange = { text.value = it; vm.translate(it) },
            colors = TextFieldDefaults.colors(focusedContainerColor = Color.White, unfocusedContainerColor = Color.White),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(textField) {
                    top.linkTo(parent.top, margin = 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .wrapContentHeight()
                .fillMaxHeight(0.4F)
                .padding(10.dp)
                .verticalScroll(scrollState)
        )
        Image(
            painter = painterResource(id = R.drawable.icon_enlarge),
            contentDescription = "enlarge",
            modifier = Modifier
                .constrainAs(enlargeSource) {
                    bottom.linkTo(textField.bottom, margin = 13.dp)
                    end.linkTo(textField.end, margin = 3.dp)
                }
                .clickable {
                    // Sends the edited text currently in the field, not the original source extra.
                    Intent(context, BigTextActivity::class.java).apply {
                        putExtra(BigTextActivity.EXTRA_TEXT, text.value)
                    }.let { context.startActivity(it) }
                }
                .padding(10.dp)
        )
        // The divider hangs from the field's bottom, and the translation text hangs from the
        // divider, which stacks the two panels vertically.
        Divider(
            color = MaterialTheme.colorScheme.surface,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(divider) {
                    top.linkTo(textField.bottom)
                }
                .height(10.dp)
        )
        // Like the field, this panel is capped at 0.4 of the available height and scrolls within
        // that cap when the translation is longer.
        Text(
            text = vm.target.value,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(target) {
                    top.linkTo(divider.bottom)
                }
                .wrapContentHeight()
                .fillMaxHeight(0.4F)
                .padding(10.dp)
                .verticalScroll(scrollState2),
            style = MaterialTheme.typography.bodyMedium
        )
        Image(
            painter = painterResource(id = R.drawable.icon_enlarge),
            contentDescription = "enlarge",
            modifier = Modifier
                .constrainAs(enlargeTarget) {
                    // Anchored 13dp up and 3dp in from the translation panel's bottom-right
                    // corner, mirroring the source panel's enlarge button.
                    bottom.linkTo(target.bottom, margin = 13.dp)
                    end.linkTo(target.end, margin = 3.dp)
                }
                .clickable {
                    Intent(context, BigTextActivity::class.java).apply {
                        putExtra(BigTextActivity.EXTRA_TEXT, vm.target.value)
                    }.let { context.startActivity(it) }
                }
                .padding(10.dp)
        )
        // Sits 10dp to the left of the source's enlarge button, with its bottom raised 10dp above
        // that button's bottom.
        Image(
            painter = painterResource(id = R.drawable.icon_copy),
            contentDescription = "copy",
            modifier = Modifier
                .constrainAs(copySource) {
                    end.linkTo(enlargeSource.start, margin = 10.dp)
                    bottom.linkTo(enlargeSource.bottom, margin = 10.dp)
                }
                .clickable {
                    val clipboardManager : ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip carries the current edited text, not the original source extra.
                    val clipData = ClipData.newPlainText("Label", text.value)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(context, context.getString(R.string.已复制), Toast.LENGTH_SHORT).show()
                }
        )
        Image(
            painter = painterResource(id = R.drawable.icon_copy),
            contentDescription = "copy",
            modifier = Modifier
                .constrainAs(copyTarget) {
                    end.linkTo(enlargeTarget.start, margin = 10.dp)
                    bottom.linkTo(enlargeTarget.bottom, margin = 10.dp)
                }
                .clickable {
                    val clipboardManager : ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the translation as it is shown at the moment of the click.
                    val clipData = ClipData.newPlainText("Label", vm.target.value)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(context, context.getString(R.string.已复制), Toast.LENGTH_SHORT).show()
                }
        )
    }
}
