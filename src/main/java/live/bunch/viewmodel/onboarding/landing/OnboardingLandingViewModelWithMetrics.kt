/*
 * Wraps an onboarding landing view model and its carousel item view models in decorators that pass
 * every flow and call through to the wrapped instance, while the screen wrapper also reports user
 * actions to a UserActionTracker. Each wrapper builds a dot-separated path from its parent's path
 * plus its own fixed segment. It derives ScreenMetadata from that path and its instanceId, and at
 * construction pushes that metadata into the wrapped object when the object implements
 * ScreenMetadataAware. The screen wrapper passes its own path down as the parent path of every
 * carousel item wrapper it creates, so item paths nest under the screen's path.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Every call is tracked first and then forwarded to original; instanceId and path go unchanged
 * into each ScreenMetadata and into each carousel item wrapper.
 */
class OnboardingLandingViewModelWithMetrics(
  private val original: OnboardingLandingViewModel,
  internal val userActionTracker: UserActionTracker,
  internal val instanceId: Int,
  parentPath: String,
) : OnboardingLandingViewModel, ScreenMetadataProvider {

  /**
   * Splits path on dots on every call. With parentPath "Home.Flow" the path is
   * "Home.Flow.OnboardingLanding", so the last segment "OnboardingLanding" and the first segment
   * "Home" are passed. With an empty parentPath both are "OnboardingLanding".
   */
  override val metadata: ScreenMetadata get() =
    ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * Each emitted list is mapped to new wrappers of each slide's own type, so their init runs again
   * on every emission. The lazy delegate builds the mapped Flow once, on first access. Each item
   * gets this screen's path as parent, giving e.g. "OnboardingLanding.TalkTogetherCarouselItem".
   */
  override val carouselItems: Flow<List<OnboardingLandingViewModel.CarouselItemViewModel>> by lazy {
    CarouselItemsFlow(original.carouselItems, this)
  }
  /**
   * The identity map emits the original values unchanged; lazy keeps a single mapped Flow per
   * wrapper instance, as for the flows below.
   */
  override val carouselActiveIndex: Flow<Int> by lazy {
    original.carouselActiveIndex.map {
      it
    }
  }
  override val isLoading: Flow<Boolean> by lazy {
    original.isLoading.map {
      it
    }
  }
  override val isContinueButtonVisible: Flow<Boolean> by lazy {
    original.isContinueButtonVisible.map {
      it
    }
  }
  override val isGetStartedButtonVisible: Flow<Boolean> by lazy {
    original.isGetStartedButtonVisible.map {
      it
    }
  }

  /**
   * Declared after the lazy properties but before init, and that order matters: Kotlin runs
   * initializers in declaration order, and getMetadata in init reads path, so moving init above
   * this line would see path unset.
   */
  internal val path: String =
    if (parentPath.isEmpty()) "OnboardingLanding" else "$parentPath.OnboardingLanding"

  /**
   * The metadata reaches the wrapped model only when it implements ScreenMetadataAware; otherwise
   * the safe cast yields null and nothing is set.
   */
  init {
    (original as? ScreenMetadataAware)?.setMetadata(metadata)
  }

  /**
   * Only the path and the CHANGED verb are tracked, not newIndex. The tracker runs before
   * delegation, so an exception thrown by it keeps the original handler from running.
   */
  override fun onCarouselActiveIndexChanged(newIndex: Int) {
    userActionTracker.userPerformedAction(metadata, "$path.CarouselActiveIndex", UserActionVerb.CHANGED)
    original.onCarouselActiveIndexChanged(newIndex)
  }

  /**
   * With an empty parent path this records "OnboardingLanding.Screen" as VIEWED, then delegates.
   */
  override fun onScreenViewed() {
    userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.VIEWED)
    original.onScreenViewed()
  }

  /**
   * Same record-then-delegate order as the other handlers, with the Login segment and the TAPPED
   * verb.
   */
  override fun onLoginTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Login", UserActionVerb.TAPPED)
    original.onLoginTapped()
  }

  override fun onContinueTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Continue", UserActionVerb.TAPPED)
    original.onContinueTapped()
  }

  override fun onGetStartedTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.GetStarted", UserActionVerb.TAPPED)
    original.onGetStartedTapped()
  }

  /**
   * Wraps one carousel item: it forwards its flows and sets the item's metadata, but records no
   * actions.
   */
  class CarouselItemViewModelWithMetrics (
    private val original: OnboardingLandingViewModel.CarouselItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : OnboardingLandingViewModel.CarouselItemViewModel, ScreenMetadataProvider {

    override val metadata: ScreenMetadata get() =
      ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val isReferringAppIconVisible: Flow<Boolean> by lazy {
      original.isReferringAppIconVisible.map {
        it
      }
    }
    override val referringApp: Flow<OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp?> by lazy {
      original.referringApp.map {
        it
      }
    }

    /**
     * Declared above init for the same reason as the screen's path: getMetadata must see it set.
     */
    private val path: String =
      if (parentPath.isEmpty()) "CarouselItem" else "$parentPath.CarouselItem"

    init {
      (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
  }
  /**
   * Same shape as CarouselItemViewModelWithMetrics for the MissHouseParty item type. Under the
   * parent path "OnboardingLanding" its metadata gets "MissHousePartyCarouselItem" as the last
   * segment and "OnboardingLanding" as the first.
   */
  class MissHousePartyCarouselItemViewModelWithMetrics (
    private val original: OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel, ScreenMetadataProvider {

    override val metadata: ScreenMetadata get() =
      ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val isReferringAppIconVisible: Flow<Boolean> by lazy {
      original.isReferringAppIconVisible.map {
        it
      }
    }
    override val referringApp: Flow<OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp?> by lazy {
      original.referringApp.map {
        it
      }
    }

    private val path: String =
      if (parentPath.isEmpty()) "MissHousePartyCarouselItem" else "$parentPath.MissHousePartyCarouselItem"

    init {
      (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
  }
  /**
   * Same forward-and-set-metadata pattern, with the path segment "PlayTogetherCarouselItem".
   */
  class PlayTogetherCarouselItemViewModelWithMetrics (
    private val original: OnboardingLandingViewModel.PlayTogetherCarouselItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : OnboardingLandingViewModel.PlayTogetherCarouselItemViewModel, ScreenMetadataProvider {

    override val metadata: ScreenMetadata get() =
      ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val isReferringAppIconVisible: Flow<Boolean> by lazy {
      original.isReferringAppIconVisible.map {
        it
      }
    }
    override val referringApp: Flow<OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp?> by lazy {
      original.referringApp.map {
        it
      }
    }

    private val path: String =
      if (parentPath.isEmpty()) "PlayTogetherCarouselItem" else "$parentPath.PlayTogetherCarouselItem"

    init {
      (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
  }
  /**
   * Same pattern, with the path segment "PlayTogetherHousePartyCarouselItem".
   */
  class PlayTogetherHousePartyCarouselItemViewModelWithMetrics (
    private val original: OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel, ScreenMetadataProvider {

    override val metadata: ScreenMetadata get() =
      ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val isReferringAppIconVisible: Flow<Boolean> by lazy {
      original.isReferringAppIconVisible.map {
        it
      }
    }
    override val referringApp: Flow<OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp?> by lazy {
      original.referringApp.map {
        it
      }
    }

    private val path: String =
      if (parentPath.isEmpty()) "PlayTogetherHousePartyCarouselItem" else "$parentPath.PlayTogetherHousePartyCarouselItem"

    init {
      (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
  }
  /**
   * Same pattern, with the path segment "TalkTogetherCarouselItem".
   */
  class TalkTogetherCarouselItemViewModelWithMetrics (
    private val original: OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel, ScreenMetadataProvider {

    override val metadata: ScreenMetadata get() =
      ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val isReferringAppIconVisible: Flow<Boolean> by lazy {
      original.isReferringAppIconVisible.map {
        it
      }
    }
    override val referringApp: Flow<OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp?> by lazy {
      original.referringApp.map {
        it
      }
    }

    private val path: String =
      if (parentPath.isEmpty()) "TalkTogetherCarouselItem" else "$parentPath.TalkTogetherCarouselItem"

    /**
     * Runs after path is set, like the init blocks above, so the metadata carries this item's full
     * path.
     */
    init {
      (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
  }
}
