package messaging

import remote.messages.di.RemoteMessageState

/** The graph's name for the push-notification state MainActivity is handed (a RemoteMessageState). */
class PushNotificationHandler : RemoteMessageState()
