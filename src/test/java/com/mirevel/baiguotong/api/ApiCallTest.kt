/*
 * Runs apiCall inside runBlocking. A result with code "0" passes through with its data, a thrown
 * SocketTimeoutException comes back as code "4080", and any other error code is kept. Code "401"
 * ends the call with a CancellationException.
 */
package com.mirevel.baiguotong.api

import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import com.mirevel.baiguotong.start.StartRunner

@RunWith(StartRunner::class)
class ApiCallTest {
    @Test
    fun apiCallPassesSuccessOnAndTurnsFailuresIntoErrorCodes() = runBlocking {
        val ok = apiCall { ResponseResult(code = "0", data = "text") }
        assertTrue(ok.ok())
        assertEquals("text", ok.data)

        val timeout = apiCall<String> { throw SocketTimeoutException("read timed out") }
        assertFalse(timeout.ok())
        assertEquals("4080", timeout.code)

        val noBalance = apiCall { ResponseResult<String>(code = "4007", msg = "no balance") }
        assertFalse(noBalance.ok())
        assertEquals("4007", noBalance.code)

        // If apiCall returns here, fail is reached and the test breaks; the empty catch is the
        // passing path.
        try {
            apiCall { ResponseResult<String>(code = "401") }
            fail("an expired login must cancel the call")
        } catch (expected: CancellationException) {
        }
    }
}
