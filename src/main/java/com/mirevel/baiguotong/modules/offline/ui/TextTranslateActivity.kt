package com.mirevel.baiguotong.modules.offline.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel
import com.mirevel.baiguotong.utils.SystemUtil
import kotlinx.coroutines.runBlocking

class TextTranslateActivity : BaseOfflineActivity() {
	/**
	 * The view model is shared with the compose screen through initVM, so both see the same
	 * instance.
	 */
	val vm: TextTranslateViewModel by viewModels()
	override fun initVM(): BaseComposeVM {
		return vm
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setOfflineComposeContent(getString(R.string.离线文本翻译),
			rightSlot = {
				Image(
					painter = painterResource(id = R.drawable.img_collect_purple),
					contentDescription = "collect", modifier = Modifier
						.clickable {
							// The collect icon opens CollectActivity on top; this screen stays on
							// the back stack.
							this@TextTranslateActivity.startActivity(Intent(this@TextTranslateActivity, CollectActivity::class.java))
						}
						.padding(10.dp)
				)
			}
		) {
			TextTranslateScreen(vm)
		}
	}
	
	override fun onDestroy() {
		// runBlocking keeps the activity from finishing destruction until the translator is
		// released, since a launched coroutine could be cancelled with the screen; this blocks the
		// main thread for as long as the release takes.
		runBlocking {
			vm.releaseTranslator()
		}
		super.onDestroy()
	}
	
	override fun onStop() {
		// The keyboard is hidden here and on back press so it does not stay open over the next
		// screen.
		SystemUtil.hideKeyboard(window)
		super.onStop()
	}
	
	override fun onBackPressed() {
		SystemUtil.hideKeyboard(window)
		super.onBackPressed()
	}
	
}
