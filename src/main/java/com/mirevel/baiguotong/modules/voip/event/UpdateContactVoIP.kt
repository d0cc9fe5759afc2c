/*
 * Carries a nullable ContactVoIP reference, stored in mContact during init, null allowed.
 */
package com.mirevel.baiguotong.modules.voip.event

import com.mirevel.baiguotong.modules.voip.db.ContactVoIP

class UpdateContactVoIP(mContact:ContactVoIP?) {
    var mContact:ContactVoIP? =null
    init {
        this.mContact=mContact
    }

}
