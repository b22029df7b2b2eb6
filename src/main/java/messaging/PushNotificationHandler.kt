package messaging

/**
 * The graph's name for the push-notification state MainActivity is handed; RemoteMessageState is
 * the one there is.
 */
interface PushNotificationHandler
