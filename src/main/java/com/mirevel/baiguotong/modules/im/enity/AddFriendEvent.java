/*
 * Event object carrying one flag that tells its receiver whether to jump to another page.
 */
package com.mirevel.baiguotong.modules.im.enity;

public class AddFriendEvent {

    private boolean needJump;//是否需要跳转页面

    public boolean isNeedJump() {
        return needJump;
    }

    public void setNeedJump(boolean needJump) {
        this.needJump = needJump;
    }
}
