package com.mirevel.baiguotong.start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner for the tests that start the app. Each test gets a sandbox of its own, as a
 * device gives each start of the app a new process: the app's singletons and the threads it starts
 * once per process (App.onCreate) begin afresh.
 */
class StartRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("process.of.${method.declaringClass.name}.${method.name}")
            .build()
}
