/*
 * Draws three moving sine curves across the canvas width, each offset in phase from the others and
 * squeezed to zero height at both edges. Each curve is filled with a horizontal gradient in one
 * colour that is more transparent at the ends. An infinite transition moves one phase value from 0
 * to 2π every 2000 ms, and the canvas redraws with it so the curves slide along.
 */
package com.mirevel.baiguotong.compose.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import kotlin.math.pow
import kotlin.math.sin

@Composable
fun SiriWaveEffect(modifier: Modifier = Modifier) {
    val waves = 3
    val infiniteTransition = rememberInfiniteTransition()

    // 动画参数：相位
    val phase by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (2 * Math.PI).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    val startColor = Color(0x8008828F)
    val middleColor = Color(0xFF08828F)
    val gradientColors = listOf(startColor, middleColor, startColor)
    val baseAmplitude = 50f
    // At 0.003 radians per pixel, one full sine cycle spans 2π / 0.003 ≈ 2094 px.
    val frequency = 3f / 1000
    val randomSpeed = 1f

    Canvas(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val centerY = size.height / 2
        val horizontalGradient = Brush.horizontalGradient(
            colors = gradientColors,
        )
        for (wave in 0 until waves) {
            val path = Path()
            var startX = 0f
            path.moveTo(startX, centerY)
            // 逐点绘制曲线
            for (x in 0 until size.width.toInt()) {
                startX = x.toFloat()
                val t = x / size.width
                // The envelope is 1 at the centre (t = 0.5) and 0 at both edges (t = 0 or 1). At t
                // = 0.25 it is 0.75² = 0.5625, so height fades smoothly toward the sides.
                val envelope = (1 - 4 * (t - 0.5f).pow(2)).pow(2)
                // Each wave gets an extra phase of wave * π / 3, which is 0, π/3 and 2π/3 for the
                // three curves.
                val y = centerY + sin(
                    frequency * x + phase
                            + wave * Math.PI.toFloat() / waves
                ) * baseAmplitude * randomSpeed * envelope
                path.lineTo(startX, y)
            }
            // Ends the path on the centre line at the far right edge, which bounds the filled area
            // there.
            path.lineTo(size.width, centerY)
            drawPath(
                path = path,
                brush = horizontalGradient
            )
        }
    }
}
