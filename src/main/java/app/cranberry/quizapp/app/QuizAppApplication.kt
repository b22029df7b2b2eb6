/*
 * Builds the app's dependency graph and session subcomponent, then starts app-wide services in
 * onCreate in a fixed order. The initializer runs before the base setup and Firebase before App
 * Check. Remote config, remote-message collection and, depending on a stored analytics preference,
 * Facebook SDK flags follow. It also supplies Coil's ImageLoader with memory and disk caches.
 */
package app.cranberry.quizapp.app

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.cranberry.core.R
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.remote_config.RemoteConfig
import app.cranberry.quizapp.app.base.BaseViewModelApplication
import app.cranberry.remote_messages.RemoteMessagesDelegate

import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

import appsetup.AppInitializer

import session.AppSubcomponent as SessionComponent

import hb.ImageLoaderLogger

import injection.AppGraph as AppComponent
import injection.AppComponentBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import ta.ImageLoaderProvider

open class QuizAppApplication : BaseViewModelApplication<AppComponent>(), ImageLoaderProvider {

    /**
     * Must be set before onCreate reads it; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteMessagesDelegate: RemoteMessagesDelegate

    /**
     * SupervisorJob keeps one failing child from cancelling the others in this scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        // Runs before super.onCreate(), so it is in place before any base-class setup.
        AppInitializer.initialize(this)
        super.onCreate()

        // Setup Google Firebase
        FirebaseApp.initializeApp(this)

        val appCheck = FirebaseAppCheck.getInstance()
        // Debug builds use the debug provider, all others the release one
        if (resources.getBoolean(R.bool.debug_mode)) {
            appCheck.installAppCheckProviderFactory(DebugAppCheckProviderFactory.getInstance())
        } else {
            appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        }

        // Remote config loads in a coroutine, so onCreate does not wait for it to finish.
        ProcessLifecycleOwner.get().lifecycleScope.launch { RemoteConfig.init(true) }

        remoteMessagesDelegate.collectNotifications(applicationScope)

        // Facebook auto-logging, advertiser ID collection and auto-init are turned on only when
        // the stored analytics preference is true; otherwise nothing is changed.
        when (sessionComponent.preferencesStorage.isAnalyticsPrefEnabled) {
            true -> {
                FacebookSdk.setAutoLogAppEventsEnabled(true)
                FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                FacebookSdk.setAutoInitEnabled(true)
            }
            false -> Unit
        }
    }

    override fun onComponentReady(component: AppComponent) {
        component.injectApplication(this)
    }

    override fun createApplicationComponent(): AppComponent =
        AppComponentBuilder(this).provideGraph()

    override fun createSessionComponent(): SessionComponent = buildSessionComponent()

    /**
     * Open so a subclass can supply a different session subcomponent.
     */
    protected open fun buildSessionComponent(): SessionComponent = component.newMainSubcomponentBuilder().buildAppSubcomponent()

    /**
     * Looked up from the session scope on each access and cast; any other stored type throws
     * ClassCastException.
     */
    val sessionComponent: SessionComponent
        get() = ComponentAccessor.Default.getFromSessionScope() as SessionComponent

    /**
     * The memory cache is capped at 20% of available memory (PERCENT = 0.2), and the disk cache
     * lives in cacheDir/image_cache at 5 × 1024 × 1024 = 5,242,880 bytes. With
     * respectCacheHeaders(false), images are cached regardless of server cache headers.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this@QuizAppApplication)
                    .maxSizePercent(PERCENT)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizeBytes(DISK_CACHE_SIZE)
                    .build()
            }
            .logger(ImageLoaderLogger())
            .respectCacheHeaders(false)
            .build()

    companion object {
        private const val PERCENT = 0.2
        private const val DISK_CACHE_SIZE: Long = 5 * 1024 * 1024 // 5 MB
    }
}
