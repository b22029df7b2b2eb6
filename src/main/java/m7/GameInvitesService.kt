package m7

/** The game invites service (gameinvitesdata.GameInvitesService), under the name its repository imports. */
typealias GameInvitesService = gameinvitesdata.GameInvitesService
