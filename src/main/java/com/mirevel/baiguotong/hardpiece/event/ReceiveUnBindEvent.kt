/*
 * Four mutable nullable strings, all defaulting to null, so it can be built empty.
 */
package com.mirevel.baiguotong.hardpiece.event

class ReceiveUnBindEvent constructor(
    var name: String? = null,
    var deviceId: String? = null,
    var uid: String? = null,
    var username: String? = null)
