/*
 * Holds cost and rating as nullable string lists, null until assigned.
 */
package com.mirevel.baiguotong.modules.moment.model

class Biz_ext {
    var cost: List<String>? = null
    var rating: List<String>? = null
}
