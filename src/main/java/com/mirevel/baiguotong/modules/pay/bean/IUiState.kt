package com.mirevel.baiguotong.modules.pay.bean

// UI 状态的标记接口
interface IUiState {
}
