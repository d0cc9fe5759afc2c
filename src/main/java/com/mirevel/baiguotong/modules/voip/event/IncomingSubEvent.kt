/*
 * Carries an int type: 0 from the no-argument constructor, else the given code.
 */
package com.mirevel.baiguotong.modules.voip.event

class IncomingSubEvent {
    var type = 0// 1 点击窗口   2拍到气泡 3监听广播

    constructor()
    constructor(type: Int) {
        this.type = type
    }
}
