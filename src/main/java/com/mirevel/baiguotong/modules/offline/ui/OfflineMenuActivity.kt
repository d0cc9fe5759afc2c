/*
 * Shows the offline translation menu and routes each tap to a screen. The activity hands its
 * onClick to the OfflineMenu composable, and each menu row wraps that callback in its own closure
 * object. onClick maps a position number to the activity it starts. ItemDivider draws the
 * separators between rows. ShowProgress is a separate dialog that shows a view model's preLoading
 * value as a bar and a percentage while showDialog is true.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeActivity
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.compose.components.Background
import com.mirevel.baiguotong.compose.components.IconText
import com.mirevel.baiguotong.compose.theme.dividerColor
import com.mirevel.baiguotong.modules.offline.viewmodel.OfflineMenuViewModel
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity

/**
 * Hosts the menu. The base class gets this activity's view model through initVM.
 */
class OfflineMenuActivity : BaseComposeActivity() {
    /**
     * viewModels() creates this lazily and scopes it to the activity, so the same instance
     * survives configuration changes.
     */
    private val vm: OfflineMenuViewModel by viewModels()

    /**
     * Returns the same instance the activity holds, so the base class and this screen share one
     * view model's state.
     */
    override fun initVM(): BaseComposeVM {
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the title from a string resource and renders the menu; the bound reference
        // ::onClick lets the composable call back into this activity.
        setComposeContent(getString(R.string.离线翻译)) {
            OfflineMenu(::onClick)
        }
    }

    /**
     * Maps a position to the activity it starts. For example, 2 opens RecognitionActivity and 8
     * opens DownloadOfflineActivity. Any other value, such as 0 or 9, does nothing because the
     * when has no else branch.
     */
    fun onClick(pos: Int) {

        when (pos) {
            1 -> {
                // Positions 1, 2 and 8 start their screens with no extras.
                startActivity(Intent(this, TranscribeActivity::class.java))
            }

            2 -> {
                startActivity(Intent(this, RecognitionActivity::class.java))
            }

            // Positions 3 to 7 each add the extra LX_SERVICE_NAME with the value OFFLINE, so the
            // target screen receives the offline service name.
            3 -> {
                startActivity(
                    Intent(this, DialogueActivity::class.java).putExtra(
                        "LX_SERVICE_NAME",
                        "OFFLINE",
                    )
                )
            }

            4 -> {
                startActivity(
                    Intent(this, ListenActivity::class.java).putExtra(
                        "LX_SERVICE_NAME",
                        "OFFLINE",
                    )
                )
            }

            5 -> {
                startActivity(
                    Intent(this, PhotoTranslateActivity::class.java).putExtra(
                        "LX_SERVICE_NAME",
                        "OFFLINE",
                    )
                )
            }

            6 -> {
                startActivity(
                    Intent(this, TextTranslateActivity::class.java).putExtra(
                        "LX_SERVICE_NAME",
                        "OFFLINE",
                    )
                )
            }

            // This screen is in the teleconferencing module, but it is still opened with the
            // OFFLINE service extra.
            7 -> {
                startActivity(
                    Intent(
                        this,
                        TeleconferenceRecordActivity::class.java
                    ).putExtra("LX_SERVICE_NAME", "OFFLINE")
                )
            }

            8 -> {
                startActivity(
                    Intent(
                        this, DownloadOfflineActivity::class.java
                    )
                )
            }
        }
    }


}

/**
 * Lists the offline features as icon-and-label rows separated by dividers. Each tap goes through a
 * closure that wraps the onClick it was given.
 */
