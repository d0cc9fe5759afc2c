/*
 * Lists the files in the itourLog folder of the app's external files directory, shares a tapped
 * file through the system chooser, and deletes them all from the right title button. init sets the
 * file field and fills the adapter; onTvRightClick reuses both, so it depends on init having run.
 */
package com.mirevel.baiguotong.modules.settings

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.mirevel.baiguotong.databinding.ActivityShareLogBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.settings.adapter.LogAdapter
import java.io.File

class ShareLogActivity : BaseBindingActivity<ActivityShareLogBinding>() {
    val adapter: LogAdapter by lazy { LogAdapter() }
    private var file: File? = null
    override fun onTvRightClick() {
        super.onTvRightClick()
        // Deletes only the folder's direct children, and File.delete fails on a subfolder that is
        // not empty.
        if (file?.exists() == true) {
            file?.listFiles()?.forEach {
                it.delete()
            }
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
    }

    override fun init() {
        setTvTitle("log")
        setTvRight("清空")
        val sdCardExist = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            getExternalFilesDir(null)?.absolutePath + File.separator + "itourLog"
        } else {
            getExternalFilesDir(null)?.absolutePath + File.separator + "itourLog"
        }
        file = File(sdCardExist)
        if (file?.isDirectory == true) {
            binding.mRcv.adapter = adapter
            file?.listFiles()?.forEach {
                // Inserting each entry at index 0 reverses the listFiles order, so the last file
                // listed appears first.
                adapter.addData(0, it)
            }
        }


        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            // getUriForFile throws if the file lies outside the paths configured for this provider
            // authority.
            val uri: Uri = FileProvider.getUriForFile(this, "com.mirevel.baiguotong.provider", data)
            val mImageUris = arrayListOf(uri)
            val shareIntent = Intent()
            // A one-element list is still sent with ACTION_SEND_MULTIPLE, which reads EXTRA_STREAM
            // as a list of URIs.
            val action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.action = action
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mImageUris)
            shareIntent.type = "*/*"
            startActivity(Intent.createChooser(shareIntent, "Share images to.."))
        }


    }

    override fun createBinding(): ActivityShareLogBinding {
        return ActivityShareLogBinding.inflate(layoutInflater)
    }


}
