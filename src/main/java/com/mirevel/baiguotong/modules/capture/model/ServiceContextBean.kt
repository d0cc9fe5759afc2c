package com.mirevel.baiguotong.modules.capture.model

/**
 * The billing context a capture session ran under, kept per capture type so a merged recording
 * continues under the same context.
 */
class ServiceContextBean(var serviceContextId: String = "")
