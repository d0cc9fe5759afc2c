/*
 * Checks BaseData.ok(): an unset code and a nonzero code such as "4007" are failures, while "0"
 * counts as success.
 */
package com.mirevel.baiguotong.modules.data.base

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseDataTest {
    @Test
    fun onlyCodeZeroIsSuccess() {
        val data = BaseData<String>()
        assertFalse(data.ok())
        data.code = "4007"
        assertFalse(data.ok())
        data.code = "0"
        assertTrue(data.ok())
    }
}
