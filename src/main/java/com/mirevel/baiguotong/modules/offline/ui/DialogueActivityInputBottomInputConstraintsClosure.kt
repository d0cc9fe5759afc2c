package com.mirevel.baiguotong.modules.offline.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the input field between the audio and send items, bottom-aligned to the parent; both
 * references must be constrained in the same layout.
 */
internal class DialogueActivityInputBottomInputConstraintsClosure(
    private val audio: ConstrainedLayoutReference,
    private val send: ConstrainedLayoutReference
) :
    (ConstrainScope) ->
    Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(audio.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(send.start)
    }
}
