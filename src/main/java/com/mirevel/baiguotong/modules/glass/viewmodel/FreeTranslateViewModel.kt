/*
 * Declares FreeTranslateViewModel, adding no members to what BaseViewModel provides.
 */
package com.mirevel.baiguotong.modules.glass.viewmodel

import com.mirevel.baiguotong.modules.base.BaseViewModel

class FreeTranslateViewModel : BaseViewModel()
