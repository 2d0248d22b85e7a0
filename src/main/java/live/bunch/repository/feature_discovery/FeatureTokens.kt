/*
 * Defines the fixed FeatureToken keys under which discovery state is stored. Each wraps a string,
 * so editing a string makes the token address a different key. groupChat is the only private
 * token.
 */
package live.bunch.repository.feature_discovery

import live.bunch.model.FeatureToken

internal object FeatureTokens {
    val youTube = FeatureToken("youtube")
    private val groupChat = FeatureToken("group_chat")
    val hasEnabledVideo = FeatureToken("has_enabled_video")

    val onboardingTutorial = FeatureToken("onboarding_tutorial")

    /**
     * FeatureDiscoveryRepositoryImpl marks this undiscovered on identity changes not from local
     * auth, and discovered otherwise.
     */
    val coldBootInCurrentIdentity = FeatureToken("cold_boots_in_current_identity")

    val exploreTabItemTooltip = FeatureToken("explore-tab-tooltip")
    val exploreModal = FeatureToken("explore-modal")
    /**
     * This and tryContactsMatching are marked undiscovered when the identity changes to no
     * account.
     */
    val contactsMatching = FeatureToken("contacts-matching")
    val tryContactsMatching = FeatureToken("try-contacts-matching")
    val hasAcknowledgedPublicSpaceGuidelines = FeatureToken("has-acknowledged-public-space-guidelines")
    val changeUsernameNotification = FeatureToken("change-username-notification")
    val onboardingReferralCompleted = FeatureToken("onboarding-referral-completed")
    val hasShownCyclePoseOverlay = FeatureToken("has-shown-cycle-pose-overlay")
    val clubsAccess = FeatureToken("clubs-access")
    val clubsAccessApproved = FeatureToken("clubs-access-approved")
}
