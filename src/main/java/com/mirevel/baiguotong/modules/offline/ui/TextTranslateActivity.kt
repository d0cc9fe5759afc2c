/*
 * Builds the offline text-translation screen: an activity that hosts Compose content, plus the
 * composables that draw it from TextTranslateViewModel state. The view model's fields (inputText,
 * lanFrom, lanTo, target, offlineTextResult, sourcePlayState) are read during composition, so any
 * change to them redraws the affected views. User actions go back to the view model through its
 * methods or through named closure objects that hold the view model, the language launcher or the
 * paging items. The page is one LazyColumn: an input card, a result card, the history rows while
 * no result is set, then the collected rows. The activity hides the keyboard on stop and on back,
 * and waits for the translator to be released before it is destroyed.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.paging.compose.collectAsLazyPagingItems
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.compose.components.customFirstShadow
import com.mirevel.baiguotong.compose.components.customLastShadow
import com.mirevel.baiguotong.compose.components.customMiddleShadow
import com.mirevel.baiguotong.compose.components.customShadow
import com.mirevel.baiguotong.compose.theme.dividerColor
import com.mirevel.baiguotong.compose.theme.textHintColor
import com.mirevel.baiguotong.core.extension.trimLan
import com.mirevel.baiguotong.modules.language.GetLanguageData
import com.mirevel.baiguotong.modules.offline.model.OfflineTextResult
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel
import com.mirevel.baiguotong.utils.SystemUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * The base activity reaches the view model only through initVM; the screen itself gets the same
 * instance as a parameter.
 */
class TextTranslateActivity : BaseOfflineActivity() {
	/**
	 * viewModels() scopes the instance to this activity, so it survives configuration changes and
	 * is the same object that onDestroy releases.
	 */
	val vm: TextTranslateViewModel by viewModels()
	/**
	 * Hands the base class the same instance that TextTranslateScreen drives, so both work on one
	 * set of state.
	 */
	override fun initVM(): BaseComposeVM {
		return vm
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The title comes from a string resource, and the actions slot holds the collect icon; the
		// trailing lambda is the page body.
		setOfflineComposeContent(getString(R.string.离线文本翻译),
			actions = {
				Image(
					painter = painterResource(id = R.drawable.img_collect_purple),
					contentDescription = "collect", modifier = Modifier
						.clickable {
							// Opens CollectActivity on top of this one with an explicit Intent; no
							// result comes back to this screen.
							this@TextTranslateActivity.startActivity(Intent(this@TextTranslateActivity, CollectActivity::class.java))
						}
						.padding(10.dp)
				)
			}
		) {
			// The activity-scoped view model is passed down, so the composables never create their
			// own.
			TextTranslateScreen(vm)
		}
	}
	
	override fun onDestroy() {
		// runBlocking makes onDestroy wait for the suspending releaseTranslator to return before
		// super.onDestroy runs, and holds the calling thread until then.
		runBlocking {
			vm.releaseTranslator()
		}
		super.onDestroy()
	}
	
	override fun onStop() {
		// Hides the soft keyboard before the screen leaves the foreground, so it does not stay
		// open over whatever comes next.
		SystemUtil.hideKeyboard(window)
		super.onStop()
	}
	
	override fun onBackPressed() {
		// Same as onStop: the keyboard is closed before the back press is handled.
		SystemUtil.hideKeyboard(window)
		super.onBackPressed()
	}
	
}

/**
 * 离线文本翻译页面
 */

val images = listOf(
    R.drawable.volume_abc,
    R.drawable.volume_a,
    R.drawable.volume_ab,
    R.drawable.volume_abc,
    R.drawable.volume_a,
    R.drawable.volume_ab,
    R.drawable.volume_abc
)
/**
 * Lays out the whole page in one scrolling list, so the cards and both lists scroll together as
 * one.
 */
