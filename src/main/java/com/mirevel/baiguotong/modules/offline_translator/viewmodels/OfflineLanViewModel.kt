/*
 * Declares an empty view model that only inherits BaseOfflineViewModel's behaviour.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.offline_translator.BaseOfflineViewModel

class OfflineLanViewModel
    : BaseOfflineViewModel() {

}
