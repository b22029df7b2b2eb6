package app.events

import handlers.EventHandler

/**
 * Both callbacks receive a StatisticView and return a Boolean.
 */
interface EventListener : EventHandler {
    fun onStart(event: StatisticView): Boolean
    fun onStop(event: StatisticView): Boolean
}
