package com.mirevel.baiguotong.modules.pay.bean

/** A user's suite as iTourUser/suite/userSuiteInfo lists it: the same record as [SuiteInfo]. */
typealias SuiteInfoBean = SuiteInfo
