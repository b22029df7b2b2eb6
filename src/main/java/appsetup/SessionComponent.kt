/*
 * Session-scoped component that creates and privately holds one SessionStore per instance.
 */
package appsetup

import app.cranberry.core.inject.SessionScope

import session.SessionStore

@SessionScope
class SessionComponent {

    private val session = SessionStore()
}
