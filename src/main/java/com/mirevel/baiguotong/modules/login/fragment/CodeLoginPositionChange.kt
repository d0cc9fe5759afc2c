/*
 * Callback that copies a selected list position into the fragment's selectPosition.
 */
package com.mirevel.baiguotong.modules.login.fragment

class CodeLoginPositionChange(private val fragment: CodeLoginFragment) : ((Int) -> Unit) {

    override fun invoke(position: Int) {
        fragment.selectPosition = position
    }


}
