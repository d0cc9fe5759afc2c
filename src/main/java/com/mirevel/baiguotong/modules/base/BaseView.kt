/*
 * Screen callbacks for toggling loading, error messages and empty-data states.
 */
package com.mirevel.baiguotong.modules.base

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError(errorMsg: String)
    fun showEmptyData()
    fun hideEmptyData()
}
