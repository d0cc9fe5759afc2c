package com.mirevel.baiguotong.devices

import com.mirevel.baiguotong.start.AppDriver

/** The app's permission tip ("go and allow") then the system dialog, answered with "allow". */
fun AppDriver.grantPermissionsAsAsked(goAllow: String) {
    if (waitFor(3000) { viewWithText(goAllow) != null }) clickText(goAllow)
    settle(500)
    allowPermissions()
    settle(500)
}
