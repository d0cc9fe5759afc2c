/*
 * Checks Currency.hasNoDecimals(): JPY and KRW, including the lower-case krw, are whole-unit
 * currencies, while USD, CNY, an unknown code and a null code are not.
 */
package com.mirevel.baiguotong.modules.data.bean

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CurrencyTest {
    private fun currency(code: String?) = Currency().apply { currency = code }

    @Test
    fun wholeUnitCurrenciesAreTheOnesRoundedUp() {
        assertTrue(currency("JPY").hasNoDecimals())
        assertTrue(currency("krw").hasNoDecimals())
        assertFalse(currency("USD").hasNoDecimals())
        assertFalse(currency("CNY").hasNoDecimals())
        assertFalse(currency("XXXX").hasNoDecimals())
        assertFalse(currency(null).hasNoDecimals())
    }
}
