/*
 * Stores a list of strings in one greenDAO column and reads it back, joining entries with the
 * "##LL##" marker and splitting on it when reading. Empty entries are dropped both ways, and null
 * stays null.
 */
package com.mirevel.baiguotong.modules.simultaneous

import org.greenrobot.greendao.converter.PropertyConverter

class StringsConverter : PropertyConverter<List<String>, String> {
        private val SPLIT = "##LL##"
        override fun convertToEntityProperty(databaseValue: String?): List<String>? {
            if (databaseValue != null) {
                var result = ArrayList<String>(databaseValue.split(SPLIT))
                // Splitting "" or text with leading or doubled markers yields empty pieces; this
                // filter removes them, so an empty column reads back as an empty list.
                result = result.filter { it.isNotEmpty()  } as ArrayList
                return result
            }
            return null
        }
    
        override fun convertToDatabaseValue(entityProperty: List<String>?): String?{
            if (entityProperty != null) {
                val sb = StringBuilder()
                val result = entityProperty.filter { it.isNotEmpty() } as ArrayList
                var index = 1
                val iterator: Iterator<String> = result.iterator()
                val it: Iterator<String> = iterator
                while (it.hasNext()) {
                    val link = it.next()
                    // index starts at 1, so only the first kept entry is written without a marker
                    // before it. Example: ["a", "", "b"] becomes "a##LL##b", and an empty list
                    // becomes "".
                    if (index != 0) {
                        index = 0
                        sb.append(link)
                    } else {
                        sb.append(SPLIT).append(link)
                    }
                }
    
                return sb.toString()
            }
            return null
        }
    }
