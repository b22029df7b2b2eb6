package uj

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The application scope's context: on the main thread, one failed job not ending the others. */
@Suppress("ClassName")
object i0_2 {
    fun a(): CoroutineContext = SupervisorJob() + Dispatchers.Main
}
