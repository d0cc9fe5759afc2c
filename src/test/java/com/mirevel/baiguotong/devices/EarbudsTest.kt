package com.mirevel.baiguotong.devices

import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.DeviceApi
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EarbudsTest {
    @Test
    fun earbudsPairedWithTheirOrderCodeShowAsPaired() = AppDriver { println("[screen] $it") }.use { app ->
        app.server.devices.addOrder("TWS20261214", DeviceApi.EARBUDS)
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        app.clickText(app.app.getString(R.string.更多))
        app.settle()
        app.clickText(app.app.getString(R.string.我的设备))
        assertTrue(app.screen(), app.waitForScreen("HardPieceActivity"))
        app.settle()
        app.clickText(app.app.getString(R.string.设备_翻译耳机))
        app.settle()
        println("[earbuds] hub " + app.screen())
        app.click("tv_add")
        app.grantPermissionsAsAsked(app.app.getString(R.string.去开启))
        assertTrue(app.screen(), app.waitFor { app.view("orderId") != null })
        app.type("orderId", "TWS20261214")
        app.click("tv_next")
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.app.getString(R.string.设备绑定成功) in app.toasts() })
        app.settle()
        println("[earbuds] paired " + app.screen())
        println("[earbuds] unserved " + app.server.unknownPaths())
        assertTrue(app.screen(), app.waitFor { (app.view("tv_add") as? TextView)?.text == app.app.getString(R.string.已配对) || app.viewWithText(app.app.getString(R.string.已配对)) != null })
    }
}
