package session

/** What appsetup's SessionComponent holds for its session; it keeps nothing yet. */
class SessionStore