@Composable
fun TextTranslateScreen(vm: TextTranslateViewModel) {
    // Turns the collected-entries paging flow into LazyPagingItems; itemCount grows as pages
    // arrive, and the list below is resized to match.
    val collectList = vm.getCollect().collectAsLazyPagingItems()
    // History entries are paged the same way and are shown only while no result is set.
    val historyList = vm.getHistoryList().collectAsLazyPagingItems()
    // contentPadding of 15 dp insets every item from the list edges, including the first and last.
    LazyColumn(state = rememberLazyListState(), contentPadding = PaddingValues(15.dp)) {
        // The source card's content is a closure object holding the view model, so its state reads
        // happen inside that item.
        item(content = TextTranslateActivityTextTranslateScreenSourceItemClosure(vm))
        item {
        }
        // The result card item is always present; whether it shows anything is decided inside
        // TargetView by offlineTextResult.
        item(content = TextTranslateActivityTextTranslateScreenTargetItemClosure(vm))
        // Reading offlineTextResult here makes the list rebuild when it changes: setting a result
        // drops the history section, and clearing it back to null brings that section back.
        if (vm.offlineTextResult.value == null) {
            item {
            }
            // One row per history entry reported by the paging items; the closure turns each index
            // into a row.
            items(historyList.itemCount, itemContent = TextTranslateActivityTextTranslateScreenHistoryItemClosure(historyList))
        }
        item {
        }
        // Collected entries always follow, whether or not a result is showing; this closure also
        // gets the view model for row actions.
        items(collectList.itemCount, itemContent = TextTranslateActivityTextTranslateScreenCollectItemClosure(collectList, vm))
    }
}

/**
 * Draws the input card with ConstraintLayout: a centred language bar, a divider, a play icon with
 * the source language name, the text field with a clear button, and the translated text with a
 * copy button.
 */
