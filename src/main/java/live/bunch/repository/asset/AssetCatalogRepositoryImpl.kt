/*
 * Serves the asset catalog (expression groupings, emotes, poses and weathers) as flows backed by
 * four caches. Each cache is filled by a loader lambda that either calls the catalog API or, when
 * the catalog is disabled, returns fixed or empty data. Each cache's value flow is turned into
 * list flows in init and into per-id lookups by the getters, so consumers follow whatever the
 * cache emits. Identity changes drive invalidation: no account clears every cache, and any account
 * marks each one stale. Koin resolves the dependencies lazily on first use inside init.
 */
package live.bunch.repository.asset

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.model.asset.Emote
import live.bunch.model.asset.EmoteId
import live.bunch.model.asset.ExpressionGrouping
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.model.asset.Pose
import live.bunch.model.asset.PoseId
import live.bunch.model.asset.Weather
import live.bunch.model.asset.WeatherId
import live.bunch.network.requireSuccess
import live.bunch.network.asset.AssetCatalogApi
import live.bunch.platform.TimestampProvider
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.ValueCache
import live.bunch.repository.utils.sendInAppEvent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * isAssetCatalogEnabled is fixed at construction, so every loader and getter branches on the same
 * value for the object's whole lifetime.
 */
internal class AssetCatalogRepositoryImpl(private val isAssetCatalogEnabled: Boolean) : AssetCatalogRepository,
    KoinComponent,
    IdentityListener {

    /**
     * The API and the executor provider are resolved through named qualifiers rather than the
     * default bindings for their types.
     */
    private val assetCatalogApi by inject<AssetCatalogApi>(REPOSITORY_WRAPPED_API)
    private val timestampProvider by inject<TimestampProvider>()
    private val inAppNotificationHandler by inject<InAppNotificationHandler>()
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>(NON_TRACKING_ASYNC_OPERATIONS)
    private val coroutineScope by inject<CoroutineScope>()

    /**
     * Each cache holds a whole map keyed by id, so the list flows and the single-id getters all
     * read from the same fetch.
     */
    private val expressionGroupingsCache: ValueCache<ExpressionGroupingCache>
    private val emotesCache: ValueCache<Map<EmoteId, Emote>>
    private val posesCache: ValueCache<Map<PoseId, Pose>>
    private val weathersCache: ValueCache<Map<WeatherId, Weather>>

    override val expressionGroupings: Flow<List<ExpressionGrouping>>
    private val emotes: Flow<List<Emote>>
    override val poses: Flow<List<Pose>>
    private val weathers: Flow<List<Weather>>
    override fun getWeathers() = weathers

    init {
        // One hour, equal to 60 minutes, is passed to every cache as its time-to-live.
        val ttl = 1.toDuration(DurationUnit.HOURS)

        expressionGroupingsCache = ValueCache(
            timestampProvider,
            ttl,
            coroutineScope,
            asyncExecutorProvider.newExecutor("FetchEmotes", inAppNotificationHandler.sendInAppEvent()),
            {
                // A disabled catalog yields empty groupings and contents, so emoteIds and poseIds
                // emit only empty lists.
                if (!isAssetCatalogEnabled) {
                    return@ValueCache ExpressionGroupingCache(emptyMap(), emptyMap())
                }
                // Both maps are built in one pass over the response: the grouping for display, and
                // its emote and pose id lists for the lookups. A repeated id keeps the later entry
                // in both maps.
                val groupings = mutableMapOf<ExpressionGroupingId, ExpressionGrouping>()
                val contents = mutableMapOf<ExpressionGroupingId, ExpressionGroupingContent>()
                assetCatalogApi.listExpressionGroupings().requireSuccess().result.forEach {
                    val grouping = ExpressionGrouping(it.id, it.iconUrl)
                    groupings[it.id] = grouping
                    contents[it.id] = ExpressionGroupingContent(it.emoteIds, it.poseIds)
                }
                ExpressionGroupingCache(groupings, contents)
            }
        )

        emotesCache = ValueCache(
            timestampProvider,
            ttl,
            coroutineScope,
            asyncExecutorProvider.newExecutor("FetchEmotes", inAppNotificationHandler.sendInAppEvent()),
            {
                if (!isAssetCatalogEnabled) {
                    return@ValueCache emptyMap<EmoteId, Emote>()
                }
                // associateBy keys each emote by its id; if the response repeats an id, the last
                // one wins.
                assetCatalogApi.listEmotes().requireSuccess().result.associateBy { it.id }
            }
        )

        posesCache = ValueCache(
            timestampProvider,
            ttl,
            coroutineScope,
            asyncExecutorProvider.newExecutor("FetchPoses", inAppNotificationHandler.sendInAppEvent()),
            {
                // Built-in poses used while the catalog is disabled
                if (!isAssetCatalogEnabled) {
                    // Each fixed string serves as both pose id and asset id, giving a four-entry
                    // map keyed by id.
                    return@ValueCache listOf(
                        "c0e08135-7e35-4910-bb19-d418c069fda0",
                        "c92eaf57-de88-4eb2-bb19-d418eea2f72c",
                        "08568628-37a1-4cff-bb19-d418037637e4",
                        "925f7b3b-aef8-4da8-bb19-d418a990aee6",
                    ).map { id ->
                        Pose(PoseId(id), AssetId(id))
                    }.associateBy { it.id }
                }
                assetCatalogApi.listPoses().requireSuccess().result.associateBy { it.id }
            }
        )

        weathersCache = ValueCache(
            timestampProvider,
            ttl,
            coroutineScope,
            asyncExecutorProvider.newExecutor("FetchWeathers", inAppNotificationHandler.sendInAppEvent()),
            {
                // Built-in weathers used while the catalog is disabled
                if (!isAssetCatalogEnabled) {
                    // The same string fills the id, URL and asset id of each built-in weather.
                    return@ValueCache listOf(
                        "dfea9b5a-14aa-479b-c346-fb9df7c87958",
                        "4327b785-6c47-457f-c346-fb9d68452596",
                        "380b22bc-8ff5-4a8f-c346-fb9deec33276",
                        "ce8e2997-86b6-44df-c346-fb9d69bc3ab5",
                    ).map { id ->
                        Weather(WeatherId(id), URL(id), AssetId(id))
                    }.associateBy { it.id }
                }
                assetCatalogApi.listWeathers().requireSuccess().result.associateBy { it.id }
            }
        )

        // A null emission from a cache becomes an empty list, so these flows never emit null.
        expressionGroupings = expressionGroupingsCache.value.map { it?.groupings?.values?.toList() ?: emptyList() }
        emotes = emotesCache.value.map { it?.values?.toList() ?: emptyList() }
        poses = posesCache.value.map { it?.values?.toList() ?: emptyList() }
        weathers = weathersCache.value.map { it?.values?.toList() ?: emptyList() }
    }

    override fun emote(emoteId: EmoteId): Flow<Emote?> {
        return if (isAssetCatalogEnabled) {
            // When enabled, the getter reads the cached map and emits null for an id it doesn't
            // hold. When disabled, no cache is consulted and a placeholder is built from the id,
            // so raw id X gives asset id X.
            emotesCache.value.map { it?.get(emoteId) }
        } else {
            flowOf(Emote(emoteId, URL("N/A"), AssetId(emoteId.rawValue)))
        }
    }

    override fun emoteIds(expressionGroupingId: ExpressionGroupingId): Flow<List<EmoteId>> {
        // The getter reads the contents map rather than groupings; an unknown grouping id or a
        // null cache value gives an empty list.
        return expressionGroupingsCache.value.map { it?.contents?.get(expressionGroupingId)?.emoteIds ?: emptyList() }
    }

    override fun pose(poseId: PoseId): Flow<Pose?> {
        return if (isAssetCatalogEnabled) {
            // This mirrors emote; in the disabled branch the pose is built from any id, even one
            // outside the built-in list.
            posesCache.value.map { it?.get(poseId) }
        } else {
            flowOf(Pose(poseId, AssetId(poseId.rawValue)))
        }
    }

    override fun poseIds(expressionGroupingId: ExpressionGroupingId): Flow<List<PoseId>> {
        // The getter shares the groupings cache with emoteIds, so both update from the same fetch.
        return expressionGroupingsCache.value.map { it?.contents?.get(expressionGroupingId)?.poseIds ?: emptyList() }
    }

    override fun weather(weatherId: WeatherId): Flow<Weather?> {
        return if (isAssetCatalogEnabled) {
            // When disabled, the weather is a one-shot placeholder rather than an entry from the
            // built-in weathers map.
            weathersCache.value.map { it?.get(weatherId) }
        } else {
            flowOf(Weather(weatherId, URL("N/A"), AssetId(weatherId.rawValue)))
        }
    }

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // With no account, all four caches are cleared. With an account, they are only marked
        // stale, leaving any refresh to ValueCache.
        if (accountId == null) {
            expressionGroupingsCache.clear()
            emotesCache.clear()
            posesCache.clear()
            weathersCache.clear()
        } else {
            expressionGroupingsCache.markStale()
            emotesCache.markStale()
            posesCache.markStale()
            weathersCache.markStale()
        }
    }

}
