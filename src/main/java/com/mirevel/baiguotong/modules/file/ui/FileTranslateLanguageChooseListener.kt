/*
 * Handles the language chooser dialog's callbacks for the file translation screen, reading and
 * changing state held on the activity. Confirming either reprocesses a picked URI or translates
 * the already-held file with the activity's current language pair.
 */
package com.mirevel.baiguotong.modules.file.ui

import android.net.Uri
import com.mirevel.baiguotong.dialogs.LanguageChooseTipsDialog
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData

class FileTranslateLanguageChooseListener(private val uri: Uri?,private val activity:FileTranslateActivity):LanguageChooseTipsDialog.LanguageChooseListener{

        override fun clickSure(toLan: LanguageData) {
            // A URI takes priority over the held file; with neither a URI nor a file, confirming
            // does nothing.
            if (uri != null){
                activity.loadingPopup.show()
                activity.processUri(uri)
            }else{
                val mFile  = activity.mFile
                if (mFile != null){
                    activity.viewModel.documentTranslation(mFile, activity.toLanData.code, activity.fromLanData.code) }
            }
        }

        override fun chooseLange(type: Int) {
            when (type) {
                0 -> {
                    activity.changeLanguageFrom()
                }
                1 -> {
                    activity.changeLanguageTo()
                }
                2 -> {
                    // After the swap, both dialog rows are refreshed: row 0 shows the source
                    // language and row 1 the target.
                    activity.exchangeLanguage()
                    activity.languageDialog?.upDataView(0, activity.fromLanData)
                    activity.languageDialog?.upDataView(1, activity.toLanData)
                }
            }
        }
    }
