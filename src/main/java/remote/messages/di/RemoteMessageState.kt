package remote.messages.di

/**
 * The push-notification state MainActivity is handed by the graph; it holds nothing yet.
 */
open class RemoteMessageState
