/*
 * Declares an empty Android view model tied to the application.
 */
package com.mirevel.baiguotong.modules.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class RelationMobileModel(application: Application) : AndroidViewModel(application) {
}
