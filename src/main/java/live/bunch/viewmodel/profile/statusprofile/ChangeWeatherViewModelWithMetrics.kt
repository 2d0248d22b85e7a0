/*
 * Wraps a ChangeWeatherViewModel and its list item view models so that taps are reported to a
 * UserActionTracker before being forwarded, while every other property passes through from the
 * wrapped model. Each wrapper builds a dot-separated path from its parent's path plus its own
 * segment. It derives ScreenMetadata from that path's first and last segments and, during
 * construction, pushes that metadata into the wrapped model if it is ScreenMetadataAware. Nesting
 * happens in the items flow: each emitted list is mapped item by item into the matching wrapper,
 * with this screen's path passed down as the child's parent path.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.viewmodel.lists.DiffableKey

public class ChangeWeatherViewModelWithMetrics(
  private val original: ChangeWeatherViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String,
) : ChangeWeatherViewModel, ScreenMetadataProvider {

  /**
   * An empty parentPath makes this the root segment, so "" gives "ChangeWeather" and "Profile"
   * gives "Profile.ChangeWeather". It is declared above the init block so it is already set when
   * init reads metadata, because initializers run in declaration order.
   */
  private val path = if (parentPath.isEmpty()) "ChangeWeather" else "$parentPath.ChangeWeather"

  public class LocalWeatherItemViewModelWithMetrics(
    private val original: ChangeWeatherViewModel.LocalWeatherItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : ChangeWeatherViewModel.LocalWeatherItemViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "LocalWeatherItem" else "$parentPath.LocalWeatherItem"

    public override fun onItemTapped() {
      // The action is recorded before forwarding, so it is tracked even if the wrapped handler
      // throws. Its name is this wrapper's path plus ".Item": a parentPath of "ChangeWeather"
      // gives "ChangeWeather.LocalWeatherItem.Item".
      userActionTracker.userPerformedAction(metadata,
          "$path.Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    public override val assetId: Flow<AssetId?> by lazy {
      // The identity map re-exposes the wrapped flow unchanged, and lazy builds the mapped flow
      // once and shares it across every read of this property.
      original.assetId.map{ it }
    }

    public override val isSelected: Flow<Boolean> by lazy {
      original.isSelected.map{ it }
    }

    public override val diffableKey: DiffableKey by lazy {
      // Passed through unchanged, so list diffing treats a wrapper and its wrapped item as the
      // same entry.
      original.diffableKey
    }

    /**
     * Hands the wrapped model this wrapper's metadata once, at construction; models that are not
     * ScreenMetadataAware are left as they are.
     */
    init {
      (original as? ScreenMetadataAware)?.metadata = metadata
    }

    public override val metadata: ScreenMetadata
        get()  {
          // Recomputed on every read, producing a new ScreenMetadata each time. For the path
          // "Profile.ChangeWeather.LocalWeatherItem", the simple name is "LocalWeatherItem" and
          // the root is "Profile"; a single-segment path gives the same name for both.
          val simpleScreenName = path.split('.').last()
          val rootScreenName = path.split('.').first()
          return ScreenMetadata(instanceId, simpleScreenName, rootScreenName)
        }
  }

  public class WeatherItemViewModelWithMetrics(
    private val original: ChangeWeatherViewModel.WeatherItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : ChangeWeatherViewModel.WeatherItemViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "WeatherItem" else "$parentPath.WeatherItem"

    public override fun onItemTapped() {
      // Same order as the local item: the tap is logged under "$path.Item" and then forwarded.
      userActionTracker.userPerformedAction(metadata,
          "$path.Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    public override val iconUrl: Flow<URL> by lazy {
      original.iconUrl.map{ it }
    }

    public override val isSelected: Flow<Boolean> by lazy {
      original.isSelected.map{ it }
    }

    public override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    init {
      (original as? ScreenMetadataAware)?.metadata = metadata
    }

    public override val metadata: ScreenMetadata
        get()  {
          val simpleScreenName = path.split('.').last()
          val rootScreenName = path.split('.').first()
          return ScreenMetadata(instanceId, simpleScreenName, rootScreenName)
        }
  }

  public class DefaultWeatherItemViewModelWithMetrics(
    private val original: ChangeWeatherViewModel.DefaultWeatherItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : ChangeWeatherViewModel.DefaultWeatherItemViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "DefaultWeatherItem" else "$parentPath.DefaultWeatherItem"

    public override fun onItemTapped() {
      // Logged first under this wrapper's "DefaultWeatherItem" path, then forwarded to the wrapped
      // item.
      userActionTracker.userPerformedAction(metadata,
          "$path.Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    public override val isSelected: Flow<Boolean> by lazy {
      original.isSelected.map{ it }
    }

    public override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    init {
      (original as? ScreenMetadataAware)?.metadata = metadata
    }

    public override val metadata: ScreenMetadata
        get()  {
          val simpleScreenName = path.split('.').last()
          val rootScreenName = path.split('.').first()
          return ScreenMetadata(instanceId, simpleScreenName, rootScreenName)
        }
  }

  public override val items: Flow<List<ChangeWeatherViewModel.ItemViewModel>> by lazy {
    // Every emission of the wrapped list is wrapped again, so each new list holds fresh wrapper
    // instances around the same items.
    original.items.map { firstLevelVMs ->
      // Each item is wrapped according to its concrete view model type
      firstLevelVMs.map {
        // Branches are tested in order, so an item implementing more than one of these types gets
        // the first matching wrapper. Any other ItemViewModel subtype throws, which fails the flow
        // for its collector.
        when (it) {
          is ChangeWeatherViewModel.LocalWeatherItemViewModel -> LocalWeatherItemViewModelWithMetrics(it, userActionTracker,
              instanceId, path)
          is ChangeWeatherViewModel.WeatherItemViewModel -> WeatherItemViewModelWithMetrics(it, userActionTracker,
              instanceId, path)
          is ChangeWeatherViewModel.DefaultWeatherItemViewModel -> DefaultWeatherItemViewModelWithMetrics(it, userActionTracker,
              instanceId, path)
          else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.profile.statusprofile.ChangeWeatherViewModel.LocalWeatherItemViewModel, live.bunch.viewmodel.profile.statusprofile.ChangeWeatherViewModel.WeatherItemViewModel, live.bunch.viewmodel.profile.statusprofile.ChangeWeatherViewModel.DefaultWeatherItemViewModel].")
        }
      }
    }
  }

  /**
   * Wraps an item with no tap action: only diffableKey is forwarded, and metadata comes from a
   * path ending in the "Item" segment.
   */
  public class ItemViewModelWithMetrics(
    private val original: ChangeWeatherViewModel.ItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
  ) : ChangeWeatherViewModel.ItemViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "Item" else "$parentPath.Item"

    public override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    init {
      (original as? ScreenMetadataAware)?.metadata = metadata
    }

    public override val metadata: ScreenMetadata
        get()  {
          val simpleScreenName = path.split('.').last()
          val rootScreenName = path.split('.').first()
          return ScreenMetadata(instanceId, simpleScreenName, rootScreenName)
        }
  }

  /**
   * Runs after path is initialized, so the metadata it passes on already reflects this screen's
   * full path.
   */
  init {
    (original as? ScreenMetadataAware)?.metadata = metadata
  }

  public override val metadata: ScreenMetadata
      get()  {
        val simpleScreenName = path.split('.').last()
        val rootScreenName = path.split('.').first()
        return ScreenMetadata(instanceId, simpleScreenName, rootScreenName)
      }
}
