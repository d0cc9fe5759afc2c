/*
 * Carries two language strings and a session id together as one mutable event.
 */
package com.mirevel.baiguotong.modules.im.event

class AgentInfoEvent(var lanFrom: String, var lanTo: String, var sessionId: String)
