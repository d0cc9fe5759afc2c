package com.mirevel.baiguotong.offline

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** The Compose screens' nodes (the screen on top and the dialogs over it), read as a user sees them. */
@OptIn(ExperimentalComposeUiApi::class)
fun AppDriver.composeNodes(): List<SemanticsNode> {
    val windows = ArrayList<View>()
    activity?.window?.decorView?.let { windows.add(it) }
    ShadowDialog.getShownDialogs().filter(Dialog::isShowing).mapNotNullTo(windows) { it.window?.decorView }
    val nodes = ArrayList<SemanticsNode>()
    fun views(v: View) {
        if (v is ViewRootForTest) {
            // A device lays the Compose tree out again when it draws; Robolectric draws nothing.
            v.measureAndLayoutForTest()
            fun walk(n: SemanticsNode) { nodes.add(n); n.children.forEach(::walk) }
            walk(v.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
    }
    windows.forEach(::views)
    return nodes
}

private fun SemanticsNode.words(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

/** Every text (and icon description) the Compose screens show. */
fun AppDriver.composeTexts(): List<String> = composeNodes().flatMap { it.words() }.filter { it.isNotBlank() }

/** Taps the node showing [text] (or the clickable one around it); [nth] picks among several. */
fun AppDriver.tapCompose(text: String, nth: Int = 0) {
    val node = composeNodes().filter { text in it.words() }.getOrNull(nth)
        ?: error("no '$text' on ${activity?.javaClass?.simpleName}: ${composeTexts()}")
    var n: SemanticsNode? = node
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    val click = n?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("'$text' does not react to a tap")
    activity!!.runOnUiThread { click() }
    settle(300)
}

/** Types into the [nth] text field of the Compose screen. */
fun AppDriver.typeCompose(text: String, nth: Int = 0) {
    val field = composeNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(nth)
        ?: error("no text field on ${activity?.javaClass?.simpleName}: ${composeTexts()}")
    field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle(300)
}

/** Whether a node showing [text] is on screen (not scrolled out of its list). */
fun AppDriver.showsCompose(text: String): Boolean = composeNodes().any { text in it.words() && !it.boundsInWindow.isEmpty }

/** Swipes the Compose screen's scrolling parts (down, then back up) until the node showing [text] is on screen; false if it never is. */
fun AppDriver.scrollToCompose(text: String): Boolean {
    fun shown() = showsCompose(text)
    for (dy in listOf(200f, -200f)) repeat(30) {
        if (shown()) return true
        composeNodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { activity!!.runOnUiThread { it(0f, dy) } }
        settle(200)
    }
    return shown()
}

/** From the home screen: 更多 → 离线翻译 (the offline menu) → 离线翻译包 (the pack download screen, the menu's last item). */
fun AppDriver.openOfflinePacks() {
    clickText(app.getString(R.string.更多))
    settle()
    clickText(app.getString(R.string.离线翻译))
    assertTrue(screen(), waitForScreen("OfflineMenuActivity"))
    assertTrue(composeTexts().toString(), scrollToCompose(app.getString(R.string.离线翻译包)))
    tapCompose(app.getString(R.string.离线翻译包))
    assertTrue(screen(), waitForScreen("DownloadOfflineActivity"))
}
