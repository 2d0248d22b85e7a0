/*
 * Describes the onboarding landing screen: its button actions, flows for loading, button
 * visibility, carousel items and active index, and the item and navigator contracts.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow

interface OnboardingLandingViewModel {
    fun onCarouselActiveIndexChanged(newIndex: Int)

    fun onGetStartedTapped()

    fun onContinueTapped()

    fun onLoginTapped()

    val isLoading: Flow<Boolean>

    val isGetStartedButtonVisible: Flow<Boolean>

    val isContinueButtonVisible: Flow<Boolean>

    /**
     * Items are typed by the marker subinterfaces below and share only the referral outputs.
     */
    val carouselItems: Flow<List<CarouselItemViewModel>>

    /**
     * Carousel index changes come back in through onCarouselActiveIndexChanged.
     */
    val carouselActiveIndex: Flow<Int>

    fun onScreenViewed()

    interface CarouselItemViewModel {
        enum class ReferringApp {
            HOUSE_PARTY
        }

        val referringApp: Flow<ReferringApp?>

        val isReferringAppIconVisible: Flow<Boolean>
    }

    /**
     * Marker interfaces that tell carousel items apart by type alone.
     */
    interface MissHousePartyCarouselItemViewModel : CarouselItemViewModel

    interface PlayTogetherCarouselItemViewModel : CarouselItemViewModel

    interface TalkTogetherCarouselItemViewModel : CarouselItemViewModel

    interface PlayTogetherHousePartyCarouselItemViewModel : CarouselItemViewModel

    interface Navigator {
        fun navigateToOnboardingLanding()
    }
}
