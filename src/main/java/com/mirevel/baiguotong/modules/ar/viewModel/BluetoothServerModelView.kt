/*
 * Declares a view model with no members or overrides, inheriting all behavior from BaseViewModel.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

import com.mirevel.baiguotong.modules.base.BaseViewModel

class BluetoothServerModelView : BaseViewModel()
