/*
 * Pairs a numeric reason id with its text, and neither can be null.
 */
package com.mirevel.baiguotong.modules.moment.model

class ReportReason(var reasonId: Int,var content:String)
