package remote.messages.di

import app.cranberry.core.inject.ComponentAccessor
import remotemessages.RemoteMessagesProvider

/**
 * Looks the repository up in the session graph on every call, so a new session's repository is
 * used once it replaces the old one.
 */
open class RemoteMessageHandler : RemoteMessagesProvider {

    /**
     * Holding the result here instead would keep handing out a finished session's repository.
     */
    override fun getRepository() =
        ComponentAccessor.getFromSessionScope<RemoteMessagesComponent>().getRemoteMessagesRepository()
}
