package common

import app.crouton.SessionCroutonComponent

/** The graph's name for the session's crouton host, as the remote-messages delegate reads it. */
class SessionCroutonHost : SessionCroutonComponent()
