package com.mirevel.baiguotong.start

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.mirevel.baiguotong.backend.BackendServer
import com.mirevel.baiguotong.backend.LocalBroker
import com.mirevel.baiguotong.utils.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.abs

/**
 * Runs the app under Robolectric the way a user starts it: the back-end replacement and an MQTT
 * broker on 127.0.0.1, the app pointed at them through its own setting, the launcher activity
 * first, and every activity the app starts launched in turn. The test using it must let
 * Robolectric create the Application lazily (@LazyApplication(LazyLoad.ON)), because the setting
 * has to be on disk before the app reads it, and must construct the driver before anything touches
 * the Application.
 *
 * Screens are read and driven by what a user sees: visible texts, views by their id name
 * ("btn_code"), buttons by their text. [log] receives one line per screen reached.
 */
class AppDriver(private val log: (String) -> Unit = {}) : AutoCloseable {
    /** The JVM's handler of uncaught exceptions before the app installs its crash reporters over it (they end the process). */
    private val crashHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    val broker: LocalBroker = LocalBroker().start()
    val server: BackendServer = BackendServer().start().also { it.setMqttBroker(broker.url()) }
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private val services = HashMap<String, ServiceController<out Service>>()
    private val firstTouchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
    private val touchTargetChild = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }
    private val toastText = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }
    private var lastScreen = ""
    private var answered: Any? = null

    init {
        // Gateway type 1 is http://<customerUrl>/; on debuggable builds BaiGuoTongApplication reads
        // customerUrl from the login_info preferences, written here as the device would hold them.
        Config.TYPE = 1
        val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("$PACKAGE-dataDir").toFile(), "shared_prefs")
        prefs.mkdirs()
        File(prefs, "login_info.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"customerUrl\">${server.customerUrl()}</string>\n</map>\n"
        )
    }

    /** While this holds, screens the app starts or finishes wait, as on a slow phone; its looper and network run on. */
    var screensWait: () -> Boolean = { false }

    /** What the app asked other apps to open (intents with no component of its own), oldest first. */
    val sentOut = ArrayList<Intent>()

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The activity on top, or null once the app closed its last one. */
    val activity: Activity? get() = controllers.lastOrNull()?.get()

    /** Starts the launcher activity as the home screen icon does, and waits until it settles. */
    fun launch(): Activity? {
        // The system starts the manifest's content providers with the process: Facebook's sets up its SDK,
        // androidx.startup's sets up WorkManager.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        // The device is on Wi-Fi with internet access, as the app checks before it calls the server.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        notificationsAsGranted()
        // The screen is used by finger, so its windows are in touch mode, as a phone's are after a touch.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(PACKAGE, LAUNCHER)
        start(intent)
        settle()
        return activity
    }

    /** Runs the app (main looper, network answers, delays) until [condition] holds; false on timeout. */
    fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            step()
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Lets the app run for a while of app time and wall time, following the screens it opens. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            step()
            Thread.sleep(20)
        }
    }

    /** Waits for the screen [simpleName] (the activity's class name) to be on top. */
    fun waitForScreen(simpleName: String, timeoutMs: Long = 20_000): Boolean =
        waitFor(timeoutMs) { activity?.javaClass?.simpleName == simpleName }

    /** The texts a user sees: the top activity, then the dialogs and popups over it. */
    fun texts(): List<String> = roots().flatMap { visibleTexts(it) }

    /** "ScreenName: text | text | ..." for the screen on top. */
    fun screen(): String = "${activity?.javaClass?.simpleName ?: "(no activity)"}: ${texts().joinToString(" | ")}"

    /** Every toast shown so far, oldest first. */
    fun toasts(): List<String> {
        step()
        // ShadowToast keeps a toast's text in a private field; its public getter gives only the latest toast's.
        return shadowOf(app).shownToasts.mapNotNull { toastText.get(shadowOf(it)) as String? }
    }

    /** The view with this id name ("edit_account") on the screen or in a dialog over it. */
    fun view(idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", PACKAGE)
        if (id == 0) return null
        return roots().asReversed().firstNotNullOfOrNull { root -> find(root) { it.id == id && onScreen(it) } }
    }

    /** The visible view showing exactly this text. */
    fun viewWithText(text: String): View? =
        roots().asReversed().firstNotNullOfOrNull { root -> find(root) { it is TextView && onScreen(it) && it.text.toString().trim() == text } }

    /** Swipes the screen's lists (down, then back up) as a finger would until [text] shows to its centre, where a tap lands; false if it never does. */
    fun scrollTo(text: String): Boolean = scrollUntil { viewWithText(text)?.let(::centreShows) == true }

    /** Swipes the screen's lists (down, then back up) until [shown] holds; false if it never does. */
    fun scrollUntil(shown: () -> Boolean): Boolean {
        for (direction in listOf(1, -1)) {
            repeat(30) {
                if (shown()) return true
                val scrollables = ArrayList<View>()
                fun walk(v: View) {
                    if (!v.isShown) return
                    if (v.canScrollVertically(direction)) scrollables.add(v)
                    if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
                }
                walk(activity?.window?.decorView ?: return false)
                scrollables.forEach { it.scrollBy(0, direction * maxOf(it.height / 2, 100)) }
                settle(200)
            }
        }
        return shown()
    }

    /** Taps the view [idName], first swiping the screen's lists as a user does where its centre is scrolled out of sight. */
    fun click(idName: String) {
        scrollUntil { view(idName)?.let(::centreShows) == true }
        tap(view(idName) ?: error("no view '$idName' on ${screen()}"))
    }

    fun clickText(text: String) = tap(viewWithText(text) ?: error("no '$text' on ${screen()}"))

    fun type(idName: String, text: String) {
        val edit = view(idName) as? EditText ?: error("no text field '$idName' on ${screen()}")
        edit.requestFocus()
        edit.setText(text)
        step()
    }

    /** Drags the slider [idName] from its thumb to the value nearest [progress], as a finger would. */
    fun slide(idName: String, progress: Int) {
        val bar = view(idName) as? SeekBar ?: error("no slider '$idName' on ${screen()}")
        if (bar.width == 0) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            bar.layout(0, 0, 1000, 100)
        }
        val y = bar.height / 2f
        var x = (bar.paddingLeft - bar.thumbOffset + bar.thumb.bounds.centerX()).toFloat()
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, y, 0))
        touch(MotionEvent.ACTION_DOWN, x)
        // The bar reads whole pixels, so a short track can't show every value: slide along it and end on the pixel nearest [progress].
        var off = Int.MAX_VALUE
        for (px in 0..bar.width) {
            touch(MotionEvent.ACTION_MOVE, px.toFloat())
            if (abs(bar.progress - progress) < off) {
                off = abs(bar.progress - progress)
                x = px.toFloat()
            }
        }
        touch(MotionEvent.ACTION_MOVE, x)
        touch(MotionEvent.ACTION_UP, x)
        step()
    }

    /**
     * Answers the permission requests the app made with "allow", as a user tapping the system
     * dialog: the permissions are granted and the result goes back to the activity.
     */
    fun allowPermissions() {
        val top = activity ?: return
        val request = shadowOf(top).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        notificationsAsGranted()
        top.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        step()
    }

    /**
     * Signs in with the SMS code from the login screen the app opened: Phone/email, the code tab,
     * the number, the slider, the code the server "sent", then sign in. Returns when the home screen
     * is on top (false if it is not reached).
     */
    fun signInBySms(phone: String): Boolean {
        openCodeLogin()
        type("edit_tv_code", requestCode(phone))
        click("login")
        return waitForHome()
    }

    /** Waits for the home screen and answers its notification question (不允许), as a user does before using the home. */
    fun waitForHome(): Boolean {
        if (!waitForScreen(HOME)) return false
        // In the home's language, which may differ from the app's after the user picked another.
        val deny = activity!!.getString(app.resources.getIdentifier("不允许", "string", PACKAGE))
        if (waitFor(3000) { viewWithText(deny) != null }) clickText(deny)
        notificationsAsGranted()
        return true
    }

    /** Notifications are on only once POST_NOTIFICATIONS is granted, as on a phone from API 33 (Robolectric has them on from the start). */
    private fun notificationsAsGranted() {
        val granted = app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(granted)
    }

    /** On the code form: the number, "Get code", the slider challenge; returns the code the server sent. */
    fun requestCode(phone: String): String {
        type("edit_account", phone)
        click("btn_code")
        check(waitFor { view("seekBar") != null }) { "no slider after asking for the code: ${screen()}; toasts ${toasts()}; unserved ${server.unknownPaths()}" }
        slideToTheGap()
        val countryCode = countryCode()
        // A drag the check refused is tried once more on a new picture, as a user would.
        if (!waitFor { server.lastSmsCode(countryCode + phone) != null } && view("ivRefreshCode") != null) {
            click("ivRefreshCode")
            slideToTheGap()
        }
        check(waitFor { server.lastSmsCode(countryCode + phone) != null }) { "no code sent: ${toasts()} ${screen()}; slider ${(view("seekBar") as? SeekBar)?.progress}/${(view("seekBar") as? SeekBar)?.max} for ${server.lastSlideOffset()}; unserved ${server.unknownPaths()}" }
        return server.lastSmsCode(countryCode + phone)!!
    }

    /** Waits for the challenge's pictures (the slider takes its range from them), then drags to the gap. */
    fun slideToTheGap() {
        check(waitFor { server.lastSlideOffset() >= 0 }) { "no slider challenge" }
        check(waitFor { (view("seekBar") as SeekBar).max == server.slideRange() }) { "the slider never got the challenge's range" }
        settle()
        slide("seekBar", server.lastSlideOffset())
    }

    /** On a form with a country field [idName]: opens the country list, searches [name] and taps it. */
    fun pickCountry(idName: String, name: String) {
        click(idName)
        check(waitForScreen("CountryActivity")) { "no country list: ${screen()}" }
        type("edit_search", name)
        // The row, not the search field that shows the same text.
        val row = { roots().asReversed().firstNotNullOfOrNull { r -> find(r) { it is TextView && it !is EditText && onScreen(it) && it.text.toString().trim() == name } } }
        check(waitFor { row() != null }) { "no $name: ${screen()}" }
        tap(row()!!)
        check(waitFor { activity?.javaClass?.simpleName != "CountryActivity" }) { "the country list stayed: ${screen()}" }
    }

    /** The calling code the login form shows (as the app prefixes it to the number), scrolled to where the form is longer than the screen. */
    fun countryCode(): String {
        scrollUntil { view("tv_country_code") != null }
        return (view("tv_country_code") as TextView).text.toString()
    }

    /** From the first login screen to the SMS code form (accepting the privacy dialog on the way). */
    fun openCodeLogin() {
        check(waitFor { activity?.javaClass?.simpleName in LOGIN_SCREENS }) { "no login screen: ${screen()}" }
        acceptPrivacy()
        if (activity?.javaClass?.simpleName != "PhoneLoginActivity") {
            view("checkBox")?.let { if (it is android.widget.CompoundButton && !it.isChecked) tap(it) }
            click("btn_email_cell_phone")
            check(waitForScreen("PhoneLoginActivity")) { "Phone/email did not open the phone login: ${screen()}" }
            acceptPrivacy()
        }
        clickText(app.getString(app.resources.getIdentifier("验证码登录", "string", PACKAGE)))
        check(waitFor { view("btn_code") != null }) { "no code login form: ${screen()}" }
    }

    /** Taps "agree and continue" on the privacy dialog when it is showing. */
    fun acceptPrivacy() {
        val agree = app.getString(app.resources.getIdentifier("agree_to_continue", "string", PACKAGE))
        if (waitFor(3000) { viewWithText(agree) != null }) clickText(agree)
    }

    override fun close() {
        println("[back end] paths nobody serves: ${server.unknownPaths().distinct()}")
        for (c in controllers.asReversed()) runCatching { c.pause().stop().destroy() }
        controllers.clear()
        services.values.forEach { runCatching { it.destroy() } }
        services.clear()
        server.stop()
        broker.stop()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /**
     * A finger's tap at the view's centre: down and up sent through its window, so whatever view a finger reaches
     * there gets it. For a label inside a button or tab, that is the first clickable view around it; the step fails
     * when another view takes the touch or the centre lies outside the window.
     */
    fun tap(view: View) = press(view, 0)

    /** A finger's long press: as [tap], but held on the view's centre past the long-press timeout before it lifts; it reaches the first long-clickable view around the label. */
    fun longPress(view: View) = press(view, ViewConfiguration.getLongPressTimeout() + 200L)

    private fun press(view: View, holdMs: Long) {
        val reacts = { v: View -> if (holdMs > 0) v.isLongClickable else v.isClickable }
        var target: View = view
        while (!reacts(target) && target.parent is View) target = target.parent as View
        check(reacts(target)) { "${view.javaClass.simpleName} does not react to a ${if (holdMs > 0) "long press" else "tap"}" }
        check(target.isEnabled) { "${view.javaClass.simpleName} is disabled: ${screen()}" }
        // The top screen's dialogs and popup, in the order shown: a tap can't reach a window under them.
        // As a user does, it waits a while for them to close (a "one moment please" popup).
        fun covered(): Boolean {
            val over = ArrayList<View>()
            ShadowDialog.getShownDialogs().filter { it.isShowing && ownedByTop(it.context) }.mapNotNullTo(over) { it.window?.decorView }
            shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && ownedByTop(it.contentView?.context) }?.contentView?.let { over.add(it.rootView) }
            return over.drop(over.indexOfLast { it === target.rootView } + 1).isNotEmpty()
        }
        check(!covered() || waitFor(10_000) { !covered() }) { "${view.javaClass.simpleName} is under an open dialog: ${screen()}" }
        // A window that has just opened is laid out on its first frame: the finger waits until it shows.
        waitFor(5_000) { view.rootView.width > 0 }
        val root = view.rootView
        val (x, y) = centre(view).let { it.x.toFloat() to it.y.toFloat() }
        check(view.width > 0 && x < root.width && y < root.height && x >= 0 && y >= 0) {
            "${name(view)} (${view.width}x${view.height}) has its centre ($x, $y) outside its window (${root.width}x${root.height}): ${screen()}"
        }
        val time = SystemClock.uptimeMillis()
        val took = root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The view that took the touch: down the chain of touch targets that each ViewGroup keeps while a finger is down.
        var taker: View = root
        while (taker is ViewGroup) taker = (firstTouchTarget.get(taker) ?: break).let { touchTargetChild.get(it) as View }
        check(took && taker === target) { "a finger on ${name(view)} lands on ${if (took) name(taker) else "nothing"}: ${screen()}" }
        // A long press holds the finger down while the app's clock runs on (its long-press check fires), then lifts.
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + holdMs, MotionEvent.ACTION_UP, x, y, 0))
        step()
    }

    private fun centreShows(v: View): Boolean =
        Rect().let { v.getGlobalVisibleRect(it) && it.intersect(0, 0, v.rootView.width, v.rootView.height) && centre(v).let { c -> it.contains(c.x, c.y) } }

    /** The view's centre in its window. */
    private fun centre(v: View): android.graphics.Point =
        IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Point(it[0] + v.width / 2, it[1] + v.height / 2) }

    private fun name(v: View): String =
        (if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null) ?: v.javaClass.simpleName

    /** One turn of the app: the main looper runs what is due, started activities open, finished ones close. */
    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(50))
        val hold = screensWait()
        while (!hold) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component == null) { sentOut.add(next); continue }
            start(next)
            looper.idle()
        }
        runServices()
        while (!hold && controllers.isNotEmpty() && controllers.last().get().isFinishing) {
            val done = controllers.removeAt(controllers.size - 1)
            // A screen started for a result hands its result back to the one that started it.
            val finished = done.get()
            controllers.lastOrNull()?.get()?.let { caller ->
                runCatching { shadowOf(caller).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent) }
            }
            // As on a device, the closing screen pauses, the one below comes back, and only then does the closing one stop.
            runCatching { done.pause() }
            controllers.lastOrNull()?.let { runCatching { it.restart().resume() } }
            runCatching { done.stop().destroy() }
            looper.idle()
        }
        val now = screen()
        if (now != lastScreen && activity != null) {
            lastScreen = now
            log(now)
        }
    }

    /**
     * Services the app started or stopped run or end as the system would run them; a running one
     * is listed by the ActivityManager as running.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runServices() {
        val shadowApp = shadowOf(app)
        val before = services.keys.toSet()
        while (true) {
            val intent = shadowApp.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            val controller = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<out Service>, intent).create() }
            controller.withIntent(intent).startCommand(0, 1)
        }
        while (true) {
            val intent = shadowApp.nextStoppedService ?: break
            services.remove(intent.component?.className ?: continue)?.let { runCatching { it.destroy() } }
        }
        if (services.keys != before) {
            val am = app.getSystemService(ActivityManager::class.java)
            shadowOf(am).setServices(services.keys.map { name ->
                ActivityManager.RunningServiceInfo().also { it.service = android.content.ComponentName(PACKAGE, name) }
            })
        }
    }

    /** A service the app binds, as the system creates it: the same instance the app may also start. */
    fun bindable(cls: Class<out Service>) {
        val service = services.getOrPut(cls.name) { Robolectric.buildService(cls).create() }.get()
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, cls), service.onBind(Intent()))
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // As on a device, the screen below pauses, the new one comes up, and only then does the one below stop: the app
        // never counts zero started screens (and so itself in the background) while the user goes from one to the next.
        val below = controllers.lastOrNull()?.takeIf { !it.get().isFinishing }
        below?.let { runCatching { it.pause() } }
        val controller = Robolectric.buildActivity(cls, intent)
        controllers.add(controller)
        controller.setup()
        below?.let { runCatching { it.stop() } }
    }

    /** A window of [context] is over the top screen unless it belongs to another screen (one below). */
    private fun ownedByTop(context: Context?): Boolean {
        var c = context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        return c !is Activity || c === activity
    }

    private fun roots(): List<View> {
        val list = ArrayList<View>()
        activity?.window?.decorView?.let { list.add(it) }
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).mapNotNullTo(list) { it.window?.decorView }
        shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { list.add(it) }
        return list
    }

    private fun visibleTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank() && onScreen(v)) out.add(v.text.toString().trim().replace('\n', ' '))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Shown, and once laid out inside the window (a pager's neighbouring page is not). */
    private fun onScreen(v: View): Boolean = v.isShown && (v.width == 0 || v.getGlobalVisibleRect(Rect()))

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    companion object {
        const val PACKAGE = "com.mirevel.baiguotong"
        const val LAUNCHER = "com.mirevel.baiguotong.modules.login.SplashActivity"
        const val HOME = "NewMainHomeActivity"
        val LOGIN_SCREENS = setOf("Login2Activity", "LastLoginActivity", "PhoneLoginActivity")
    }
}
