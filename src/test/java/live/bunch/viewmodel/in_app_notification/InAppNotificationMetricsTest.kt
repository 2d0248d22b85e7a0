/*
 * Wraps a knock-sent banner in InAppNotificationViewModelWithMetrics, takes the banner it emits
 * and shows it to the lifecycle tracker. The test checks the metrics name and that exactly one
 * event was tracked.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.model.InAppNotificationId
import live.bunch.model.PushNotificationId
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTrackerImpl
import org.junit.Assert.assertEquals
import org.junit.Test

/** A banner reaches the screen in its metrics wrapper, so showing it is tracked under its own name. */
class InAppNotificationMetricsTest {

    @Test
    fun `a shown banner is tracked under its own name`() = runTest {
        // A minimal knock-sent banner that does nothing when dismissed.
        val knockSent = object : InAppNotificationViewModel.KnockSentViewModel {
            override val diffableKey = DiffableKey("knock")
            override val inAppId = InAppNotificationId("knock")
            override val pushId: PushNotificationId? = null
            override fun onDismissGestured() = Unit
        }
        val banners = InAppNotificationViewModelWithMetrics(
            object : InAppNotificationViewModel {
                override val notification = flowOf(knockSent)
                override val isVisible = flowOf(true)
            },
            fake { _, _ -> Unit }, 1, "",
        )
        val tracked = mutableListOf<Any?>()

        val shown = banners.notification.first()!!
        // The tracker fake keeps the first argument of each track call and answers Unit to every
        // call.
        InAppNotificationLifecycleTrackerImpl(fake { name, args -> if (name == "track") tracked += args[0]; Unit }).onNotificationShown(shown)

        // The emitted banner carries screen metadata whose interface name is the banner's
        // interface, KnockSentViewModel, without its ViewModel suffix.
        assertEquals("KnockSent", (shown as ScreenMetadataProvider).metadata.metricsFriendlyInterfaceName)
        // Showing the banner once tracks exactly one event.
        assertEquals(1, tracked.size)
    }
}
