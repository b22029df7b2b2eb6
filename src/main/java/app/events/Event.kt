package app.events

/** The event handed to an [EventListener]'s onStart and onStop. */
interface Event
