package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio
import com.mirevel.baiguotong.events.EventRetry
import com.mirevel.baiguotong.modules.offline.viewmodel.BaseOfflineVM
import com.mirevel.baiguotong.modules.offline.viewmodel.TranscribeViewModel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TranscribeActivity : BaseOfflineActivity() {
	val vm: TranscribeViewModel by viewModels()
	override fun initVM(): BaseOfflineVM {
		return vm
	}
	
	/**
	 * Fixed once per activity instance, so translation and retries on this screen share one
	 * session id.
	 */
	val mSessionId = System.currentTimeMillis().toString()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Guarded because registering the same subscriber twice throws in EventBus.
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
		vm.setFileAbsolutePath(
			this.filesDir.absolutePath,
			getSystemService(Context.AUDIO_SERVICE) as AudioManager
		)
		setOfflineComposeContent(getString(R.string.离线同传),
			rightSlot = {
				Text(
					text = "A",
					color = MaterialTheme.colorScheme.primary,
					modifier = Modifier
						.padding(horizontal = 10.dp)
						.clickable {
							vm.toggleScaleView()
						}
				)
			}) {
			TranscribeScreen(vm, mSessionId)
			FontSize(vm)
			ShowUnzip(vm)
		}
	}
	
	@Subscribe
	fun onEventRetry(event: EventRetry) {
		// Retries re-run translation under this screen's session id, with the type carried by the
		// event.
		vm.retryTranslate(mSessionId, event.type)
	}
	
	override fun onDestroy() {
		// Blocks until translation stops and, on the broadcast variant, the TTS translator is
		// released, before the activity is torn down.
		runBlocking {
			vm.stopTranslate()
			if (Condition.isPariBroadcast()) vm.offlineTts?.releaseTranslator()
		}
		super.onDestroy()
		// The shared media player is released only on the broadcast variant, after the base
		// teardown.
		if (Condition.isPariBroadcast()) {
			MediaPlayerAudio.releaseMediaPlayer()
		}
		// Unregistering last keeps retry events coming in until teardown is done.
		if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
	}
}
