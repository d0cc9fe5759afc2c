/*
 * Empty view model that adds nothing beyond BaseViewModel.
 */
package com.mirevel.baiguotong.modules.me.ar

import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel

class ARProjectionVideModel: BaseViewModel() {
}
