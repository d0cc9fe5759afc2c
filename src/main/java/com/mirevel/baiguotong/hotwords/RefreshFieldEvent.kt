package com.mirevel.baiguotong.hotwords

/**
 * 描述：热词列表字段刷新了
 */
class RefreshFieldEvent {
}
