package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item 10 dp below the parent top and 10 dp after the end of the given reference.
 */
internal class TextTranslateActivityCollectItemViewSourceConstraintsClosure(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val margin = 10f
            top.linkTo(parent.top, margin = margin.dp)
            start.linkTo(reference.end, margin = margin.dp)
        }
    }

}
