/*
 * Names the outcomes for a zip failure, a download failure, a download success and a deletion
 * success.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

public enum class StateCode {
    error_zip, error_down, down_success, delete_success
}
