/*
 * Checks two behaviours of the event classes: which keys a deeplink event puts in its property
 * map, and how BaseEvent equality treats null versus empty properties and array values.
 */
package amplitude.ampli

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EventPropertiesTest {
    @Test
    fun deeplinkEventOmitsUnsetOptionalsButKeepsNullActivityType() {
        val event = SystemDeeplinkOpened(SystemDeeplinkOpened.DeeplinkType.PARTY)
        // The !! makes a null map fail the test at this point.
        val properties = event.eventProperties!!
        assertEquals("systemDeeplinkOpened", event.eventType)
        assertEquals("party", properties["deeplinkType"])
        assertEquals("app", properties["eventSource"])
        // The key must be present even though no activity type was passed, unlike channel and
        // gameKey.
        assertTrue(properties.containsKey("currentActivityType"))
        assertFalse(properties.containsKey("channel"))
        assertFalse(properties.containsKey("gameKey"))
    }

    @Test
    fun eventsCompareByTypeAndPropertiesWithNullEqualToEmpty() {
        val withNull = BaseEvent().apply { eventType = "x" }
        val withEmpty = BaseEvent().apply { eventType = "x"; eventProperties = mutableMapOf() }
        assertEquals(withNull, withEmpty)
        // Two separate IntArray instances with equal contents must compare equal.
        assertEquals(
            BaseEvent().apply { eventType = "x"; eventProperties = mutableMapOf("a" to intArrayOf(1)) },
            BaseEvent().apply { eventType = "x"; eventProperties = mutableMapOf("a" to intArrayOf(1)) },
        )
        // A different event type makes events unequal even when neither has properties.
        assertNotEquals(withNull, BaseEvent().apply { eventType = "y" })
    }
}
