package com.mirevel.baiguotong.modules.live.enums

enum class CollapsingToolbarLayoutState {
    EXPANDED, //展开
    COLLAPSED,//折叠
    /**
     * Neither fully expanded nor fully collapsed.
     */
    INTERNEDIATE//中间状态
}
