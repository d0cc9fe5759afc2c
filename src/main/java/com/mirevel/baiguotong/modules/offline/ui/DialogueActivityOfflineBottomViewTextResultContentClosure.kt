package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mirevel.baiguotong.R

/**
 * Shows the live recognition text, or a prompt string while the result is still empty.
 */
internal fun DialogueActivityOfflineBottomViewTextResultContentClosure(resultState: State<String>): @Composable AnimatedVisibilityScope.() -> Unit {
    return {
        Text(
            text = resultState.value.ifEmpty {
                // An empty result is replaced by the prompt, so the bubble never renders blank.
                stringResource(id = R.string.请说话我在听)
            },
            modifier = Modifier
                .padding(10.dp)
                .background(
                    color = Color.White, shape = RoundedCornerShape(10.dp, 10.dp)
                ), color = if (resultState.value.isEmpty()) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.primary
        )
    }
}
