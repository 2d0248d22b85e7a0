/*
 * Wraps a SelectActivityViewModel, and the sections, carousels and items it exposes, in decorators
 * that report user actions to one UserActionTracker and then forward each call to the wrapped
 * object. The root starts a dot-separated path, and each child wrapper adds its own segment. A tap
 * deep in the tree is therefore reported with an element such as
 * "SelectActivity.ExperiencesSection.ExperienceCarousel.ExperienceCarouselItem.Item". Child
 * wrappers are built inside Flow.map, so every list the original emits is wrapped again with the
 * same tracker, instanceId and parent path. Each wrapper's constructor passes its ScreenMetadata
 * to the wrapped object when that object is ScreenMetadataAware. Callbacks log first and delegate
 * second, while state flows are passed through unchanged.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.model.URL

/**
 * Screen-level decorator with the same interface as the object it holds. Every callback override
 * records an event and then calls the same member on the original. Its metadata getter gives the
 * tracker and an aware original a ScreenMetadata for this screen instance.
 */
class SelectActivityViewModelWithMetrics: SelectActivityViewModel, ScreenMetadataProvider {
	
	/**
	 * The wrapped view model. Each override below ends by calling the matching member here, so all
	 * behaviour comes from it and this class only adds tracking and wrapping.
	 */
	private val original: SelectActivityViewModel
	/**
	 * Passed to every section wrapper built in sections and from there to their items, so all
	 * events from this screen and its children go to this one tracker.
	 */
	internal val userActionTracker: UserActionTracker
	/**
	 * Copied unchanged into every child wrapper and into every ScreenMetadata, so events from any
	 * depth of this screen carry the same instance number.
	 */
	internal val instanceId: Int
	/**
	 * Dot-separated location of this screen. Children append their own segment to it, and metadata
	 * splits it on '.' to take its first and last segments.
	 */
	internal val path: String
	
	constructor(original: SelectActivityViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
		this.original = original
		this.userActionTracker = userActionTracker
		this.instanceId = instanceId
		// With an empty parentPath the path is just "SelectActivity". With parentPath "Home" it
		// becomes "Home.SelectActivity", and metadata then reports "SelectActivity" as the last
		// segment and "Home" as the first.
		this.path = if (parentPath.isEmpty()) "SelectActivity" else "$parentPath.SelectActivity"
		
		(original as? ScreenMetadataAware)?.let {
			// This must stay after instanceId and path are assigned, because the metadata getter
			// reads both; placed earlier, it would split a path that is not set yet. An original
			// that is not ScreenMetadataAware is skipped, and no metadata is pushed to it.
			it.setMetadata(metadata)
		}
	}
	
	/**
	 * Used for a section whose type matches none of the specific branches in sections. Its items
	 * become plain ItemViewModelWithMetrics, which expose only metadata and diffableKey.
	 */
	class SectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.SectionViewModel {
	
	    private val original: SelectActivityViewModel.SectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    /**
	     * Under root path "SelectActivity" this becomes "SelectActivity.Section", which in turn is
	     * the parent path handed to every item built below.
	     */
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.SectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "Section" else "$parentPath.Section"
	
	        (original as? ScreenMetadataAware)?.let {
	            // Same ordering rule as at the root: path and instanceId are already set, so the
	            // metadata pushed here already names this section.
	            it.setMetadata(metadata)
	        }
	    }
	
