package service

/** The remote-messages repository's name for the graph's RemoteMessagesService. */
typealias RemoteMessagesService = remotemessagesdata.RemoteMessagesService
