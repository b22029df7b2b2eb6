package remotemessages

import app.cranberry.core.crossfeature.CrossFeatureEvent

/**
 * Told to the other features once the app listens for in-app notifications.
 */
object NotificationsEvent : CrossFeatureEvent
