package app.cranberry.core.providers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The lifecycle of the whole app: started while any of its activities is visible.
 */
class ApplicationLifecycleProvider : LifecycleOwner by ProcessLifecycleOwner.get()
