/*
 * Checks that CountrySortModel.sort orders countries by pinyin and gives each an upper-case sort
 * letter, that a pinyin not starting in A–Z is filed last under "#", and that positionOf finds the
 * first row of a letter.
 */
package com.mirevel.baiguotong.modules.country

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountrySortModelTest {
    private fun country(name: String, pinyin: String, code: String) = CountrySortModel().apply {
        countryName = name
        countryNumber = code
        setPinyin(pinyin)
    }

    @Test
    fun sortsByPinyinLettersWithOthersLastAndIndexesTheFirstRowOfALetter() {
        val list = mutableListOf(
            country("中国", "zhongguo", "86"),
            country("Åland", "Åland", "358"),
            country("德国", "deguo", "49"),
            country("丹麦", "danmai", "45")
        )
        CountrySortModel.sort(list)
        // 丹麦 (danmai) comes before 德国 (deguo) because a sorts before e, and Åland goes last.
        assertEquals(listOf("丹麦", "德国", "中国", "Åland"), list.map { it.countryName })
        assertEquals(listOf("D", "D", "Z", "#"), list.map { it.sortLetters })
        assertEquals(0, CountrySortModel.positionOf(list, "D"))
        assertEquals(3, CountrySortModel.positionOf(list, "#"))
        // Åland counts as "#" rather than A, so no row holds A and the answer is -1.
        assertEquals(-1, CountrySortModel.positionOf(list, "A"))
        assertTrue(list[2].matches("+86"))
    }
}
