/*
 * Read-only data class whose five fields are all non-null and fixed after construction.
 */
package com.mirevel.baiguotong.modules.moment.model

data class ModuleSub(
    val moduleId: Int,
    val subModuleId: Int, val lan: String, val subName: String, val id: Int
)
