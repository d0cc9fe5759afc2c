package com.mirevel.baiguotong.modules.capture.model

/**
 * Posted when a capture session is finished, so the services and windows serving it close.
 */
class FinishCaptureEvent