@Composable
fun SourceView(vm: TextTranslateViewModel) {
    // Remembers the view model's state object itself; the by delegate reads its value, so typing
    // recomposes this card.
    val textState by remember { vm.inputText }
    // The requester keeps one identity across recompositions, so the LaunchedEffect keyed on it
    // runs only once, when the card first appears.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(focusRequester) {
        // Moves focus into the text field as soon as the card is shown.
        focusRequester.requestFocus()
    }
    // Index into images for the play icon's current frame; only the animation below changes it,
    // and only to a valid index of images.
    val i = remember {
        mutableIntStateOf(0)
    }
    // Cycles the volume frames while the source is playing, then resets to the first frame
    LaunchedEffect(vm.sourcePlayState.value) {
        // Keeps cycling while the state is 1; each frame waits 150 ms, so a full pass over the
        // seven frames takes 1050 ms.
        while (vm.sourcePlayState.value == 1) {
            for (index in images.indices) {
                delay(150)
                // Checked after every delay, so a stop is noticed within 150 ms; a changed
                // sourcePlayState also cancels this coroutine and starts a new one, keyed on the
                // new value.
                if (vm.sourcePlayState.value == 0) {
                    break
                }
                i.intValue = index
            }
        }
        // Reached when the loop ends, including straight away in a relaunched effect whose state
        // is not 1, so a stopped player always shows the first frame.
        i.intValue = 0
    }


    // A null result, such as a picker closed without a choice, leaves both languages as they are;
    // otherwise the chosen data goes to updateLanguage.
    val launcher =
        rememberLauncherForActivityResult(GetLanguageData()) {
            it?.let { vm.updateLanguage(it) }
        }
    // The titles are resolved here because stringResource can only be called during composition,
    // while the click closures run later, outside it.
    val source = stringResource(R.string.源语言)
    val target = stringResource(R.string.目标语言)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .customShadow()
    ) {
        // Creates all constraint references in one call; each composable below ties itself to one
        // of them with constrainAs.
        val (language1, language2, language3, divider, playSource, collect, inputContent, clear, targetStr, copy, spare) = createRefs()
        // A packed chain keeps the from-label, swap icon and to-label together as one group,
        // centred across the card.
        createHorizontalChain(language1, language2, language3, chainStyle = ChainStyle.Packed)
        // Shows the source language name through trimLan; a click opens the picker with the source
        // title through the closure.
        Text(
            modifier = Modifier
                .constrainAs(language1, TextTranslateActivitySourceViewLanFromConstraintsClosure)
                .padding(10.dp)
                .clickable(onClick = TextTranslateActivitySourceViewPickFromClosure(launcher, source, vm)),
            text = vm.lanFrom.value.name.trimLan()
        )
        // Swap icon; the closure receives only the view model, which exchanges the two languages.
        Image(
            modifier = Modifier
                .constrainAs(language2, TextTranslateActivitySourceViewExchangeConstraintsClosure(language1))
                .clickable(onClick = TextTranslateActivitySourceViewExchangeClosure(vm))
                .padding(10.dp),
            painter = painterResource(id = R.drawable.icon_switch),
            contentDescription = "ArrowForward Icon"
        )
        // Target language name; it opens the same launcher, but with the target title.
        Text(
            modifier = Modifier
                .constrainAs(language3, TextTranslateActivitySourceViewLanToConstraintsClosure)
                .padding(10.dp)
                .clickable(onClick = TextTranslateActivitySourceViewPickToClosure(launcher, target, vm)),
            text = vm.lanTo.value.name.trimLan()
        )
        // Anchored below the language bar through language3; 25 dp horizontal padding keeps it off
        // the card edges.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp)
                .constrainAs(divider, TextTranslateActivitySourceViewDividerConstraintsClosure(language3)), thickness = 0.5.dp, color = dividerColor
        )
        // The painter follows i, so this icon animates while the source is playing and otherwise
        // shows the first frame.
        Image(
            modifier = Modifier
                .constrainAs(playSource, TextTranslateActivitySourceViewPlaySourceConstraintsClosure(divider))
                .clickable(onClick = TextTranslateActivitySourceViewPlaySourceClosure(vm)),
            painter = painterResource(id = images[i.intValue]),
            contentDescription = "player"
        )
        // Repeats the source language name beside the play icon, labelling the text field below
        // it.
        Text(
            modifier = Modifier
                .constrainAs(collect, TextTranslateActivitySourceViewSourceLanConstraintsClosure(playSource)),
            text = vm.lanFrom.value.name.trimLan(),
            color = MaterialTheme.colorScheme.secondary
        )
        // A controlled field: it always shows vm.inputText, so typed text appears only once the
        // change closure has written it back to the view model.
        TextField(
            value = textState.toString(),
            onValueChange = TextTranslateActivitySourceViewValueChangeClosure(vm),
            modifier = Modifier
                .focusRequester(focusRequester)
                .constrainAs(inputContent, TextTranslateActivitySourceViewInputConstraintsClosure(collect)),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White, unfocusedContainerColor = Color.White,
                focusedTextColor = MaterialTheme.colorScheme.secondary, unfocusedTextColor = MaterialTheme.colorScheme.secondary,
                cursorColor = MaterialTheme.colorScheme.primary,
                focusedIndicatorColor = Color.Transparent, // 隐藏下划线
                unfocusedIndicatorColor = Color.Transparent, // 未获取焦点时隐藏下划线
                disabledIndicatorColor = Color.Transparent, // 禁用时隐藏下划线
                errorIndicatorColor = Color.Transparent,     // 错误时隐藏下划线
                focusedPlaceholderColor = textHintColor, unfocusedPlaceholderColor = textHintColor,
            ), placeholder = {
                Text(color = textHintColor, text = "")
            },
            maxLines = 100
        )

        // The == true test treats a null input like an empty one, so the clear button shows only
        // when there is at least one character.
        androidx.compose.animation.AnimatedVisibility(
            visible = textState?.let { it.isNotEmpty() } == true,
            modifier = Modifier
                .constrainAs(clear, TextTranslateActivitySourceViewClearConstraintsClosure(collect, inputContent))
                .clickable(onClick = TextTranslateActivitySourceViewClearClosure(vm))
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_clear),
                contentDescription = ""
            )
        }

        // Shows the translated text under the input; fillMaxWidth with start alignment keeps short
        // results left-aligned.
        Text(
            modifier = Modifier
                .constrainAs(targetStr, TextTranslateActivitySourceViewTargetConstraintsClosure(inputContent, collect))
                .fillMaxWidth()
                .padding(10.dp),
            text = vm.target.value.toString(),
            color = MaterialTheme.colorScheme.secondary, textAlign = TextAlign.Start
        )

        // The copy button follows the same rule as the clear button, but for vm.target: a null or
        // empty value hides it.
        androidx.compose.animation.AnimatedVisibility(
            visible = vm.target.value?.let { it.isNotEmpty() } == true,
            modifier = Modifier
                .constrainAs(copy, TextTranslateActivitySourceViewCopyConstraintsClosure(targetStr))
                .clickable(onClick = TextTranslateActivitySourceViewShowTargetClosure(vm))
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_copy),
                contentDescription = ""
            )
        }


    }
}

