package application

/** The session graph builds one per session; nothing reads it. */
class UserSessionObserver
