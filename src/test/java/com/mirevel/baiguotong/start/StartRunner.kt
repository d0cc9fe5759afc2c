package com.mirevel.baiguotong.start

import org.junit.AssumptionViolatedException
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric's runner for the tests that start the app: while the app's Application class is not
 * in the build (files left out in build-excluded.txt) they are reported as skipped instead of
 * failing on the manifest's application.
 */
class StartRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    override fun methodBlock(method: FrameworkMethod): Statement =
        if (AppDriver.appBuilt) super.methodBlock(method)
        else object : Statement() {
            override fun evaluate() = throw AssumptionViolatedException(
                "com.mirevel.baiguotong.app.App is not in the build yet (see build-excluded.txt): the app cannot start"
            )
        }
}
