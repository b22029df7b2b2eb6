package gameserver

import app.cranberry.core.network.session.SessionManager

/** Signs a seeded player in on the stand-in and keeps the token in the app's session. */
fun GameServer.signIn(session: SessionManager, playerId: String) =
    session.updateAuthToken(state.issueToken(state.account(playerId)), 0L)
