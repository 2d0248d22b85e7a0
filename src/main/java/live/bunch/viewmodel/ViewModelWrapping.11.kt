package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModelWithMetrics
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModelWithMetrics
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModelWithMetrics
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.buzz_friend.OnboardingBuzzFriendViewModel
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.buzz_friend.OnboardingBuzzFriendViewModelWithMetrics
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.join_friend.OnboardingJoinFriendViewModel
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.join_friend.OnboardingJoinFriendViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModelWithMetrics
import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModelWithMetrics
import live.bunch.viewmodel.onboarding.tutorial.OnboardingWelcomeViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingWelcomeViewModelWithMetrics
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModelWithMetrics
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModelWithMetrics
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModelWithMetrics

/**
 * File-level counter shared by every overload below; each default-argument use reads the current
 * value and then increments it, so ids start at 0 and are never reused within the process. It is
 * not synchronized, so calls from several threads can hand out the same id or skip one.
 */
private var nextScreenInstanceId = 0

// Each function here wraps a view model in its metrics-aware counterpart, using a shared
// screen instance counter for the default instance id.
fun wrapViewModel(
    viewModel: OnboardingConfirmCodeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingConfirmCodeViewModel {
    return OnboardingConfirmCodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Like every overload here, the static type of the argument picks the wrapper: the return type is
 * the plain view model interface, so callers keep the same type and only the runtime object adds
 * metrics.
 */
fun wrapViewModel(
    viewModel: OnboardingNameAgeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingNameAgeViewModel {
    return OnboardingNameAgeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingPhoneNumberViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingPhoneNumberViewModel {
    return OnboardingPhoneNumberViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * No defaults here: dialog view models must be given an explicit screen instance id and path, so
 * they never consume a value from the shared counter.
 */
fun wrapViewModel(
    viewModel: OnboardingBuzzFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingBuzzFriendViewModel {
    return OnboardingBuzzFriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingJoinFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingJoinFriendViewModel {
    return OnboardingJoinFriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingAuthModalViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingAuthModalViewModel {
    return OnboardingAuthModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingModalViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingModalViewModel {
    return OnboardingModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingStartShufflerViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingStartShufflerViewModel {
    return OnboardingStartShufflerViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingStartViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingStartViewModel {
    return OnboardingStartViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: PrivacyPolicyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PrivacyPolicyViewModel {
    return PrivacyPolicyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: TermsOfServiceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): TermsOfServiceViewModel {
    return TermsOfServiceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The tutorial and welcome view models take no defaults, unlike the start screens; the caller
 * supplies the id, which lets the slides below report under the same screen instance as their
 * parent.
 */
fun wrapViewModel(
    viewModel: OnboardingTutorialViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingTutorialViewModel {
    return OnboardingTutorialViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Slide overloads exist so nested slide view models can be wrapped with the parent's id and a
 * path, rather than drawing a new id, which would split one screen's actions across several
 * instances.
 */
fun wrapViewModel(
    viewModel: OnboardingTutorialViewModel.SlideViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingTutorialViewModel.SlideViewModel {
    return OnboardingTutorialViewModelWithMetrics.SlideViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingTutorialViewModel.HomeSlideViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingTutorialViewModel.HomeSlideViewModel {
    return OnboardingTutorialViewModelWithMetrics.HomeSlideViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingTutorialViewModel.ExperiencesSlideViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingTutorialViewModel.ExperiencesSlideViewModel {
    return OnboardingTutorialViewModelWithMetrics.ExperiencesSlideViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingTutorialViewModel.SpacesSlideViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingTutorialViewModel.SpacesSlideViewModel {
    return OnboardingTutorialViewModelWithMetrics.SpacesSlideViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingWelcomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingWelcomeViewModel {
    return OnboardingWelcomeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Evaluated only when the caller omits the id; passing an explicit id leaves the shared counter
 * untouched. For example, after three defaulted calls the counter is 3, and a call with id 10
 * still leaves it at 3.
 */
fun wrapViewModel(
    viewModel: ExpandedOverlayViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ExpandedOverlayViewModel {
    return ExpandedOverlayViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Participant entries are nested in the overlay, so the id and path are required and should come
 * from the overlay wrapper's own values to keep actions grouped under one overlay instance.
 */
fun wrapViewModel(
    viewModel: ExpandedOverlayViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExpandedOverlayViewModel.ParticipantViewModel {
    return ExpandedOverlayViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Gets its own id from the counter when none is given, so settings opened from an overlay count as
 * a separate screen instance unless the caller passes the overlay's id.
 */
fun wrapViewModel(
    viewModel: ExpandedOverlayUserSettingsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ExpandedOverlayUserSettingsViewModel {
    return ExpandedOverlayUserSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Defaults apply only to the module itself; an empty path is the default, so nested item paths are
 * built by callers, not here.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MyPartyModuleViewModel {
    return MyPartyModuleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Item overloads for the party module require the id and path, so list items share the module's
 * screen instance instead of each drawing a fresh counter value.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.MyPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.MyPartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.MyPartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.SharePartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.SharePartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.SharePartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.SuggestedFriendsPartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.AddFriendsPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.AddFriendsPartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.AddFriendsPartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
