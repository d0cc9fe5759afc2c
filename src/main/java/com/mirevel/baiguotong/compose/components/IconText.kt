/*
 * Two composables draw a drawable icon next to or above a title and make the whole block one click
 * target. They differ only in direction, icon size, gap, padding and text style.
 */
package com.mirevel.baiguotong.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * 图标+文字的一行，点击整行
 */
@Composable
fun IconText(
    modifier: Modifier = Modifier,
    @DrawableRes icoId: Int,
    title: String,
    onClick: () -> Unit = {}
) {
    // clickable comes before padding, so the 15dp padding is part of the touch area and ripple,
    // and the caller's modifier sits outside both. With a title shorter than the icon, the row is
    // 24 + 2 × 15 = 54dp tall.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title also serves as the image's content description.
        Image(
            painter = painterResource(icoId),
            contentDescription = title,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = title, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * 图标在上、文字在下，点击整块
 */
@Composable
fun IconTextVertical(
    modifier: Modifier = Modifier,
    @DrawableRes icoId: Int,
    title: String,
    onClick: () -> Unit = {}
) {
    // The modifier order matches the row: the 8dp padding is inside the click area, so the block
    // is at least 32 + 2 × 8 = 48dp wide.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(icoId),
            contentDescription = title,
            modifier = Modifier.size(32.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // bodySmall under a 4dp gap keeps the label tighter than the row variant's bodyLarge
        // beside a 12dp gap.
        Text(text = title, style = MaterialTheme.typography.bodySmall)
    }
}
