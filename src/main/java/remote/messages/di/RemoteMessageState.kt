package remote.messages.di

import messaging.PushNotificationHandler

/**
 * The push-notification state MainActivity is handed by the graph; it holds nothing yet.
 */
class RemoteMessageState : PushNotificationHandler
