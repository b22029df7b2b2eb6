/*
 * Collects the provider's resumed-activity flow into a collector that discards every value, so
 * observeResumedActivity suspends for as long as that flow keeps emitting.
 */
package appsetup

import android.app.Activity

import app.cranberry.core.navigation.CurrentActivityProvider

import kotlinx.coroutines.flow.FlowCollector

open class ResumedActivityWatcher(private val currentActivityProvider: CurrentActivityProvider) {

    suspend fun observeResumedActivity() {

        currentActivityProvider.resumedActivityFlow.collect(ResumedActivityCollector)
    }

    private object ResumedActivityCollector : FlowCollector<Activity?> {

        suspend fun collectActivity(activity: Activity?) {

            // Resumed activities are only consumed; nothing is done with them.
        }

        /**
         * Null emissions are forwarded as well, since the flow's element type allows no activity.
         */
        override suspend fun emit(value: Activity?) {

            collectActivity(value)
        }
    }
}
