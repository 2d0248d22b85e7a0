/*
 * Names a fixed set of experiments, each enum constant carrying the ExperimentId built from its
 * kebab-case key string; the companion object holds one variant value that goes with a single
 * experiment.
 */
package live.bunch.repository.metrics

import live.bunch.model.ExperimentId

/**
 * Each entry's id is fixed at declaration, and the keys are written out by hand rather than
 * derived from the constant name, so renaming a constant leaves its key unchanged.
 */
enum class ActiveExperiments(val id : ExperimentId) {
    OPEN_SPACES_RULES_DIALOG(ExperimentId("open-spaces-rules-dialog")),
    EASY_FRIENDING_IN_PUB_SPACES(ExperimentId("easy-friending-in-pub-space")),
    OPEN_FRIENDS_ON_COLD_BOOTS(ExperimentId("open-friends-on-cold-boots")),
    DISABLE_FACEBOOK_AUTH(ExperimentId("disable-facebook-auth")),
    WAVE_TO_FRIENDS_IF_ALONE(ExperimentId("prompt-wave-to-friends-if-alone")),
    INVITE_EXTERNAL_FRIENDS_IF_ALONE(ExperimentId("prompt-invite-external-friends-if-alone")),
    ENABLE_NOTIFICATION_PERMISSION(ExperimentId("enable-notification-permission")),
    ENABLE_YOUTUBE_ACTIVITY(ExperimentId("enable-youtube-activity")),
    ONBOARDING_TUTORIAL(ExperimentId("onboarding-tutorial")),
    ONBOARDING_TOOLTIPS(ExperimentId("onboarding-tooltips")),
    CLUB_CREATION_ALLOWLIST(ExperimentId("club-creation-allowlist")),
    ENABLE_CAMERA_SAFETY(ExperimentId("enable-camera-safety")),
    ENABLE_STATUS_UPDATES(ExperimentId("enable-status-updates")),
    ENABLE_KARAOKE(ExperimentId("enable-karaoke")),
    ENABLE_MUSIC_ON_PROFILE(ExperimentId("enable-music-on-profile")),
    ENABLE_DASH_ASSISTANT(ExperimentId("enable-dash-assistant")),
    ENABLE_ON_DEMAND_UNITY(ExperimentId("enable-on-demand-unity")),
    ONBOARDING_1_5_PHASE_2(ExperimentId("onboarding-1-5-phase-2")),
    PUBLIC_SPACE_GUIDELINES(ExperimentId("public-space-guidelines")),
    SHARE_DEEP_LINK_TEXT(ExperimentId("share-deep-link-text")),
    SHARE_DEEP_LINK_TEXT_HOUSE_PARTY(ExperimentId("share-deep-link-text-house-party")),
    /**
     * The semicolon ends the entry list; Kotlin requires it here because the enum body goes on to
     * declare a companion object.
     */
    ;

    companion object {
        // The variant value that turns EASY_FRIENDING_IN_PUB_SPACES on.
        const val EASY_FRIENDING_IN_PUB_SPACES_VARIANT_ENABLED = "enabled"
    }
}
