/*
 * Provides modifiers that paint a white background with a 0.5 dp border in the theme's background
 * color, differing only in shape. A stacked group can use a rounded top for the first card, square
 * corners in the middle and a rounded bottom for the last, or the theme's medium shape for a
 * single card.
 */
package com.mirevel.baiguotong.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * composed is needed because MaterialTheme values can only be read during composition; the border
 * comes after the background so it draws on top.
 */
fun Modifier.customShadow() = composed {
    this
        .background(Color.White, MaterialTheme.shapes.medium)
        .border(0.5.dp, MaterialTheme.colorScheme.background, MaterialTheme.shapes.medium)
}

fun Modifier.customFirstShadow() = composed {
    this
        .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        .border(0.5.dp, MaterialTheme.colorScheme.background, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
}

fun Modifier.customMiddleShadow() = composed {
    this
        .background(Color.White, RoundedCornerShape(0.dp))
        .border(0.5.dp, MaterialTheme.colorScheme.background, RoundedCornerShape(0.dp))
}

/**
 * Mirrors customFirstShadow with the 16 dp rounding moved to the bottom corners.
 */
fun Modifier.customLastShadow() = composed {
    this
        .background(Color.White, RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
        .border(0.5.dp, MaterialTheme.colorScheme.background, RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
}
