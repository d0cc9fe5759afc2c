package com.mirevel.baiguotong.modules.dialogue

// Default translation result handler that does nothing
internal object AutoDialogueViewModelModifyFinalClosure : (String, String?, String) -> Unit {
    /**
     * Ignores all three arguments.
     */
    override fun invoke(sourceState: String, target: String?, id: String) {}
}
