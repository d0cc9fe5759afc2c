/*
 * Holds a mutable name and an integer icon value, and has no behavior.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

class OfflineMenuBean (
    var name:String,
    var icon:Int
)
