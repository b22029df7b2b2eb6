package entity

import androidx.compose.runtime.MutableState
import app.cranberry.main.settings.premium.PremiumStatus

/** The premium screen: whether the player has QuizApp+, held live so a late answer still shows. */
data class ViewEntity(val premiumStatus: MutableState<PremiumStatus>)
