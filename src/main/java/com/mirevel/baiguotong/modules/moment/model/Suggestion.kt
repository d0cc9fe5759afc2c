/*
 * Holds two optional string lists, cities and keywords, either of which may be null.
 */
package com.mirevel.baiguotong.modules.moment.model

class Suggestion {

    var cities : List<String>? = null
    var keywords: List<String>?  = null
}