/**
 * Result card, shown only while offlineTextResult is set: the source language, a play-source icon,
 * the translated text, a divider, then a row of play, copy, collect and share actions, and a
 * label.
 */
@Composable
fun TargetView(vm: TextTranslateViewModel) {
    // Frame index for both play icons in this card.
    val i = remember {
        mutableIntStateOf(0)
    }

    // Read during composition because the share click runs outside composition, where LocalContext
    // cannot be read.
    val context = LocalContext.current

    // The visibility follows the same null test that TextTranslateScreen uses to hide history, so
    // the result card and the history section swap places.
    androidx.compose.animation.AnimatedVisibility(visible = vm.offlineTextResult.value != null) {
        val showMenu = remember { mutableStateOf(false) }
        val pressOffset = remember { mutableStateOf(Offset.Zero) }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .customShadow()
        ) {

            val (source, playSource, target, divider, playTarget, copy, collect, share, power) = createRefs()
            Text(
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.color_f3f5fe),
                        shape = RoundedCornerShape(5)
                    )
                    .constrainAs(source) {

                    }
                    .padding(5.dp),
                text = vm.offlineTextResult.value?.fromLan?.trimLan().toString(),
                color = MaterialTheme.colorScheme.secondary
            )
            // Plays the source text of the current result through the view model.
            Image(
                modifier = Modifier
                    .constrainAs(playSource) {}
                    .padding(10.dp)
                    .clickable {
                        vm.playSource()
                    },
                painter = painterResource(id = images[i.intValue]),
                contentDescription = "play source"
            )
            Text(
                modifier = Modifier
                    .constrainAs(target) {}
                    .fillMaxWidth(),
                text = vm.offlineTextResult.value?.target.toString(),
                color = MaterialTheme.colorScheme.secondary,
                textAlign = TextAlign.Start
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp)
                    .constrainAs(divider) {
                    }, thickness = 0.5.dp, color = dividerColor
            )
            Image(
                modifier = Modifier
                    .constrainAs(playTarget) {

                    }
                    .padding(10.dp)
                    .clickable {
                        // This starts playback of the translated text.
                        vm.playTarget()
                    },
                painter = painterResource(id = images[i.intValue]),
                contentDescription = "play target"
            )
            Image(modifier = Modifier
                .constrainAs(copy) {

                }
                .clickable {
                    // Copying is left to the view model, which holds the current result.
                    vm.copyTarget()
                }
                .padding(10.dp), painter = painterResource(id = R.drawable.img_copy), contentDescription = "play target"
            )
            Image(modifier = Modifier
                .constrainAs(collect) {

                }
                .clickable {

                }
                .padding(10.dp),
                painter = if (vm.offlineTextResult.value?.isCollect == true) painterResource(R.drawable.img_collect_purple) else painterResource(R.drawable.img_collect_nor),
                contentDescription = "play target",
            )
            Image(modifier = Modifier
                .constrainAs(share) {

                }
                .clickable {
                    // Passes the Activity context taken during composition, so share can be
                    // started from a click handler.
                    vm.share(context)
                }
                .padding(10.dp), painter = painterResource(id = R.drawable.img_share), contentDescription = "play target")
            // A fixed label drawn inside the result card.
            Text(
                modifier = Modifier
                    .constrainAs(power) {}
                    .padding(5.dp),
                text = "Sample Translator",
                color = MaterialTheme.colorScheme.secondary,
            )
        }
    }
}


