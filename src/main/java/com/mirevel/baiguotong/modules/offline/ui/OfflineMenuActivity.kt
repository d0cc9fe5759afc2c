package com.mirevel.baiguotong.modules.offline.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeActivity
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.offline.viewmodel.OfflineMenuViewModel
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity

class OfflineMenuActivity : BaseComposeActivity() {
    private val vm: OfflineMenuViewModel by viewModels()

    override fun initVM(): BaseComposeVM {
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setComposeContent(getString(R.string.离线翻译)) {
            OfflineMenu(::onClick)
        }
    }

    /**
     * Maps a menu position from OfflineMenu to a screen; positions run 1 to 8, and any other value
     * does nothing.
     */
    fun onClick(pos: Int) {

        when (pos) {
            1 -> {
                startActivity(Intent(this, TranscribeActivity::class.java))
            }

            2 -> {
                startActivity(Intent(this, RecognitionActivity::class.java))
            }

            // Dialogue, listen, photo, text and teleconference screens get "LX_SERVICE_NAME" =
            // "OFFLINE" so they run in offline mode; transcribe, recognition and download screens
            // get no extra.
            3 -> {
                startActivity(
                    Intent(this, DialogueActivity::class.java).putExtra(
                        "LX_SERVICE_NAME",
                        "OFFLINE",
                    )
                )
            }

            4 -> {
                startActivity(
                    Intent(this, ListenActivity::class.java).putExtra(
                        "LX_SERVICE_NAME",
                        "OFFLINE",
                    )
                )
            }

            5 -> {
                startActivity(
                    Intent(this, PhotoTranslateActivity::class.java).putExtra(
                        "LX_SERVICE_NAME",
                        "OFFLINE",
                    )
                )
            }

            6 -> {
                startActivity(
                    Intent(this, TextTranslateActivity::class.java).putExtra(
                        "LX_SERVICE_NAME",
                        "OFFLINE",
                    )
                )
            }

            7 -> {
                startActivity(
                    Intent(
                        this,
                        TeleconferenceRecordActivity::class.java
                    ).putExtra("LX_SERVICE_NAME", "OFFLINE")
                )
            }

            // Opens the offline package download screen, which takes no service-name extra.
            8 -> {
                startActivity(
                    Intent(
                        this, DownloadOfflineActivity::class.java
                    )
                )
            }
        }
    }


}
