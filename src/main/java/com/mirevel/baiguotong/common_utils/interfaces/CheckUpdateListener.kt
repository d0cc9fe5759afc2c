/*
 * Declares one no-argument callback, goToUpDate, for implementers to handle.
 */
package com.mirevel.baiguotong.common_utils.interfaces

interface CheckUpdateListener {
    fun goToUpDate()
}
