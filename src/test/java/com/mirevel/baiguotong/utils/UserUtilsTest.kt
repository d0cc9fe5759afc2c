/*
 * Checks, under the plain Application, that UserUtils reports loginType "Anonymous" before any
 * user is saved. After saveUser, the current user's login type and token must come from the saved
 * User, and so must getUid.
 */
package com.mirevel.baiguotong.utils

import com.mirevel.baiguotong.modules.data.bean.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserUtilsTest {
    @Test
    fun freshInstallIsAnonymousUntilAUserIsSaved() {
        assertEquals("Anonymous", UserUtils.getCurrent().loginType)

        val user = User()
        user.uid = "u42"
        user.userName = "8613800000000"
        user.loginType = "Phone"
        user.accessToken = "token-1"
        // Only four fields are set; the assertions read back three of them through getCurrent and
        // getUid.
        UserUtils.saveUser(user)

        val current = UserUtils.getCurrent()
        assertEquals("Phone", current.loginType)
        assertEquals("u42", UserUtils.getUid())
        assertEquals("token-1", current.accessToken)
    }
}
