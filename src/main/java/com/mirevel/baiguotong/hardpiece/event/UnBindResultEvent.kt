/*
 * Holds a nullable name and username, plus isBind, which defaults to false.
 */
package com.mirevel.baiguotong.hardpiece.event

class UnBindResultEvent constructor(
    var name: String? = null,
    var isBind: Boolean = false,
    var username: String? = null)
