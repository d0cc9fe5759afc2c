/*
 * Shows a list of videos from VideoViewModel in a RecyclerView under a title bar. init registers
 * the observer on videoData before calling getVideo, so whatever getVideo posts reaches the list.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.FragmentChatVideoBinding
import com.mirevel.baiguotong.modules.ChatVideoAdapter
import com.mirevel.baiguotong.modules.chat.VideoViewModel
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment

class ChatVideoFragment : BaseFragment<FragmentChatVideoBinding>() {

    val vm: VideoViewModel by viewModels()

    /**
     * Builds a new fragment with an empty argument Bundle; nothing from the receiving instance is
     * used.
     */
    fun newInstance(): ChatVideoFragment{
        val args = Bundle()
        val fragment = ChatVideoFragment().apply {
            arguments = args
        }
        return fragment
    }

    private var adapter:ChatVideoAdapter?=null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChatVideoBinding {
        // Sets the BaseFragment flag as a side effect of creating the binding.
        hasLayoutTop=true
        // Inflates from the fragment's own layoutInflater without a parent; the inflater and
        // container parameters are not used.
        return  FragmentChatVideoBinding.inflate(layoutInflater)
    }

    //设置标题并加载示范视频列表
    override fun init(){
        setTvTitle(R.string.示范)
        // Observes with the fragment itself as lifecycle owner, and a null value leaves the
        // current list unchanged.
        vm.videoData.observe(this){
            it?.let {
                // Each non-null value builds a new adapter over a mutable copy and sets a fresh
                // layout manager.
                adapter = ChatVideoAdapter(it.toMutableList())
                binding.mRc.adapter = adapter
                binding.mRc.layoutManager = LinearLayoutManager(requireContext())
            }
        }
        vm.getVideo()
    }
}
