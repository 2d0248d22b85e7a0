/*
 * Defines the tutorial screen contract: the slides, the current slide index and the next-button
 * style are each exposed as a flow, and a nested navigator opens the screen.
 */
package live.bunch.viewmodel.onboarding.tutorial

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.navigation.NavigationResult

interface OnboardingTutorialViewModel {

    val slides: Flow<List<SlideViewModel>>
    val currentSlideIndex: Flow<Int>
    val nextButtonStyle: Flow<NextButtonStyle>

    enum class NextButtonStyle {
        NEXT, DONE
    }

    interface Navigator {
        suspend fun navigateToOnboardingTutorial(): NavigationResult<Unit>
    }

    /**
     * Memberless marker type that the three slide kinds below extend.
     */
    interface SlideViewModel

    interface HomeSlideViewModel : SlideViewModel

    interface SpacesSlideViewModel : SlideViewModel

    interface ExperiencesSlideViewModel : SlideViewModel
}