/**
 * Draws one history row: source over target, with a gray arrow; the shadow variant depends on the
 * row's place in the list, so the rows are drawn as one joined card.
 */
@Composable
fun HistoryItemView(detail: OfflineTextResult, isFirst: Boolean, isLast: Boolean) {
    // Picks the shadow from the position flags: first only gives the first-row variant, neither
    // gives middle, last only gives last, and both true gives the full shadow.
    val s = if (isFirst && !isLast) {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .customFirstShadow()
    } else if (!isFirst && !isLast) {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .customMiddleShadow()
    } else if (!isFirst && isLast) {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .customLastShadow()
    } else {
        // The fallback covers isFirst and isLast both true, a list of one row, which gets a full
        // shadow on its own.
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .customShadow()
    }
    ConstraintLayout(modifier = s) {
        val (source, target, right) = createRefs()
        // 20 dp right padding leaves room for the arrow at the end of the row.
        Text(
            modifier = Modifier
                .constrainAs(source, TextTranslateActivityHistoryItemViewSourceConstraintsClosure)
                .padding(0.dp, 0.dp, 20.dp, 0.dp),
            text = detail.source.toString(),
            textAlign = TextAlign.Start
        )
        // Target text is placed relative to the source reference, so it sits under the source.
        Text(
            modifier = Modifier
                .constrainAs(target, TextTranslateActivityHistoryItemViewTargetConstraintsClosure(source))
                .padding(0.dp, 0.dp, 20.dp, 0.dp),
            text = detail.target.toString(),
        )
        // The arrow's constraints come from a shared closure object, not from any text reference.
        Image(
            modifier = Modifier
                .constrainAs(right, TextTranslateActivityHistoryItemViewArrowConstraintsClosure),
            painter = painterResource(id = R.mipmap.img_arrow_gray),
            contentDescription = ""
        )
    }
}

/**
 * Draws one collected row: a play icon, source and target text, and a collect marker; it uses the
 * same position-based shadow choice as HistoryItemView.
 */
@Composable
fun CollectItemView(detail: OfflineTextResult, isFirst: Boolean, isLast: Boolean, playSource: (data: OfflineTextResult) -> Unit) {

    // Frame index used for this row's play icon.
    val i = remember {
        mutableIntStateOf(0)
    }

    // Same mapping as in HistoryItemView: first-only, middle, last-only, and the full shadow for a
    // single row.
    val s = if (isFirst && !isLast) {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .customFirstShadow()
    } else if (!isFirst && !isLast) {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .customMiddleShadow()
    } else if (!isFirst && isLast) {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .customLastShadow()
    } else {
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .customShadow()
    }
    ConstraintLayout(modifier = s) {
        val (play, source, target, collect) = createRefs()

        // A tap calls the playSource callback with this row's detail, so the caller decides how
        // playback happens.
        Image(
            modifier = Modifier
                .constrainAs(play, TextTranslateActivityCollectItemViewPlayConstraintsClosure)
                .clickable(onClick = TextTranslateActivityCollectItemViewPlayClosure(playSource, detail)),
            painter = painterResource(id = images[i.intValue]),
            contentDescription = "player"
        )
        // 60 dp right padding keeps the text clear of the collect icon at the row's end.
        Text(
            modifier = Modifier
                .padding(0.dp, 0.dp, 60.dp, 0.dp)
                .constrainAs(source, TextTranslateActivityCollectItemViewSourceConstraintsClosure(play)),
            text = detail.source.toString(),
        )
        Text(
            modifier = Modifier
                .padding(0.dp, 0.dp, 60.dp, 0.dp)
                .constrainAs(target, TextTranslateActivityCollectItemViewTargetConstraintsClosure(source, play)),
            text = detail.target.toString(),
        )
        Image(
            modifier = Modifier.constrainAs(collect, TextTranslateActivityCollectItemViewCollectConstraintsClosure),
            painter = painterResource(id = if (detail.isCollect) R.drawable.img_collect_purple else R.drawable.img_collect_nor),
            contentDescription = ""
        )
    }

}
