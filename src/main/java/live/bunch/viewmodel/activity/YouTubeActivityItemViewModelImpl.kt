/*
 * Backs the YouTube entry in the activity picker. It shows a "new" badge until the
 * feature-discovery repository reports the YouTube token as discovered. A tap hands WatchYouTube
 * to the navigation result producer. Both collaborators are lazily injected from the given Koin
 * scope.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.map
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Implementation of [SelectActivityViewModel.YouTubeActivityItemViewModel].
 *
 * @param scope the [Scope]
 *
 */
internal class YouTubeActivityItemViewModelImpl(override val scope: Scope) :
    SelectActivityViewModel.YouTubeActivityItemViewModel,
    KoinScopeComponent {

  /**
   * The key comes from the class name alone, so every instance gets the same key.
   */
  override val diffableKey = DiffableKey(YouTubeActivityItemViewModelImpl::class.qualifiedName!!)

  private val resultProducer by
      inject<NavigationResultProducer<SelectActivityViewModel.Result>>()
  private val featureDiscoveryRepository by inject<FeatureDiscoveryRepository>()

  /**
   * The discovered flag is inverted, so an undiscovered feature (false) shows the badge (true).
   * Reading this property resolves the lazily injected repository as soon as the object is built.
   */
  override val isNewBadgeVisible =
      featureDiscoveryRepository.hasDiscoveredFeature(FeatureTokens.youTube).map { !it }

  override fun onItemTapped() {
    // Tapping does not mark the feature as discovered here.
    resultProducer.produce(SelectActivityViewModel.Result.WatchYouTube)
  }
}
