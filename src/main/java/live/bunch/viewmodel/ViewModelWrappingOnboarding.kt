/*
 * Maps each onboarding view model type to its matching ...WithMetrics class through overloads that
 * share one name. The compiler picks the overload from the argument's static type. Every overload
 * passes viewModel, userActionTracker, screenInstanceId and path to the wrapper constructor
 * unchanged. It returns the wrapper typed as the wrapped type, so the wrapper can stand wherever
 * the original was used. The first five overloads default the id from the package-level counter
 * nextScreenInstanceId and the path to an empty string, while the tutorial, slide and carousel
 * item overloads require both from the caller.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModelWithMetrics
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModelWithMetrics
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModelWithMetrics
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModelWithMetrics
import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModelWithMetrics

// Each function here wraps a view model in its metrics-aware counterpart, using a shared
// screen instance counter for the default instance id.
fun wrapViewModel(
    viewModel: OnboardingConfirmCodeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingConfirmCodeViewModel {
    // The default id above is taken with a post-increment. When nextScreenInstanceId is 7, a call
    // that omits the id passes 7 and leaves the counter at 8. A call that passes an id never
    // evaluates the default, so the counter stays as it was.
    return OnboardingConfirmCodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingNameAgeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingNameAgeViewModel {
    // To set a path but keep the counter-assigned id, name the argument (path = ...), because path
    // follows screenInstanceId positionally; the default id is still drawn and the counter still
    // advances.
    return OnboardingNameAgeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingPhoneNumberViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingPhoneNumberViewModel {
    // Wrapping the same phone view model twice without an id yields two wrappers with different
    // ids, for example 8 and 9, because the omitted default is evaluated afresh on each call.
    return OnboardingPhoneNumberViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: OnboardingStartShufflerViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingStartShufflerViewModel {
    // The wrapper is returned as OnboardingStartShufflerViewModel, so callers keep the plain type
    // and see no change in what they hold.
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

/**
 * Unlike the overloads above, this tutorial overload has no defaults: the caller must pass
 * screenInstanceId and path, and nextScreenInstanceId is never read or advanced here.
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
 * Overloads are resolved from the static type, so a slide declared as SlideViewModel reaches this
 * overload and gets the general slide wrapper, whatever more specific slide class it has at run
 * time.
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
    // The slide wrappers are nested inside OnboardingTutorialViewModelWithMetrics, in the same way
    // the slide types nest in OnboardingTutorialViewModel; the value returned is still typed as
    // the original slide type.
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

/**
 * The landing carousel's slide overloads, called by CarouselItemsFlowCollector with the screen's id
 * and path; each keeps the slide's own type, which picks its text and illustration.
 */
fun wrapViewModel(
    viewModel: OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel =
    OnboardingLandingViewModelWithMetrics.TalkTogetherCarouselItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Passing the same id and path pair to every item of one carousel gives all their wrappers
 * identical values, since nothing here alters either argument.
 */
fun wrapViewModel(
    viewModel: OnboardingLandingViewModel.PlayTogetherCarouselItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingLandingViewModel.PlayTogetherCarouselItemViewModel =
    OnboardingLandingViewModelWithMetrics.PlayTogetherCarouselItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel =
    OnboardingLandingViewModelWithMetrics.MissHousePartyCarouselItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel =
    OnboardingLandingViewModelWithMetrics.PlayTogetherHousePartyCarouselItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
