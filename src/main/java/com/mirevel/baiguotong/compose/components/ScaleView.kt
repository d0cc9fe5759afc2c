/*
 * Lets the user pick a font size from 10 to 50 with a slider and shows a preview of sample text at
 * that size. The slider works on a 0..1 position kept in remembered state. Each drag updates that
 * position and the preview size. Only when the drag ends is the mapped size sent to
 * onValueChangeFinished.
 */
package com.mirevel.baiguotong.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirevel.baiguotong.R

@Composable
fun ScaleView(
    modifier: Modifier = Modifier,
    value: Float = 0f,
    onValueChangeFinished: (Float) -> Unit
) {
    // Slider position 0..1 maps to font size 10..50
    var sliderPosition by remember {
        // Inverse of the size mapping: a value of 30 gives (30 - 10) / 40 = 0.5. The default 0
        // is held to the slider range 0..1. The value is read only on first composition.
        mutableFloatStateOf(((value - 10f) / 40f).coerceIn(0f, 1f))
    }
    // Recomputed from the slider state on each recomposition, so the preview follows the drag; a
    // position of 0.25 gives 0.25 * 40 + 10 = 20.
    val textSize = sliderPosition * 40 + 10
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.滑动下面的滑块来改变字体大小),
            modifier = Modifier.padding(bottom = 20.dp)
        )

        // steps = 10 puts ten stops inside 0..1, making eleven equal intervals. Each stop
        // therefore moves the size by 40 / 11 ≈ 3.64, so a reported size can be 13.64 rather than
        // a whole number.
        Slider(
            value = sliderPosition,
            onValueChange = { sliderPosition = it },
            modifier = Modifier
                .fillMaxWidth(),
            valueRange = 0f..1f,
            steps = 10,
            onValueChangeFinished = {
                onValueChangeFinished(sliderPosition * 40 + 10)
            }
        )
        Text(
            text = stringResource(R.string.演示文字),
            modifier = Modifier
                .padding(top = 20.dp)
                .height(60.dp),
            fontSize = textSize.sp
        )
    }
}
