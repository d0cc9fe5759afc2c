package com.mirevel.baiguotong.translate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Steps the translation-tool tests share. */
internal object ToolSteps {
    /** Answers the app's permission tip ("去开启") and then the system's request with "allow". */
    fun allowWhenAsked(app: AppDriver) {
        val open = app.app.getString(R.string.去开启)
        if (app.waitFor(3000) { app.viewWithText(open) != null || app.activity?.let { shadowOf(it).lastRequestedPermission } != null }) {
            app.viewWithText(open)?.let { app.clickText(open) }
        }
        app.waitFor(3000) { app.activity?.let { shadowOf(it).lastRequestedPermission } != null }
        app.allowPermissions()
        app.settle(500)
    }

    /** Answers the picker or camera the top screen started for a result, as the user picking [uri]. */
    fun answerPicker(app: AppDriver, uri: Uri) {
        val top: Activity = app.activity!!
        val request = shadowOf(top).nextStartedActivityForResult ?: error("no picker started on ${app.screen()}")
        shadowOf(top).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        app.settle(500)
    }

    /**
     * A picture carrying [lines] the way the OCR service reads text: per line a dark bar one cell
     * high and N cells long, then 8 cell rows holding the N UTF-8 bytes, top cell the high bit.
     */
    fun pictureWithText(file: File, vararg lines: String): File {
        val cell = 8
        val bytes = lines.map { it.toByteArray(Charsets.UTF_8) }
        val width = (bytes.maxOf { it.size } + 4) * cell
        val img = BufferedImage(width, (lines.size * 12 + 2) * cell, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, img.width, img.height)
        g.color = Color.BLACK
        bytes.forEachIndexed { n, b ->
            val x0 = 2 * cell
            val y0 = (n * 12 + 1) * cell
            g.fillRect(x0, y0, b.size * cell, cell)
            b.forEachIndexed { j, byte ->
                for (k in 0 until 8) {
                    if ((byte.toInt() shr (7 - k)) and 1 == 1) g.fillRect(x0 + j * cell, y0 + (k + 1) * cell, cell, cell)
                }
            }
        }
        g.dispose()
        file.parentFile.mkdirs()
        ImageIO.write(img, "png", file)
        return file
    }
}
