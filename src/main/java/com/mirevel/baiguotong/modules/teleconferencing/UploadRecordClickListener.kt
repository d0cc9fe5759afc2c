/*
 * Click handler that shows a loading dialog and asks the activity's view model to upload a single
 * CloudRecord built from the current record's historyId.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import com.mirevel.baiguotong.utils.DialogUtils

internal class UploadRecordClickListener(
     private val activity: CloudRecordActivity
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        DialogUtils.showLoading(activity, R.string.加载中)
        // Only the id and the tenth constructor argument are set and all other fields are null.
        // currentRecord must be non-null here or the !! throws.
        activity.vm.uploadCloudHistoryList(
            mutableListOf(
                CloudRecord(
                    activity.currentRecord!!.historyId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "2",
                    null,
                    null,
                )
            )
        )
    }
}
