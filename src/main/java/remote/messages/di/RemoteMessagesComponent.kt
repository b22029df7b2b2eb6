package remote.messages.di

import app.cranberry.remote_messages.api.RemoteMessagesRepository

/**
 * The part of the session graph that holds the session's RemoteMessagesRepository.
 */
interface RemoteMessagesComponent {

    /**
     * RemoteMessageHandler reads this through ComponentAccessor on every getRepository() call.
     */
    fun getRemoteMessagesRepository(): RemoteMessagesRepository
}
