/*
 * Extension properties that read and set whether an AudioContentView's transcript (with its
 * divider) and its translation are visible.
 */
@file:JvmName("AudioContentViewKt")

package com.mirevel.baiguotong.modules.moment.ui.custom

import androidx.core.view.isVisible

var AudioContentView.isContentVisible: Boolean
    get() = binding.tvAudioContent.isVisible
    set(value) {
        binding.tvAudioContent.isVisible = value
        binding.divider11.isVisible = value
    }
var AudioContentView.isTranslationVisible: Boolean
    get() = binding.tvAudioTranslation.isVisible
    set(value) {
        binding.tvAudioTranslation.isVisible = value
    }
