/*
 * Turns experiment variants from an AbTestingRepository into typed flows. Each flag helper takes
 * one experiment's variant flow and maps it to true only when the variant value equals a fixed
 * string. The share-text helpers map the variant to a name-and-text pair or to null. All helpers
 * are stateless extension functions that ask for the variant flow again on each call.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.ExperimentId
import live.bunch.model.Variant

interface AbTestingRepository {
    fun expose(experimentId: ExperimentId)
    fun variant(experiment: ExperimentId): Flow<Variant>
}

/**
 * The comparison is exact and case-sensitive, so a null value or any other string, such as
 * "Enabled", maps to false.
 */
fun AbTestingRepository.isYoutubeActivityEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ENABLE_YOUTUBE_ACTIVITY.id)
        .map { it.value == "enabled" }

fun AbTestingRepository.isOnboardingTutorialEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ONBOARDING_TUTORIAL.id)
        .map { it.value == "enabled" }

/**
 * Unlike the other flags, this one matches the value "allowed", so a variant of "enabled" here
 * maps to false.
 */
fun AbTestingRepository.isClubCreationAllowed(): Flow<Boolean> =
    variant(ActiveExperiments.CLUB_CREATION_ALLOWLIST.id)
        .map { it.value == "allowed" }

fun AbTestingRepository.isCameraSafetyEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ENABLE_CAMERA_SAFETY.id)
        .map { it.value == "enabled" }

fun AbTestingRepository.isStatusUpdatesEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ENABLE_STATUS_UPDATES.id)
        .map { it.value == "enabled" }

fun AbTestingRepository.isKaraokeEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ENABLE_KARAOKE.id)
        .map { it.value == "enabled" }

fun AbTestingRepository.isMusicOnProfileEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ENABLE_MUSIC_ON_PROFILE.id)
        .map { it.value == "enabled" }

fun AbTestingRepository.isDashAssistantEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ENABLE_DASH_ASSISTANT.id)
        .map { it.value == "enabled" }

fun AbTestingRepository.isOnDemandUnityEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.ENABLE_ON_DEMAND_UNITY.id)
        .map { it.value == "enabled" }

fun AbTestingRepository.isOnboarding_1_5_Phase_2_Enabled(): Flow<Boolean> =
    variant(ActiveExperiments.ONBOARDING_1_5_PHASE_2.id)
        .map { it.value == "enabled" }

fun AbTestingRepository.isPublicSpaceGuidelinesEnabled(): Flow<Boolean> =
    variant(ActiveExperiments.PUBLIC_SPACE_GUIDELINES.id)
        .map { it.value == "enabled" }

/**
 * The variant's name with the share text its payload carries under "text"; null when the user is
 * in no variant or the payload has no text, so the caller keeps its default text.
 */
fun AbTestingRepository.shareDeepLinkTextVariant(): Flow<DeepLinkTextVariant?> =
    variant(ActiveExperiments.SHARE_DEEP_LINK_TEXT.id).map { it.toDeepLinkTextVariant() }

/**
 * Parses the same way as above, but for the separate house party experiment.
 */
fun AbTestingRepository.shareDeepLinkTextVariantHouseParty(): Flow<DeepLinkTextVariant?> =
    variant(ActiveExperiments.SHARE_DEEP_LINK_TEXT_HOUSE_PARTY.id).map { it.toDeepLinkTextVariant() }

private fun Variant.toDeepLinkTextVariant(): DeepLinkTextVariant? {
    val name = value ?: return null
    // For example, value "B" with payload mapOf("text" to "Join") gives variantName "B" and text
    // "Join". A payload that is not a map, lacks "text" or holds a non-string there yields null.
    val text = (payload as? Map<*, *>)?.get("text") as? String ?: return null
    return DeepLinkTextVariant(variantName = name, text = text)
}
