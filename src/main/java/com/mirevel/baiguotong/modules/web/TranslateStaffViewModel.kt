/*
 * Declares an empty view model that only inherits BaseViewModel behavior.
 */
package com.mirevel.baiguotong.modules.web

import com.mirevel.baiguotong.modules.base.BaseViewModel

class TranslateStaffViewModel : BaseViewModel(){
}
