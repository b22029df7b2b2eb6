package handlers

/** The handler type that app.events.EventListener refines; it adds no calls of its own. */
interface EventHandler
