package com.mirevel.baiguotong.modules.selecttexthelper

import org.greenrobot.eventbus.EventBus

/**
 * An event bus of its own for selection events, so they never reach the app's other subscribers.
 * Subscribers receive SelectTextEvent through their @Subscribe methods.
 */
class SelectTextEventBus private constructor() {
    private val bus: EventBus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build()
    private val subscribers = LinkedHashMap<Any, Class<*>>()

    fun register(subscriber: Any, eventType: Class<*>) {
        synchronized(subscribers) {
            if (subscribers.containsKey(subscriber)) return
            subscribers[subscriber] = eventType
        }
        bus.register(subscriber)
    }

    fun isRegistered(subscriber: Any): Boolean = synchronized(subscribers) { subscribers.containsKey(subscriber) }

    fun unregister(subscriber: Any) {
        val known = synchronized(subscribers) { subscribers.remove(subscriber) != null }
        if (known) bus.unregister(subscriber)
    }

    /** Unregisters every subscriber (a screen going away with its rows). */
    fun unregister() {
        val all = synchronized(subscribers) { subscribers.keys.toList().also { subscribers.clear() } }
        all.forEach { bus.unregister(it) }
    }

    fun dispatch(event: SelectTextEvent) {
        bus.post(event)
    }

    companion object {
        @JvmStatic
        val default: SelectTextEventBus by lazy { SelectTextEventBus() }

        @JvmName("defaultBus")
        fun getDefault(): SelectTextEventBus = default
    }
}
