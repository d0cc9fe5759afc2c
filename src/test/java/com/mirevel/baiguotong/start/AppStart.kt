package com.mirevel.baiguotong.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start command (README "Start"): launches the app from its launcher against the back-end
 * replacement, signs in with a phone number and the SMS code the replacement sent, and prints each
 * screen reached (screen class: visible texts) up to the home screen.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {
    @Test
    fun start() {
        AppDriver { println("[screen] $it") }.use { app ->
            println("[start] back end http://${app.server.customerUrl()}  MQTT ${app.broker.url()}")
            app.launch()
            val home = app.signInBySms(System.getProperty("start.phone", "13800138000"))
            app.settle(3000)
            println("[home] ${app.screen()}")
            println("[toasts] ${app.toasts()}")
            assertTrue("the home screen was not reached: ${app.screen()}", home)
        }
    }
}
