/*
 * Holds two shared composable slots: a row-scoped one that shows the sure string resource, and a
 * plain one that shows the 编辑发送 string resource.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirevel.baiguotong.R

object ComposableSingletonsDialogueActivityKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.sure))
    }

    /**
     * Padding of 10 dp on every side of the text.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(stringResource(R.string.编辑发送), Modifier.padding(10.dp))
    }
}
