/*
 * Holds a mutable result code string that starts at "0".
 */
package com.mirevel.baiguotong.common_utils.login

class LoginRepoResultCode {
    var code = "0"
}
