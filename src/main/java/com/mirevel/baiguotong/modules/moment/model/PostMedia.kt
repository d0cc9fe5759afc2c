/*
 * Pairs a nullable audio string with a nullable pictures string.
 */
package com.mirevel.baiguotong.modules.moment.model

class PostMedia(var audio: String?,var pics: String?)
