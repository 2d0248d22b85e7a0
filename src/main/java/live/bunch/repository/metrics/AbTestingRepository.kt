package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.ExperimentId
import live.bunch.model.Variant

/**
 * Splits exposure logging from the variant lookup; a variant is read as a flow.
 */
interface AbTestingRepository {
    fun expose(experimentId: ExperimentId)
    fun variant(experiment: ExperimentId): Flow<Variant>
}

/**
 * Only the exact string "enabled" counts as on, so any other or unknown variant value makes this
 * emit false.
 */
fun AbTestingRepository.isYoutubeActivityEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ENABLE_YOUTUBE_ACTIVITY.id)
        .map { it.value == "enabled" }

fun AbTestingRepository.isOnboardingTutorialEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ONBOARDING_TUTORIAL.id)
        .map { it.value == "enabled" }

/**
 * This flag checks for "allowed", not "enabled", so reusing the pattern of the other flags would
 * always yield false.
 */
fun AbTestingRepository.isClubCreationAllowed(): Flow<Boolean> =
    variant(ActiveExperiments.CLUB_CREATION_ALLOWLIST.id)
        .map { it.value == "allowed" }

fun AbTestingRepository.isCameraSafetyEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ENABLE_CAMERA_SAFETY.id)
        .map { it.value == "enabled" }
