/*
 * Shows the current YouTube video of the space's breakout party in a bottom card and handles the
 * card's taps. Each display flow is derived from one private flow that maps the space repository's
 * current space to the selected YouTube activity's current video. Dependencies are resolved
 * through Koin from the given scope. Tap handlers either navigate directly or launch work on the
 * injected coroutine scope. Stopping playback asks for confirmation first unless the user is alone
 * in the breakout, then clears the party's activity selection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.URL
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.user_flows.SelectActivityUserFlow
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModel
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

open class YouTubeBottomCardViewModelImpl(
    override val scope: Scope,
    private val onSwipeDown: () -> Unit,
) : YouTubeBottomCardViewModel, KoinScopeComponent {

    private val selectActivityUserFlow: SelectActivityUserFlow by inject()
    private val partyRepository: PartyRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val youTubeTermsOfServiceNavigator: YouTubeTermsOfServiceViewModel.Navigator by inject()
    private val youTubePrivacyPolicyNavigator: YouTubePrivacyPolicyViewModel.Navigator by inject()
    private val confirmStopWatchingYouTubeNavigator: ConfirmStopWatchingYouTubeViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    /**
     * The executor is created at construction, so the provider is resolved then rather than on
     * first tap; failures go to the default error handler.
     */
    private val stopWatchingExecutor =
        asyncExecutorProvider.newExecutor("StopWatching", fallbackToDefaultErrorHandler())

    /**
     * Emits null when there is no space, no breakout party, no selected activity, or the selected
     * activity is not YouTube; lazy so the repository is not touched until a flow is read.
     */
    private val videoDetails: Flow<YouTubeVideoDetails?> by lazy {
        spaceRepository.currentSpace.map {
            (it?.breakoutParty?.partyDetails?.selectedActivity as? ActivityDetails.YouTube)?.details?.currentVideo
        }
    }

    /**
     * True while the YouTube activity has no current video, so closing the card ends it.
     */
    val shouldCloseActivity: Flow<Boolean>
        get() = videoDetails.map { it == null }

    /**
     * The key comes from this class's name, so every instance, subclasses included, gets the same
     * key.
     */
    override val diffableKey = DiffableKey(YouTubeBottomCardViewModelImpl::class.qualifiedName!!)

    override val thumbnailUrl: Flow<URL?> by lazy {
        // Unlike the flows below, this passes null through, so the thumbnail can clear when the
        // video goes away.
        videoDetails.map { it?.thumbnailUrl }
    }
    override val title: Flow<String> by lazy {
        // filterNotNull means a missing video emits nothing here, so collectors keep the last
        // title shown.
        videoDetails.map { it?.title }.filterNotNull()
    }
    override val channelTitle: Flow<String> by lazy {
        videoDetails.map { it?.channelDetails?.title }.filterNotNull()
    }
    override val viewCount: Flow<Long> by lazy {
        videoDetails.map { it?.viewCount }.filterNotNull()
    }

    override fun onChangeVideoTapped() {
        coroutineScope.launch {
            selectActivityUserFlow.pickYouTubeVideo()
        }
    }

    override fun onStopWatchingTapped() {
        coroutineScope.launch {
            // Reads a single snapshot of the space instead of collecting it.
            val participants =
                spaceRepository.currentSpace.first()?.breakoutParty?.partyDetails?.participants
            // Example: participants of size 1 is true; null or size 2 is false and the dialog is
            // shown.
            val isOnlyParticipantInBreakout = participants != null && participants.size == 1
            // The `||` skips the dialog when alone; otherwise only a result of exactly true
            // confirms, and false or null cancels.
            val isConfirmed = isOnlyParticipantInBreakout ||
                    confirmStopWatchingYouTubeNavigator.navigateToConfirmStopWatchingYouTube()
                        .value == true
            if (!isConfirmed) return@launch
            stopWatchingExecutor.executeAsync {
                // Passing null clears the selected activity for the party.
                partyRepository.setActivitySelection(null)
            }
        }
    }

    override fun onTermsOfServiceTapped() {
        youTubeTermsOfServiceNavigator.navigateToYouTubeTermsOfService()
    }

    override fun onPrivacyPolicyTapped() {
        youTubePrivacyPolicyNavigator.navigateToYouTubePrivacyPolicy()
    }

    override fun onSwipeDownGestured() {
        // Delegates to the callback given at construction.
        onSwipeDown()
    }
}
