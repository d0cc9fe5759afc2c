/*
 * Declares a view model that adds no state or behaviour to BaseComposeVM.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.compose.base.BaseComposeVM

class OfflineTextViewModel: BaseComposeVM() {

}
