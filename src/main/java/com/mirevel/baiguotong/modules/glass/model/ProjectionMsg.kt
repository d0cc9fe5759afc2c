package com.mirevel.baiguotong.modules.glass.model

/**
 * Text for the glasses to show (a translation result as JSON), written to the projection
 * characteristic in 19-byte parts.
 */
data class ProjectionMsg(val msg: String)
