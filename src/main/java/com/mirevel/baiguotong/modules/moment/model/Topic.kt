/*
 * A mutable topic holder in which only lan and id may be null.
 */
package com.mirevel.baiguotong.modules.moment.model

class Topic(var subModuleId: Int, var subName: String, var lan: String?, var id : Int?)
