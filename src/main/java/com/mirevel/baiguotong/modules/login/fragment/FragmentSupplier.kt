/*
 * Wraps a fixed Fragment as a no-argument function that returns that same instance on every call.
 */
package com.mirevel.baiguotong.modules.login.fragment

import androidx.fragment.app.Fragment

private class FragmentSupplier(val thisViewModels: Fragment) : Function0<Fragment> {
    public override operator fun invoke(): Fragment { return thisViewModels }
}
