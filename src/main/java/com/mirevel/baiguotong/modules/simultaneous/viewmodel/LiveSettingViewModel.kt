/*
 * Holds two observable values, a Boolean canGo flag and a Float progress, neither given an initial
 * value.
 */
package com.mirevel.baiguotong.modules.simultaneous.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mirevel.baiguotong.modules.base.BaseViewModel

class LiveSettingViewModel : BaseViewModel() {
    val canGo = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Float>()
}
