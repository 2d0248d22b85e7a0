/*
 * Feeds view models through a MutableStateFlow into an InAppNotificationController that draws them
 * into a VerticalSwipeDismissContainer. After each change the test idles the paused main looper
 * and reads the message of the one pill on screen. A fake tracker records every shown and
 * dismissed notification by its in-app id, so the test checks both what is drawn and in what order
 * the controller reported it.
 */
package live.bunch.app.notifications

import android.app.Activity
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import live.bunch.core.BuildType
import live.bunch.core.core
import live.bunch.core.initializeCore
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.InAppNotificationId
import live.bunch.model.PushNotificationId
import live.bunch.palette.components.VerticalSwipeDismissContainer
import live.bunch.unicorn.databinding.ViewNotificationPillTextOnlyBinding
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.NotificationItemViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTracker
import live.bunch.app.endProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The controller shows one notification at a time, the newest replacing the one on screen. */
@RunWith(RobolectricTestRunner::class)
class InAppNotificationControllerTest {

    /**
     * The base for both kinds of notification used here. Its diffable key and its in-app id come
     * from the same string, so a repeated key is also a repeated tracked id.
     */
    private open class Item(key: String) : NotificationItemViewModel {
        override val diffableKey = DiffableKey(key)
        override val inAppId = InAppNotificationId(key)
        override val pushId: PushNotificationId? = null
        override fun onDismissGestured() = Unit
    }

    /**
     * Adds nothing, so its pill shows the fixed knock-sent string.
     */
    private class KnockSent(key: String) : Item(key), InAppNotificationViewModel.KnockSentViewModel

    /**
     * Supplies the name that the pill formats into the joined-your-party message.
     */
    private class ParticipantJoined(key: String, name: String) : Item(key),
        InAppNotificationViewModel.ParticipantJoinedPartyViewModel {
        override val displayName = flowOf(name)
    }

    /**
     * Entries are "shown <id>" or "dismissed <id>", in call order. Dismiss reasons are not
     * recorded.
     */
    private val tracked = mutableListOf<String>()

    // The controller reports shown and dismissed notifications to the tracker it finds in core's Koin.
    @Before
    fun startCore() {
        // Initializes core only when core() throws, so a core that already exists is kept.
        runCatching { core() }.onFailure { initializeCore(BuildType.DEV, "", "", "", emptyMap()) }
        startKoin {
            modules(module {
                single<InAppNotificationLifecycleTracker> {
                    object : InAppNotificationLifecycleTracker {
                        override fun setDismissReason(notification: NotificationItemViewModel, reason: InAppNotificationLifecycleTracker.DismissReason) = Unit
                        override fun onNotificationShown(notification: NotificationItemViewModel) { tracked += "shown ${notification.inAppId.rawValue}" }
                        override fun onNotificationDismissed(notification: NotificationItemViewModel) { tracked += "dismissed ${notification.inAppId.rawValue}" }
                    }
                }
            })
        }
    }

    @After
    fun stopCore() = endProcess()

    @Test
    fun newNotificationReplacesTheShownOneAndARepeatedKeyIsIgnored() {
        // setup() takes the activity through its lifecycle, and the container becomes its content
        // view, so the pills the controller adds are attached and laid out.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = VerticalSwipeDismissContainer(activity).also(activity::setContentView)
        // Starts at null, so nothing is drawn until the first assignment.
        val current = MutableStateFlow<NotificationItemViewModel?>(null)
        val viewModel = object : InAppNotificationViewModel {
            override val notification = current
            override val isVisible = flowOf(true)
        }
        // Robolectric's main looper is paused, so work the controller posts on this scope runs
        // only when shownText idles it.
        val scope = CoroutineScope(Dispatchers.Main)
        InAppNotificationController(container, viewModel, scope).setup()
        fun shownText(): String {
            // Advancing the clock by one second also runs delayed posts. The child-count check
            // then requires that a replaced pill is already removed, not just covered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(1, container.childCount)
            return ViewNotificationPillTextOnlyBinding.bind(container.getChildAt(0)).messageTextView.text.toString()
        }

        current.value = KnockSent("knock")
        assertEquals(activity.getString(R.string.notification_we_will_let_you_know_when_they_let_you_in), shownText())

        current.value = ParticipantJoined("joined", "Ana")
        val joined = activity.getString(R.string.notification_x_joined_your_party, "Ana")
        assertEquals(joined, shownText())

        // Same key as the joined pill on screen: the text stays, and the tracker gets no second
        // "shown joined".
        current.value = KnockSent("joined")
        assertEquals(joined, shownText())
        assertEquals(listOf("shown knock", "dismissed knock", "shown joined"), tracked)
        // Stops the controller's collection so it does not outlive the test.
        scope.cancel()
    }
}
