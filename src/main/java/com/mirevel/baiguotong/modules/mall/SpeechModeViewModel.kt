/*
 * Holds no state; it only gives SpeechModeActivity its BaseViewModel type.
 */
package com.mirevel.baiguotong.modules.mall

import com.mirevel.baiguotong.modules.base.BaseViewModel

class SpeechModeViewModel: BaseViewModel() {

}
