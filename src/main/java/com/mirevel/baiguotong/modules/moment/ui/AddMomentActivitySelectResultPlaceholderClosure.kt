/*
 * A predicate that returns true only for entries whose sourceUrl is exactly "add_placeholder".
 */
package com.mirevel.baiguotong.modules.moment.ui

import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean

internal object AddMomentActivitySelectResultPlaceholderClosure : (LocalSourceBean) -> Boolean {
    override fun invoke(list: LocalSourceBean): Boolean {
        return list.sourceUrl == "add_placeholder"
    }
}
