/*
 * Holds no fields or methods, so instances differ only by identity.
 */
package com.mirevel.baiguotong.modules.home.ui

class ExitAppEventBus
