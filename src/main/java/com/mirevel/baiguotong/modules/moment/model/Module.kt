/*
 * Data class pairing a module's ids, name and lan with its ModuleSub list.
 */
package com.mirevel.baiguotong.modules.moment.model

data class Module(
    var id: Int,
    var moduleId: Int,
    var name: String,
    var lan: String,
    var lxPostsModuleSubList: List<ModuleSub>)
