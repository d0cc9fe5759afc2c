package com.mirevel.baiguotong.modules.dialogue

// Default callback for updating the last record; ignores its arguments
internal object AutoDialogueViewModelUpDataLastRecordClosure : (String, String?, String) -> Unit {
    /**
     * Does nothing, so calling it has no effect on any record.
     */
    override fun invoke(text1: String, text2: String?, originalLanguageValue: String) {
    }
}
