/*
 * Shows a list of document formats: init sets the title, attaches the injected adapter to the
 * RecyclerView, asks the view model to load formats, and then pushes each list the view model's
 * LiveData emits into that adapter.
 */
package com.mirevel.baiguotong.modules.file.ui

import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityFileFormatBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.file.adapter.FileFormatAdapter
import com.mirevel.baiguotong.modules.file.vm.FileFormatViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FileFormatActivity : Hilt_FileFormatActivity<ActivityFileFormatBinding>() {

    @Inject
    lateinit var fileFormatAdapter: FileFormatAdapter

    val vm: FileFormatViewModel by viewModels()
    override fun createBinding(): ActivityFileFormatBinding =
        ActivityFileFormatBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.文档类型)
        binding.rcv.adapter = fileFormatAdapter
        vm.getFormat()
        // Observing with the activity as lifecycle owner delivers lists only while the screen is
        // at least started and drops the observer on destroy.
        vm.getFormatList().observe(this) {
            fileFormatAdapter.setList(it)
        }
    }

}
