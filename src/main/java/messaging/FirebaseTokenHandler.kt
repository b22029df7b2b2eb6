package messaging

import remote.messages.di.RemoteMessageHandler

/** The graph's name for the holder of the session's remote-messages repository. */
class FirebaseTokenHandler : RemoteMessageHandler()
