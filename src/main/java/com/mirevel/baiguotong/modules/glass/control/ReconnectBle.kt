package com.mirevel.baiguotong.modules.glass.control

//重新连接蓝牙
class ReconnectBle
