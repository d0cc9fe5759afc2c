/*
 * Keeps a LatestVersion in LiveData that only this view model can change.
 */
package com.mirevel.baiguotong.modules.glass.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.bean.LatestVersion

class MyDeviceViewModel : BaseViewModel() {

    private val mVersion = MutableLiveData<LatestVersion>()
    /**
     * The cast hides the setters from what observers see.
     */
    val version = mVersion as LiveData<LatestVersion>

    fun download(){

    }
}
