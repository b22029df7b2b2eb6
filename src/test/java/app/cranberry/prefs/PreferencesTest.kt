/*
 * Checks that PreferencesRepository and AppRepository give defaults on a fresh install. Values
 * written through one instance are read back by a new instance over the same application context,
 * and the two repositories store their values apart. Writing null for the app icon or the player
 * id clears it back to the default or to null.
 */
package app.cranberry.prefs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun preferencesGiveDefaultsThenKeepValuesAcrossInstances() {
        val fresh = PreferencesRepository(app)
        assertTrue(fresh.hapticsPref && fresh.soundEffectsPref && fresh.isAnalyticsPrefEnabled)
        assertFalse(fresh.isTrackingConsentHasBeenDisplayed)
        // getAppIcon returns the default it is given while nothing is stored.
        assertEquals("DEFAULT", fresh.getAppIcon("DEFAULT"))

        fresh.setHapticsPref(false)
        fresh.setAnalyticsPref(false)
        fresh.setTrackingConsentDisplayed(true)
        fresh.setAppIcon("PLUS_GOLD")

        // A new instance reads the values the first one wrote, while sound effects, which were
        // never set, keep their default.
        val again = PreferencesRepository(app)
        assertFalse(again.hapticsPref)
        assertTrue(again.soundEffectsPref)
        assertFalse(again.isAnalyticsPrefEnabled)
        assertTrue(again.isTrackingConsentHasBeenDisplayed)
        assertEquals("PLUS_GOLD", again.getAppIcon("DEFAULT"))
        again.setAppIcon(null)
        assertEquals("DEFAULT", PreferencesRepository(app).getAppIcon("DEFAULT"))
    }

    @Test
    fun appRepositoryKeepsIdentityApartFromPreferences() {
        val repository = AppRepository(app)
        assertNull(repository.meId)
        repository.updateMeId("p1")
        repository.updateUsername("ann")
        repository.updateDisplayName("Ann")

        val again = AppRepository(app)
        assertEquals("p1", again.meId)
        assertEquals("ann", again.username)
        assertEquals("Ann", again.displayName)
        // The player id key is absent from the preferences' values, so identity is kept in storage
        // of its own.
        assertFalse(PreferencesRepository(app).allValues.containsKey("ME_ID"))
        again.updateMeId(null)
        assertNull(AppRepository(app).meId)
    }
}
