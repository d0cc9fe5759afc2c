package com.mirevel.baiguotong.events

/**更改模式事件 */
class ModelTypeEvent(var modelType: Int)
