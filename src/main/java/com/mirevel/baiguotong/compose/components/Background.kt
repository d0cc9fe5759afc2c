/*
 * Wraps caller content in a full-width, horizontally padded themed Surface with a slight shadow.
 * The content lambda receives contentModifier, by default a white rounded box outlined in
 * shadowColor, and decides where that styling goes.
 */
package com.mirevel.baiguotong.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mirevel.baiguotong.compose.theme.shadowColor

/**
 * 作用:
 * 背景
 */
@Composable
fun Background(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.customModifier(),
    content: @Composable (modifier:Modifier) -> Unit
) {
    // The caller's modifier is chained after the fixed width, height and 15dp padding, so it acts
    // inside that padding rather than replacing it.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 15.dp)
            .then(modifier),
        shape = MaterialTheme.shapes.medium,
        tonalElevation = 0.dp,
        shadowElevation = 0.5.dp,
        color = MaterialTheme.colorScheme.background
    ) {
        // The Surface never applies contentModifier itself; content must attach it for the
        // bordered look to show.
        content(contentModifier)
    }
}

/**
 * Background and border share the same 14dp shape so the outline follows the filled corners.
 */
fun Modifier.customModifier(): Modifier= fillMaxWidth()
    .background(
        color = Color.White,
        shape = RoundedCornerShape(14.dp)
    )
    .border(
        border = BorderStroke(1.dp, shadowColor),
        shape = RoundedCornerShape(14.dp)
    )
