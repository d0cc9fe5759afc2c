/*
 * Hosts a teleconference record screen on top of BaseFragment, which takes the view binding built
 * here and a view model scoped to this fragment.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.mirevel.baiguotong.databinding.FragmentTeleconferenceRecordBinding
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.TeleconferenceRecordViewModel

class TeleconferenceRecordFragment :
    BaseFragment<FragmentTeleconferenceRecordBinding>() {
    companion object{
        /**
         * Takes no arguments, so every new instance starts with subtype empty and lxService null.
         */
        fun newInstance():TeleconferenceRecordFragment = TeleconferenceRecordFragment()
    }
    /**
     * Created lazily by viewModels() on first access and scoped to this fragment, so it survives
     * configuration changes.
     */
    val vm: TeleconferenceRecordViewModel by viewModels()
    override fun init() {
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTeleconferenceRecordBinding = FragmentTeleconferenceRecordBinding.inflate(layoutInflater)
    /**
     * Starts as an empty string rather than null and is visible only inside this fragment.
     */
    private var subtype=""
    var lxService:String?=null

}
