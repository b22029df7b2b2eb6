/*
 * Checks that a store flow delivers its one-shot event to the first collector and then not again,
 * while its state stays readable, and that setting a new wrapper delivers the event anew.
 */
package app.cranberry.core.flow

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StoreFlowTest {

    @Test
    fun eventIsDeliveredOnceWhileStateStays() = runBlocking {
        val store = MutableStoreFlow<String, String>("idle")
        store.set("content")
        store._event.value = EventWrapper("dismiss", false)
        val storeFlow = store.asStoreFlow()

        assertEquals("dismiss", storeFlow.event.first())
        // The event has already been consumed, so first() never completes and withTimeoutOrNull
        // gives null after 200 ms.
        assertNull(withTimeoutOrNull(200) { storeFlow.event.first() })
        assertEquals("content", storeFlow.currentState)

        // Setting the event again, with the same payload, is delivered once more.
        store._event.value = EventWrapper("dismiss", false)
        assertEquals("dismiss", storeFlow.event.first())
    }
}
