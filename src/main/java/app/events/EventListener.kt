package app.events

import handlers.EventHandler

/**
 * Both callbacks receive an Event and return a Boolean.
 */
interface EventListener : EventHandler {
    fun onStart(event: Event): Boolean
    fun onStop(event: Event): Boolean
}
