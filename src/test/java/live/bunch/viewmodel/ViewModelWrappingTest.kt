/*
 * Checks the metrics wrappers around view models. wrapAnyViewModel picks a wrapper by the object's
 * runtime type and reports taps to a UserActionTracker. wrapViewModel wraps nested list items so
 * that each keeps its own interface. An object of no known view model type makes wrapAnyViewModel
 * throw. The tracker saves each action in actions, and MediaControls records which of its tap
 * handlers ran.
 */
package live.bunch.viewmodel

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.party.MediaControlsButtonState
import live.bunch.viewmodel.party.MediaControlsViewModel
import live.bunch.viewmodel.party.MediaControlsViewModelWithMetrics
import live.bunch.viewmodel.rewards.RewardsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ViewModelWrappingTest {

    /**
     * Each tracked action as its screen metadata and control name; the verb is not kept.
     */
    private val actions = mutableListOf<Pair<ScreenMetadata, String>>()
    private val tracker = object : UserActionTracker {
        override fun userPerformedAction(screenMetadata: ScreenMetadata, controlName: String, verb: UserActionVerb) {
            actions += screenMetadata to controlName
        }
    }

    /**
     * A hand-written MediaControlsViewModel whose button states never emit. Each tap handler
     * records a short tag, so the test can see that the wrapper passes taps through.
     */
    private class MediaControls : MediaControlsViewModel {
        val taps = mutableListOf<String>()
        override val microphoneButtonState = emptyFlow<MediaControlsButtonState>()
        override val cameraButtonState = emptyFlow<MediaControlsButtonState>()
        override val soundButtonState = emptyFlow<MediaControlsButtonState>()
        override fun onToggleMicrophoneTapped() { taps += "mic" }
        override fun onToggleCameraTapped() { taps += "camera" }
        override fun onSwitchCameraTapped() { taps += "switch" }
        override fun onToggleIncomingAudioTapped() { taps += "sound" }
    }

    @Test
    fun wrapAnyViewModelPicksTheWrapperOfTheRuntimeTypeAndTracksTaps() {
        val original = MediaControls()
        // The static type is Any, so the wrapper has to be chosen from the runtime class. The
        // values 7 and "Party" end up in the ScreenMetadata expected below.
        val wrapped: Any = wrapAnyViewModel<Any>(original, tracker, 7, "Party")

        assertTrue(wrapped is MediaControlsViewModelWithMetrics)
        (wrapped as MediaControlsViewModel).onToggleMicrophoneTapped()

        // The tap reaches the wrapped object exactly once.
        assertEquals(listOf("mic"), original.taps)
        // The metadata is (7, "MediaControls", "Party"). The control name joins the given screen
        // name, the view model's name and the action, giving Party.MediaControls.ToggleMicrophone.
        assertEquals(listOf(ScreenMetadata(7, "MediaControls", "Party") to "Party.MediaControls.ToggleMicrophone"), actions)
    }

    @Test
    fun aWrappedListKeepsTheKindOfEachItemThatItsScreenMatchesByType() {
        // Proxy answers use the JVM getter names, such as getSections and getItems. Each of these
        // flows emits one list, and every other call answers null.
        val daily = fake<RewardsViewModel.DailyRewardViewModel> { _, _ -> null }
        val weekly = fake<RewardsViewModel.WeeklyRewardViewModel> { _, _ -> null }
        val section = fake<RewardsViewModel.SectionViewModel> { name, _ -> if (name == "getItems") flowOf(listOf(daily, weekly)) else null }
        val rewards = fake<RewardsViewModel> { name, _ -> if (name == "getSections") flowOf(listOf(section)) else null }

        // Reads the first section's first list of items through the wrapped view model.
        val items = runBlocking { wrapViewModel(rewards, tracker).sections.first().single().items.first() }

        // Each wrapped item must still be its own subtype and also provide screen metadata.
        assertTrue(items[0] is RewardsViewModel.DailyRewardViewModel && items[0] is ScreenMetadataProvider)
        assertTrue(items[1] is RewardsViewModel.WeeklyRewardViewModel && items[1] is ScreenMetadataProvider)
    }

    /**
     * Any exception passes the test; it only requires that wrapping a plain Any throws.
     */
    @Test(expected = Exception::class)
    fun wrapAnyViewModelRejectsAnUnknownType() {
        wrapAnyViewModel(Any(), tracker, 1, "")
    }
}
