/*
 * Draws the sound-energy meter as white vertical bars centred on the canvas and clipped to an oval
 * that fills it. Each value in the state list becomes one bar, placed left to right.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp

internal class TranscribeActivitySoundEnergyBarDrawClosure(
    private val soundEnergy: State<List<Float>>,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val dp0_6 = with(canvas) { 0.6.dp.toPx() }
        val path = Path().apply {
            addOval(Rect(Offset.Zero, canvas.size))
        }
        val length = 10
        // The ten bars take half the width together, so a 100px canvas gives 5px bars.
        val width = canvas.size.width / length * 0.5f
        // The rest of the width is split over the nine gaps: (100 - 50) / 9 ≈ 5.56px, so bar 9
        // starts at 9 × 10.56 ≈ 95 and ends at the right edge.
        val xStride = (canvas.size.width - (width * length)) / (length - 1)
        val list = soundEnergy.value
        // Bars are centred vertically and clipped to the oval of the canvas
        canvas.withTransform(
            transformBlock = {
                clipPath(path, ClipOp.Intersect)
            }
        ) {
            list.forEachIndexed { index, fl ->
                val height = dp0_6 * fl
                val h = height / 2
                val centerY = canvas.size.height / 2
                val y = centerY - h
                drawRect(
                    color = Color.White,
                    topLeft = Offset(index * (width + xStride), y),
                    size = Size(width, centerY + h - y),
                )
            }
        }
    }

}