	    /**
	     * Built anew on each read from the current instanceId and path. For
	     * "SelectActivity.Section" it yields ScreenMetadata(instanceId, "Section",
	     * "SelectActivity"). A path with no dot gives the same string for both names.
	     */
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    /**
	     * lazy keeps one mapped Flow per wrapper, but map runs again on each emission for each
	     * collector. Each list the original emits therefore produces fresh wrapper objects, all
	     * sharing this section's tracker, instanceId and path.
	     */
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                ItemViewModelWithMetrics(
	                    original = it,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    /**
	     * Read from the original on first access and cached by lazy, so the wrapper is identified
	     * by the same key as the object it wraps. A key the original would report later is not
	     * seen here.
	     */
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Wraps the section whose items are game carousels. Each item gets this section's path as
	 * parent, so its carousel items sit two levels below "ContinuePlayingSection".
	 */
	class ContinuePlayingSectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.ContinuePlayingSectionViewModel {
	
	    private val original: SelectActivityViewModel.ContinuePlayingSectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.ContinuePlayingSectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "ContinuePlayingSection" else "$parentPath.ContinuePlayingSection"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                // The cast requires every item this section emits to be a
	                // GameCarouselViewModel. Any other item throws ClassCastException inside map,
	                // and the exception reaches whoever collects items.
	                GameCarouselViewModelWithMetrics(
	                    original = it as SelectActivityViewModel.GameCarouselViewModel,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Trending, more, discover and your-games sections all wrap their items as
	 * GameItemViewModelWithMetrics. A game tap is therefore reported under the path of whichever
	 * section built the item.
	 */
	class TrendingGamesSectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.TrendingGamesSectionViewModel {
	
	    private val original: SelectActivityViewModel.TrendingGamesSectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.TrendingGamesSectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "TrendingGamesSection" else "$parentPath.TrendingGamesSection"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                // As in the other casting sections, each emitted item must be a
	                // GameItemViewModel for this map to succeed.
	                GameItemViewModelWithMetrics(
	                    original = it as SelectActivityViewModel.GameItemViewModel,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Each item becomes an InstantGameCarouselViewModelWithMetrics, whose carouselItems add one
	 * more path level, for example
	 * "SelectActivity.InstantGamesSection.InstantGameCarousel.InstantGameCarouselItem".
	 */
	class InstantGamesSectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.InstantGamesSectionViewModel {
	
	    private val original: SelectActivityViewModel.InstantGamesSectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.InstantGamesSectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "InstantGamesSection" else "$parentPath.InstantGamesSection"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                // Items here must be InstantGameCarouselViewModel instances for the cast to
	                // hold.
	                InstantGameCarouselViewModelWithMetrics(
	                    original = it as SelectActivityViewModel.InstantGameCarouselViewModel,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Same item handling as the trending section; only the path segment "MoreGamesSection"
	 * differs, and that segment is what separates these taps in the tracked element names.
	 */
	class MoreGamesSectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.MoreGamesSectionViewModel {
	
	    private val original: SelectActivityViewModel.MoreGamesSectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.MoreGamesSectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "MoreGamesSection" else "$parentPath.MoreGamesSection"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                GameItemViewModelWithMetrics(
	                    original = it as SelectActivityViewModel.GameItemViewModel,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Items are wrapped as game items, so a game tap here is logged as
	 * "…GamesToDiscoverSection.GameItem.Game".
	 */
	class GamesToDiscoverSectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.GamesToDiscoverSectionViewModel {
	
	    private val original: SelectActivityViewModel.GamesToDiscoverSectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.GamesToDiscoverSectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "GamesToDiscoverSection" else "$parentPath.GamesToDiscoverSection"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                GameItemViewModelWithMetrics(
	                    original = it as SelectActivityViewModel.GameItemViewModel,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Items must be YouTubeActivityItemViewModel. Each is tracked under
	 * "…OtherActivitiesSection.YouTubeActivityItem", and its taps end in ".Item".
	 */
	class OtherActivitiesSectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.OtherActivitiesSectionViewModel {
	
	    private val original: SelectActivityViewModel.OtherActivitiesSectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.OtherActivitiesSectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "OtherActivitiesSection" else "$parentPath.OtherActivitiesSection"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                YouTubeActivityItemViewModelWithMetrics(
	                    original = it as SelectActivityViewModel.YouTubeActivityItemViewModel,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Items must be NoResultsItemViewModel. Their search action is logged as
	 * "…NoResultsSection.NoResultsItem.SearchYouTube".
	 */
	class NoResultsSectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.NoResultsSectionViewModel {
	
	    private val original: SelectActivityViewModel.NoResultsSectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.NoResultsSectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "NoResultsSection" else "$parentPath.NoResultsSection"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                NoResultsItemViewModelWithMetrics(
	                    original = it as SelectActivityViewModel.NoResultsItemViewModel,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Same game-item wrapping as the other game sections, under the "YourGamesSection" segment.
	 */
	class YourGamesSectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.YourGamesSectionViewModel {
	
	    private val original: SelectActivityViewModel.YourGamesSectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.YourGamesSectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "YourGamesSection" else "$parentPath.YourGamesSection"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                GameItemViewModelWithMetrics(
	                    original = it as SelectActivityViewModel.GameItemViewModel,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * The only section wrapper here with a callback of its own. Besides wrapping its carousels, it
	 * records the See all tap before the original handles it.
	 */
	class ExperiencesSectionViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.ExperiencesSectionViewModel {
	
	    private val original: SelectActivityViewModel.ExperiencesSectionViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.ExperiencesSectionViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "ExperiencesSection" else "$parentPath.ExperiencesSection"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override fun onSeeAllTapped() {
	
	        // Logged before delegating, so the event is recorded even if the original call then
	        // throws. Under root "SelectActivity" the element is
	        // "SelectActivity.ExperiencesSection.SeeAll", and the metadata names are
	        // "ExperiencesSection" and "SelectActivity".
	        userActionTracker.userPerformedAction(
	            metadata,
	            "$path.SeeAll",
	            UserActionVerb.TAPPED
	        )
	
	        original.onSeeAllTapped()
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
	        original.items.map { list ->
	            list.map {
	                // Each carousel takes this section's path as parent, so its items end up three
	                // segments below the root path.
	                ExperienceCarouselViewModelWithMetrics(
	                    original = it as SelectActivityViewModel.ExperienceCarouselViewModel,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Game entry shared by several sections. Its path segment is fixed, but its prefix depends on
	 * the building section, for example "SelectActivity.TrendingGamesSection.GameItem".
	 */
	class GameItemViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.GameItemViewModel {
	
	    private val original: SelectActivityViewModel.GameItemViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.GameItemViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "GameItem" else "$parentPath.GameItem"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override fun onGameTapped() {
	
	        // Under the trending section this records
	        // "SelectActivity.TrendingGamesSection.GameItem.Game". The metadata last name is
	        // "GameItem" and the first is "SelectActivity".
	        userActionTracker.userPerformedAction(
	            metadata,
	            "$path.Game",
	            UserActionVerb.TAPPED
	        )
	
	        original.onGameTapped()
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val title: Flow<String> by lazy {
	        // map { it } forwards each value unchanged. lazy only makes the wrapper hand out the
	        // same Flow object on every read.
	        original.title.map { it }
	    }
	    override val subtitle: Flow<String> by lazy {
	        original.subtitle.map { it }
	    }
	    override val iconUrl: Flow<URL?> by lazy {
	        original.iconUrl.map { it }
	    }
	    override val gameLaunchedProfiles: Flow<List<SelectActivityViewModel.GameLaunchedViewModel>> by lazy {
	        // Profiles are wrapped with this item's path as parent, so a picture entry's path ends
	        // in "GameItem.GameLaunchedProfile". The when tests the picture type first and the
	        // count type second; anything else gets the generic wrapper.
	        original.gameLaunchedProfiles.map { list ->
	            list.map {
	                // Each entry keeps its kind (a picture or the count of the rest), so the view can
	                // draw it.
	                when (it) {
	                    is SelectActivityViewModel.GameLaunchedProfileViewModel -> GameLaunchedProfileViewModelWithMetrics(it, userActionTracker, instanceId, path)
	                    is SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel -> AdditionalGameLaunchedProfileViewModelWithMetrics(it, userActionTracker, instanceId, path)
	                    else -> GameLaunchedViewModelWithMetrics(it, userActionTracker, instanceId, path)
	                }
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Carousel of instant games. Its items are built from this carousel's path and keep the same
	 * tracker and instanceId.
	 */
	class InstantGameCarouselViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.InstantGameCarouselViewModel {
	
	    private val original: SelectActivityViewModel.InstantGameCarouselViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.InstantGameCarouselViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "InstantGameCarousel" else "$parentPath.InstantGameCarousel"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    /**
	     * No cast is needed here, since the original's carouselItems already have the exact type
	     * the item wrapper takes.
	     */
	    override val carouselItems: Flow<List<SelectActivityViewModel.InstantGameCarouselItemViewModel>> by lazy {
	        original.carouselItems.map { list ->
	            list.map {
	                InstantGameCarouselItemViewModelWithMetrics(
	                    original = it,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Carousel built by the continue-playing section. Its items log game taps as
	 * "…GameCarousel.GameCarouselItem.Game".
	 */
	class GameCarouselViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.GameCarouselViewModel {
	
	    private val original: SelectActivityViewModel.GameCarouselViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.GameCarouselViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "GameCarousel" else "$parentPath.GameCarousel"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val carouselItems: Flow<List<SelectActivityViewModel.GameCarouselItemViewModel>> by lazy {
	        original.carouselItems.map { list ->
	            list.map {
	                GameCarouselItemViewModelWithMetrics(
	                    original = it,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Carousel built by the experiences section. Its items log taps with the "Item" suffix rather
	 * than "Game".
	 */
	class ExperienceCarouselViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.ExperienceCarouselViewModel {
	
	    private val original: SelectActivityViewModel.ExperienceCarouselViewModel
	    internal val userActionTracker: UserActionTracker
	    internal val instanceId: Int
	    internal val path: String
	
	    constructor(original: SelectActivityViewModel.ExperienceCarouselViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "ExperienceCarousel" else "$parentPath.ExperienceCarousel"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val carouselItems: Flow<List<SelectActivityViewModel.ExperienceCarouselItemViewModel>> by lazy {
	        original.carouselItems.map { list ->
	            list.map {
	                ExperienceCarouselItemViewModelWithMetrics(
	                    original = it,
	                    userActionTracker = userActionTracker,
	                    instanceId = instanceId,
	                    parentPath = path
	                )
	            }
	        }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Leaf wrapper: it builds no children, so its private fields serve only its tap event and its
	 * metadata.
	 */
	class ExperienceCarouselItemViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.ExperienceCarouselItemViewModel {
	
	    private val original: SelectActivityViewModel.ExperienceCarouselItemViewModel
	    private val userActionTracker: UserActionTracker
	    private val instanceId: Int
	    private val path: String
	
	    constructor(original: SelectActivityViewModel.ExperienceCarouselItemViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "ExperienceCarouselItem" else "$parentPath.ExperienceCarouselItem"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override fun onItemTapped() {
	
	        // Under the experiences section the element is
	        // "SelectActivity.ExperiencesSection.ExperienceCarousel.ExperienceCarouselItem.Item".
	        // The metadata last name is "ExperienceCarouselItem" and the first is
	        // "SelectActivity".
	        userActionTracker.userPerformedAction(
	            metadata,
	            "$path.Item",
	            UserActionVerb.TAPPED
	        )
	
	        original.onItemTapped()
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    /**
	     * Name and icon flows pass through unchanged. Only the tap adds behaviour in this wrapper.
	     */
	    override val name: Flow<String> by lazy {
	        original.name.map { it }
	    }
	    override val iconUrl: Flow<URL?> by lazy {
	        original.iconUrl.map { it }
	    }
	}
	/**
	 * Leaf wrapper for an instant game in a carousel. Only its tap is tracked; title and icon are
	 * forwarded.
	 */
	class InstantGameCarouselItemViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.InstantGameCarouselItemViewModel {
	
	    private val original: SelectActivityViewModel.InstantGameCarouselItemViewModel
	    private val userActionTracker: UserActionTracker
	    private val instanceId: Int
	    private val path: String
	
	    constructor(original: SelectActivityViewModel.InstantGameCarouselItemViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "InstantGameCarouselItem" else "$parentPath.InstantGameCarouselItem"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override fun onItemTapped() {
	
	        // Records "…InstantGamesSection.InstantGameCarousel.InstantGameCarouselItem.Item"
	        // before the original handles the tap.
	        userActionTracker.userPerformedAction(
	            metadata,
	            "$path.Item",
	            UserActionVerb.TAPPED
	        )
	
	        original.onItemTapped()
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val title: Flow<String> by lazy {
	        original.title.map { it }
	    }
	    override val iconUrl: Flow<URL?> by lazy {
	        original.iconUrl.map { it }
	    }
	}
	/**
	 * Leaf wrapper for a game in a continue-playing carousel. Only its game tap is tracked.
	 */
	class GameCarouselItemViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.GameCarouselItemViewModel {
	
	    private val original: SelectActivityViewModel.GameCarouselItemViewModel
	    private val userActionTracker: UserActionTracker
	    private val instanceId: Int
	    private val path: String
	
	    constructor(original: SelectActivityViewModel.GameCarouselItemViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "GameCarouselItem" else "$parentPath.GameCarouselItem"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override fun onGameTapped() {
	
	        // The element uses the "Game" suffix, as GameItem does. The two differ only by the
	        // "GameCarouselItem" segment before it.
	        userActionTracker.userPerformedAction(
	            metadata,
	            "$path.Game",
	            UserActionVerb.TAPPED
	        )
	
	        original.onGameTapped()
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val title: Flow<String> by lazy {
	        original.title.map { it }
	    }
	    override val iconUrl: Flow<URL?> by lazy {
	        original.iconUrl.map { it }
	    }
	}
	/**
	 * Used for a launched-profile entry that is neither of the two kinds handled in
	 * gameLaunchedProfiles. It adds no tracking and only exposes metadata, which it also pushes to
	 * an aware original.
	 */
	class GameLaunchedViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.GameLaunchedViewModel {
	
	    private val original: SelectActivityViewModel.GameLaunchedViewModel
	    private val userActionTracker: UserActionTracker
	    private val instanceId: Int
	    private val path: String
	
	    constructor(original: SelectActivityViewModel.GameLaunchedViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "GameLaunched" else "$parentPath.GameLaunched"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	}
	/**
	 * Wraps an entry that shows one launched profile. It tracks nothing and forwards the picture
	 * flow.
	 */
	class GameLaunchedProfileViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.GameLaunchedProfileViewModel {
	
	    private val original: SelectActivityViewModel.GameLaunchedProfileViewModel
	    private val userActionTracker: UserActionTracker
	    private val instanceId: Int
	    private val path: String
	
	    constructor(original: SelectActivityViewModel.GameLaunchedProfileViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "GameLaunchedProfile" else "$parentPath.GameLaunchedProfile"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val profilePicture: Flow<ProfilePicture> by lazy {
	        // Each ProfilePicture the original emits is passed on unchanged.
	        original.profilePicture.map { it }
	    }
	}
	/**
	 * Leaf wrapper for an entry in the other-activities section. It tracks the tap and forwards
	 * the badge flow and key.
	 */
	class YouTubeActivityItemViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.YouTubeActivityItemViewModel {
	
	    private val original: SelectActivityViewModel.YouTubeActivityItemViewModel
	    private val userActionTracker: UserActionTracker
	    private val instanceId: Int
	    private val path: String
	
	    constructor(original: SelectActivityViewModel.YouTubeActivityItemViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "YouTubeActivityItem" else "$parentPath.YouTubeActivityItem"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override fun onItemTapped() {
	
	        // With root "SelectActivity" this records
	        // "SelectActivity.OtherActivitiesSection.YouTubeActivityItem.Item" before the original
	        // reacts.
	        userActionTracker.userPerformedAction(
	            metadata,
	            "$path.Item",
	            UserActionVerb.TAPPED
	        )
	
	        original.onItemTapped()
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val isNewBadgeVisible: Flow<Boolean> by lazy {
	        // Badge visibility is passed through as is; tracking plays no part in it.
	        original.isNewBadgeVisible.map { it }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Item wrapper for the fallback section. It has no callbacks, so it records nothing and only
	 * supplies metadata and the original's key.
	 */
	class ItemViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.ItemViewModel {
	
	    private val original: SelectActivityViewModel.ItemViewModel
	    private val userActionTracker: UserActionTracker
	    private val instanceId: Int
	    private val path: String
	
	    constructor(original: SelectActivityViewModel.ItemViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "Item" else "$parentPath.Item"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	/**
	 * Leaf wrapper for the entry shown when a search finds nothing. It tracks the search button
	 * and forwards the rest.
	 */
	class NoResultsItemViewModelWithMetrics: ScreenMetadataProvider, SelectActivityViewModel.NoResultsItemViewModel {
	
	    private val original: SelectActivityViewModel.NoResultsItemViewModel
	    private val userActionTracker: UserActionTracker
	    private val instanceId: Int
	    private val path: String
	
	    constructor(original: SelectActivityViewModel.NoResultsItemViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
	        this.original = original
	        this.userActionTracker = userActionTracker
	        this.instanceId = instanceId
	        this.path = if (parentPath.isEmpty()) "NoResultsItem" else "$parentPath.NoResultsItem"
	
	        (original as? ScreenMetadataAware)?.let {
	            it.setMetadata(metadata)
	        }
	    }
	
	    override fun onSearchYouTubeTapped() {
	
	        // With root "SelectActivity" the element is
	        // "SelectActivity.NoResultsSection.NoResultsItem.SearchYouTube". The metadata last
	        // name is "NoResultsItem".
	        userActionTracker.userPerformedAction(
	            metadata,
	            "$path.SearchYouTube",
	            UserActionVerb.TAPPED
	        )
	
	        original.onSearchYouTubeTapped()
	    }
	
	    override val metadata: ScreenMetadata
	        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	    /**
	     * The search term and button visibility pass through unchanged; this wrapper does not
	     * track them.
	     */
	    override val searchTerm: Flow<String> by lazy {
	        original.searchTerm.map { it }
	    }
	    override val isSearchYouTubeButtonVisible: Flow<Boolean> by lazy {
	        original.isSearchYouTubeButtonVisible.map { it }
	    }
	    override val diffableKey by lazy {
	        original.diffableKey
	    }
	}
	
	/**
	 * Forwarded unchanged; search edits are tracked in onSearchTermChanged, not here.
	 */
	override val searchTerm: Flow<String> by lazy {
		original.searchTerm.map { it }
	}
	
	// Each section is wrapped so its interactions are tracked below this screen's path
	override val sections: Flow<List<SelectActivityViewModel.SectionViewModel>> by lazy {
		// The when branches are tested top to bottom. An object implementing more than one section
		// interface therefore gets the wrapper of the first branch it matches.
		original.sections.map { list ->
			list.map {
				// Each section gets the wrapper of its own type, so the view still tells the
				// sections (and their items) apart; a type without one gets the generic wrapper.
				when (it) {
					is SelectActivityViewModel.ExperiencesSectionViewModel -> ExperiencesSectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
					is SelectActivityViewModel.InstantGamesSectionViewModel -> InstantGamesSectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
					is SelectActivityViewModel.OtherActivitiesSectionViewModel -> OtherActivitiesSectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
					is SelectActivityViewModel.ContinuePlayingSectionViewModel -> ContinuePlayingSectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
					is SelectActivityViewModel.GamesToDiscoverSectionViewModel -> GamesToDiscoverSectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
					is SelectActivityViewModel.TrendingGamesSectionViewModel -> TrendingGamesSectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
					is SelectActivityViewModel.YourGamesSectionViewModel -> YourGamesSectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
					is SelectActivityViewModel.MoreGamesSectionViewModel -> MoreGamesSectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
					is SelectActivityViewModel.NoResultsSectionViewModel -> NoResultsSectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
					else -> SectionViewModelWithMetrics(it, userActionTracker, instanceId, path)
				}
			}
		}
	}
	
	override fun onScreenViewed() {
		// Records a VIEWED event for "$path.Screen", for example "SelectActivity.Screen", and then
		// lets the original react.
		userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.VIEWED)
		original.onScreenViewed()
	}
	
	override fun onIsSearchFocusChanged(value: Boolean) {
		// Only the element name and the CHANGED verb are recorded. The new focus value goes to the
		// original alone, so the event does not say whether focus was gained or lost.
		userActionTracker.userPerformedAction(metadata, "$path.IsSearchFocus", UserActionVerb.CHANGED)
		original.onIsSearchFocusChanged(value)
	}
	
	override fun onSearchTermChanged(searchTerm: String) {
		// Each call logs one CHANGED event, so typing that reports every keystroke gives one event
		// per keystroke. The text itself is passed only to the original.
		userActionTracker.userPerformedAction(metadata, "$path.SearchTerm", UserActionVerb.CHANGED)
		original.onSearchTermChanged(searchTerm)
	}

	/**
	 * Visibility queries are forwarded untracked; each call returns whatever Flow the original
	 * returns.
	 */
	override fun isShopButtonVisible(): Flow<Boolean> = original.isShopButtonVisible()

	override fun onShopButtonTapped() {
		// Records "$path.ShopButton" with TAPPED before the original handles the tap.
		userActionTracker.userPerformedAction(metadata, "$path.ShopButton", UserActionVerb.TAPPED)
		original.onShopButtonTapped()
	}

	/**
	 * Forwarded without tracking, like the shop button's visibility.
	 */
	override fun isRewardsButtonVisible(): Flow<Boolean> = original.isRewardsButtonVisible()

	override fun isRewardClaimable(): Flow<Boolean> = original.isRewardClaimable()

	override fun onRewardsButtonTapped() {
		// Records "$path.RewardsButton" with TAPPED. It is logged whether or not a reward is
		// claimable, since that flow is not consulted here.
		userActionTracker.userPerformedAction(metadata, "$path.RewardsButton", UserActionVerb.TAPPED)
		original.onRewardsButtonTapped()
	}
	
	/**
	 * With an empty parentPath both names in the screen's metadata are "SelectActivity". This is
	 * the value the constructor hands to an aware original.
	 */
	override val metadata: ScreenMetadata
		get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
	
	/**
	 * Wraps the entry that stands for the profiles not shown individually. It tracks nothing and
	 * forwards their count.
	 */
	class AdditionalGameLaunchedProfileViewModelWithMetrics: SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel, ScreenMetadataProvider {
		
		private val original: SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel
		private val userActionTracker: UserActionTracker
		private val instanceId: Int
		private val path: String
		
		constructor(original: SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel, userActionTracker: UserActionTracker, instanceId: Int, parentPath: String) {
			this.original = original
			this.userActionTracker = userActionTracker
			this.instanceId = instanceId
			this.path = if (parentPath.isEmpty()) "AdditionalGameLaunchedProfile" else "$parentPath.AdditionalGameLaunchedProfile"
			
			(original as? ScreenMetadataAware)?.let {
				it.setMetadata(metadata)
			}
		}

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

		override val additionalProfiles: Flow<Int> by lazy {
			// The count is passed through as is, so an original emitting 3 makes this flow emit 3.
			original.additionalProfiles.map { it }
		}
	}
}
