/*
 * Checks the String?.toBitmap extension: a hash decodes to a bitmap whose width and height match
 * the requested BlurHashSize, and a null receiver yields null rather than throwing.
 */
package blurhash

import app.cranberry.design.util.BlurHashSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlurHashTest {
    @Test fun decodesIntoABitmapOfTheAskedSize() {
        val bitmap = "LEHV6nWB2yk8pyo0adR*.7kCMdnj".toBitmap(BlurHashSize.NORMAL)!!
        assertEquals(BlurHashSize.NORMAL.width, bitmap.width)
        assertEquals(BlurHashSize.NORMAL.height, bitmap.height)
    }

    @Test fun noHashGivesNoBitmap() {
        assertNull((null as String?).toBitmap(BlurHashSize.NORMAL))
    }
}
