package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import live.bunch.metrics.AutomatedTracker
import live.bunch.metrics.CrashContextLogger
import live.bunch.metrics.MetricsTracker
import live.bunch.middleware.ApiMiddleware
import live.bunch.model.AccountId
import live.bunch.network.avatar.AvatarApi
import live.bunch.network.avatar.withMiddleware
import live.bunch.network.block.BlockApi
import live.bunch.network.block.withMiddleware
import live.bunch.network.clubs.ClubApi
import live.bunch.network.clubs.withMiddleware
import live.bunch.network.friend.FriendApi
import live.bunch.network.friend.withMiddleware
import live.bunch.network.game.GamesApi
import live.bunch.network.game.withMiddleware
import live.bunch.network.group.GroupApi
import live.bunch.network.group.withMiddleware
import live.bunch.network.profile.UserProfileApi
import live.bunch.network.profile.withMiddleware
import live.bunch.network.rewards.RewardsApi
import live.bunch.network.rewards.withMiddleware
import live.bunch.network.safety.SafetyApi
import live.bunch.network.safety.withMiddleware
import live.bunch.network.search.SearchApi
import live.bunch.network.search.withMiddleware
import live.bunch.network.shop.ShopApi
import live.bunch.network.shop.withMiddleware
import live.bunch.repository.IdentityListener
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier keeping the application scope apart from any other CoroutineScope binding.
 */
private const val APPLICATION_SCOPE_QUALIFIER = "application-wide-coroutine-scope"
/**
 * Qualifier selecting the middleware that every wrapped API below shares.
 */
private const val NETWORK_API_MIDDLEWARE_QUALIFIER = "network-api-middleware"

/**
 * Repository-level bindings: the application-wide coroutine scope, the identity listeners
 * and the network APIs wrapped with the shared [ApiMiddleware].
 */
fun repositoryModule(): Module = module {
    // Application-lifetime scope; SupervisorJob keeps one failing child from cancelling the rest.
    single(named(APPLICATION_SCOPE_QUALIFIER)) {
        // Launches from this scope start on the main thread unless a coroutine switches dispatcher
        // itself.
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
    // Re-exposes the same scope instance without a qualifier, so consumers can inject a plain
    // CoroutineScope and still share the application-lifetime one.
    single {
        get<CoroutineScope>(named(APPLICATION_SCOPE_QUALIFIER))
    }
    // Identity listeners are handed out as one list, built in this order: metrics, automated
    // tracker, crash logger. Changing the order changes who is told first, if callers iterate it.
    single {
        listOf(
            get<MetricsTracker>().asIdentityListener(),
            get<AutomatedTracker>().asIdentityListener(),
            get<CrashContextLogger>().asIdentityListener()
        )
    }
    // Each API is resolved raw and re-exposed with the shared middleware chain wrapped around it.
    single(named("api-with-middleware")) {
        withMiddleware(get<ShopApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<FriendApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<SearchApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<SafetyApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<BlockApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<GamesApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<UserProfileApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<AvatarApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<GroupApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<ClubApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
    single(named("api-with-middleware")) {
        withMiddleware(get<RewardsApi>(), get<ApiMiddleware>(named(NETWORK_API_MIDDLEWARE_QUALIFIER)))
    }
}

/**
 * Adapts a tracker to the identity-listener contract so it can sit in the shared listener list.
 */
private fun MetricsTracker.asIdentityListener(): IdentityListener = object : IdentityListener {
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // A null account becomes identify(null, {"isLoggedIn" to false}); any account sends its
        // raw id with {"isLoggedIn" to true}. The fromLocalAuth flag is not forwarded.
        this@asIdentityListener.identify(
            accountId?.rawValue,
            mapOf("isLoggedIn" to (accountId != null))
        )
    }
}

/**
 * Same adaptation for the automated tracker.
 */
private fun AutomatedTracker.asIdentityListener(): IdentityListener = object : IdentityListener {
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // The automated tracker only learns that the identity changed; it never receives the
        // account id or the fromLocalAuth flag.
        this@asIdentityListener.onIdentityChanged()
    }
}

/**
 * Same adaptation for the crash context logger.
 */
private fun CrashContextLogger.asIdentityListener(): IdentityListener = object : IdentityListener {
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // A null account passes null to the crash logger; fromLocalAuth is ignored here as in the
        // other adapters.
        this@asIdentityListener.identify(accountId?.rawValue)
    }
}
