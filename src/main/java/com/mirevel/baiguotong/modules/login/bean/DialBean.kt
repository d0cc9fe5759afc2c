/*
 * Holds a single isValid string flag, which defaults to "0" until it is set.
 */
package com.mirevel.baiguotong.modules.login.bean

class DialBean {
    var isValid: String = "0"

}
