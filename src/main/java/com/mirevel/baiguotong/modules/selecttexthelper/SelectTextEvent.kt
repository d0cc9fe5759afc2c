package com.mirevel.baiguotong.modules.selecttexthelper

/**
 * Tells every selectable text what to do: "dismissAllPop" clears selections at once,
 * "dismissAllPopDelayed" after the touch that sent it, "dismissOperatePop" closes the menus.
 */
class SelectTextEvent(var type: String?)
