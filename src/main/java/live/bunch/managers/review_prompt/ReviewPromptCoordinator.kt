/*
 * Times the user's stay in a breakout party, starting when the app first becomes active and only
 * while the review prompt has not been shown. The stored shown-flag is combined with the current
 * space's party details, paired with their previous value, and each change goes to onPartyChanged
 * while the flag is false. On entering a party a monotonic time mark is stored; on leaving, the
 * elapsed time is compared with MIN_PARTY_DURATION and the mark is cleared.
 */
package live.bunch.managers.review_prompt

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import live.bunch.model.PartyDetails
import live.bunch.model.PartyStatus
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.space.SpaceRepository
import live.bunch.coroutines.withPreviousValue
import live.bunch.storage.settings.SettingsStorage

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class ReviewPromptCoordinator(private val timeSource: TimeSource = TimeSource.Monotonic) :
    AppActiveDependency, KoinComponent {
    private val spaceRepository: SpaceRepository by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ReviewPromptCoordinatorSpaceRepositoryInject(this, null, null)
    )
    private val settingsStorage: SettingsStorage by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ReviewPromptCoordinatorSettingsStorageInject(this, null, null)
    )
    private val scope: CoroutineScope by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ReviewPromptCoordinatorScopeInject(this, null, null)
    )

    /**
     * Null whenever no party entry has been recorded since the last leave.
     */
    private var partyEnterTime: TimeMark? = null

    override fun onAppFirstBecameActive() {
        scope.launch {
            // A single read up front avoids starting the collection at all when the prompt was
            // shown before; the check inside collect covers the flag turning true later.
            val alreadyShown = settingsStorage.hasShownReviewPrompt.first()
            if (alreadyShown) return@launch

            combine(
                settingsStorage.hasShownReviewPrompt,
                ReviewPromptCoordinatorPartyFlow(spaceRepository.currentSpace).withPreviousValue(),
                ::Pair
            ).collect { (hasShown, parties) ->
                if (!hasShown) {
                    onPartyChanged(parties.previous, parties.current)
                }
            }
        }
    }

    private suspend fun onPartyChanged(previousParty: PartyDetails?, currentParty: PartyDetails?) {
        val didEnterParty = currentParty?.id != null && currentParty.id != previousParty?.id
        // Example: moving from party a straight to b sets both flags, so the leave branch runs
        // first and the enter branch then starts fresh timing for b.
        val didLeaveParty = previousParty?.id != null && currentParty?.id != previousParty.id

        if (didLeaveParty) {
            val lastEnterTime = partyEnterTime
            if (lastEnterTime != null && lastEnterTime.elapsedNow() >= MIN_PARTY_DURATION) {
                when (previousParty?.status) {
                    PartyStatus.PASSIVE,
                        -> Unit

                    else -> Unit
                }
            }
            partyEnterTime = null
        }

        if (didEnterParty) {
            // This runs after the leave handling, so the mark set here is never cleared by the
            // same change.
            partyEnterTime = timeSource.markNow()
        }
    }

    companion object {
        private val MIN_PARTY_DURATION: Duration = 5.toDuration(DurationUnit.MINUTES)
    }
}
