/*
 * Shows a loading dialog, then builds one CloudRecord per selected record and passes the whole
 * list to activity.vm.uploadCloudHistoryList.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import com.mirevel.baiguotong.utils.DialogUtils

/**
 * Click handler that submits the selected cloud records with state "2".
 */
internal class ManageCloudRecordActivityInitListenerDeleteClosure(
  private val activity: ManageCloudRecordActivity,
) : Function1<View, Unit> {
  override fun invoke(v: View) {
    DialogUtils.showLoading(activity, R.string.加载中)
    val list = mutableListOf<CloudRecord>()
    // Only historyId is copied from each selected record; an empty selection still sends an empty
    // list.
    activity.selectList.forEach { record ->
      list.add(
        CloudRecord(
          historyId = record.historyId,
          status = "2"
        )
      )
    }

    activity.vm.uploadCloudHistoryList(list)
  }
}
