package remotemessages

import app.cranberry.remote_messages.CustomFirebaseMessagingService

/**
 * The part of the application graph that injects the messaging service.
 */
interface ServiceInjector {

    /**
     * Android creates the messaging service, not the graph, so its fields are filled through this
     * call.
     */
    fun injectMessagingService(customFirebaseMessagingService: CustomFirebaseMessagingService)
}