@Composable
fun OfflineMenu(onClick: (Int) -> Unit) {
    Background {
        // The menu scrolls: on a phone its last items lie below the screen.
        Column(
            modifier = it.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember keyed on onClick keeps the same closure object across recompositions and
            // builds a new one only when a different onClick is passed.
            IconText(
                Modifier.fillMaxWidth(),
                R.drawable.icon_fast_simul,
                stringResource(R.string.离线同传),
                onClick = remember(onClick) { OfflineMenuActivityOfflineMenuTranscribeClosure(onClick) },
            )
            ItemDivider()
            IconText(
                Modifier.fillMaxWidth(),
                R.drawable.icon_asr,
                stringResource(R.string.离线语音识别),
                onClick = remember(onClick) { OfflineMenuActivityOfflineMenuRecognitionClosure(onClick) },
            )
            ItemDivider()
            IconText(
                Modifier.fillMaxWidth(),
                R.drawable.ic_tool_dialogue,
                stringResource(R.string.离线对话),
                onClick = remember(onClick) { OfflineMenuActivityOfflineMenuDialogueClosure(onClick) },
            )
            // Two ItemDivider calls in a row draw two separator lines here.
            ItemDivider()
            ItemDivider()
            IconText(
                Modifier.fillMaxWidth(),
                R.drawable.ic_tool_camera,
                stringResource(R.string.离线拍照),
                onClick = remember(onClick) { OfflineMenuActivityOfflineMenuPhotoTranslateClosure(onClick) },
            )
            ItemDivider()
            IconText(
                Modifier.fillMaxWidth(),
                R.drawable.ic_tool_text,
                stringResource(R.string.离线文本翻译),
                onClick = remember(onClick) { OfflineMenuActivityOfflineMenuTextTranslateClosure(onClick) },
            )
            ItemDivider()
            IconText(
                Modifier.fillMaxWidth(),
                R.drawable.icon_live_record,
                stringResource(R.string.历史记录),
                onClick = remember(onClick) { OfflineMenuActivityOfflineMenuHistoryClosure(onClick) },
            )
            ItemDivider()
            IconText(
                Modifier.fillMaxWidth(),
                R.drawable.icon_offline_down,
                stringResource(R.string.离线翻译包),
                onClick = remember(onClick) { OfflineMenuActivityOfflineMenuDownloadClosure(onClick) },
            )
        }
    }
}

/**
 * Draws a 0.5 dp separator inset 45 dp from the start and 10 dp from the end, so the line begins
 * past the row's leading space.
 */
@Composable
fun ItemDivider() {
    Divider(
        modifier = Modifier.padding(
            start = 45.dp,
            end = 10.dp
        ),
        thickness = 0.5.dp,
        color = dividerColor
    )
}

/**
 * Progress dialog for offline loading. With no argument it constructs its own
 * OfflineMenuViewModel, which is separate from any instance a caller already holds.
 */
@Composable
fun ShowProgress(vm: OfflineMenuViewModel = OfflineMenuViewModel()) {
    // The dialog exists only while showDialog is true; a dismiss request calls vm.dismiss().
    if (vm.showDialog.value) {
        // The confirm button slot is empty, so the dialog shows no buttons.
        AlertDialog(
            onDismissRequest = { vm.dismiss() },
            confirmButton = {},
            text = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .padding(5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp)
                    ) {
                        // Two references let the bar and the percent text be placed relative to
                        // each other.
                        val (progress, percent) = createRefs()
                        // preLoading is treated as a percentage from 0 to 100; for example, 45
                        // gives a bar progress of 0.45 and the label "45%".
                        LinearProgressIndicator(
                            progress = vm.preLoading.value / 100f,
                            modifier = Modifier.constrainAs(progress) {
                                start.linkTo(parent.start)
                                // The bar stretches from the parent's start to 10 dp before the
                                // percent text, and fillToConstraints makes its width fill exactly
                                // that gap.
                                end.linkTo(percent.start, 10.dp)
                                // Linking both top and bottom to the parent centres the bar
                                // vertically.
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                            }
                        )
                        Text(
                            text = "${vm.preLoading.value}%",
                            modifier = Modifier.constrainAs(percent) {
                                // The label is pinned to the parent's end and centred vertically,
                                // so the bar's width adapts as the text grows from "0%" to "100%".
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                        )
                    }
                }
            },
            shape = MaterialTheme.shapes.medium
        )
    }
}

/**
 * Renders only the progress dialog with a freshly built view model; the dialog appears only while
 * that model's showDialog is true.
 */
@Composable
fun PreviewOfflineMenu() {
    ShowProgress()
}
