package remotemessages

import app.cranberry.remote_messages.api.RemoteMessagesRepository

/**
 * Hands out the current session's RemoteMessagesRepository to holders that outlive a session.
 */
interface RemoteMessagesProvider {

    /**
     * Fetch it for each use rather than storing it across sessions.
     */
    fun getRepository(): RemoteMessagesRepository
}
