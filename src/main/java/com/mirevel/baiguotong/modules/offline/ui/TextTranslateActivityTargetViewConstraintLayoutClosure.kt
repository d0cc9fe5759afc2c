package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.trimLan
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

// Content of the ConstraintLayout in TargetView; notifies onHelpersChanged when the helpers changed during composition
fun TextTranslateActivityTargetViewConstraintLayoutClosure(
    scope: ConstraintLayoutScope,
    changed: Int,
    onHelpersChanged: () -> Unit,
    imageIndex: MutableIntState,
    vm: TextTranslateViewModel,
    showMore: MutableState<Boolean>,
    offset: MutableState<Offset>,
    context: Context
): @Composable () -> Unit = {
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        // All six references come from one createRefs call, made after reset so they are fresh on
        // each composition.
        val (iconRef,
            nameRef,
            collectRef,
            valueRef,
            copyRef,
            moreRef) = createRefs()
        // Images is indexed by imageIndex, which must stay within its bounds or the lookup throws.
        Image(
            painter = painterResource(id = Images[imageIndex.intValue]),
            contentDescription = "player",
            modifier = Modifier
                .constrainAs(iconRef, TextTranslateActivityTargetViewIconConstraintsClosure)
                .clickable(
                    onClick = TextTranslateActivityTargetViewClosure1x1x2(vm)
                )
        )
        // The remember key is iconRef, so the name's constraints follow the icon reference and are
        // not rebuilt on each recomposition.
        Text(
            text = vm.lanTo.value.name.trimLan(),
            modifier = Modifier.constrainAs(
                nameRef,
                remember(iconRef) { TextTranslateActivityTargetViewClosure1x1x3x1(iconRef) }
            ),
            color = MaterialTheme.colorScheme.secondary
        )
        Image(
            painter = painterResource(id = R.drawable.img_collect_nor),
            contentDescription = "collect",
            modifier = Modifier
                .constrainAs(collectRef, TextTranslateActivityTargetViewClosure1x1x4)
                .clickable(
                    onClick = TextTranslateActivityTargetViewClosure1x1x5(vm)
                )
        )
        // With no result yet, the safe call gives null and toString shows the text "null".
        Text(
            text = vm.offlineTextResult.value?.target.toString(),
            modifier = Modifier.constrainAs(
                valueRef,
                remember(iconRef, nameRef) { TextTranslateActivityTargetViewClosure1x1x6x1(iconRef, nameRef) }
            ),
            textAlign = TextAlign.Start
        )
        // The copy icon is placed relative to moreRef, so its constraint block is rebuilt only
        // when moreRef changes.
        Image(
            painter = painterResource(id = R.drawable.icon_copy_text),
            contentDescription = "copy",
            modifier = Modifier
                .constrainAs(
                    copyRef,
                    remember(moreRef) { TextTranslateActivityTargetViewClosure1x1x7x1(moreRef) }
                )
                .clickable(
                    onClick = TextTranslateActivityTargetViewClosure1x1x8(context, vm)
                ))
        // The popup anchor and the showMore toggle are remembered without keys, so they keep the
        // first offset and showMore passed in.
        Image(
            painter = painterResource(id = R.drawable.icon_more_text),
            contentDescription = "collect",
            modifier = Modifier
                .constrainAs(moreRef, TextTranslateActivityTargetViewClosure1x1x9)
                .onGloballyPositioned(remember { TextTranslateActivityTargetViewMorePositionClosure(offset) })
                .clickable(
                    onClick = remember { TextTranslateActivityTargetViewShowMoreClosure(showMore) }
                )
        )
        // The popup exists only while showMore is true; dismissing it goes through the remembered
        // closure on showMore.
        if (showMore.value) {
            // The offset comes from the last position recorded by onGloballyPositioned on the more
            // icon, cut to whole pixels by toInt.
            Popup(
                offset = IntOffset(
                    offset.value.x.toInt(),
                    offset.value.y.toInt(),
                ),
                onDismissRequest = remember { TextTranslateActivityTargetViewDismissMoreClosure(showMore) },
                content = TextTranslateActivityTargetViewClosure1x1x13(vm, context)
            )
        }
    }
    if (scope.helpersHashCode != helpersHashCode) {
        // Runs only when the helper hash differs from the one read before reset, so an unchanged
        // layout triggers no extra callback.
        onHelpersChanged()
    }
}
