/*
 * Builds the Koin module that connects the app's remote APIs to one shared gRPC connection. A
 * single ManagedChannel is built from NetworkConfig and is also bound as Channel. Most API
 * implementations get a ClientHolder whose factory lambda builds a coroutine stub over that
 * Channel, together with authentication, app-id and app-info providers taken from the same
 * container. FirebaseApi, DeviceProvider and RawPushNotificationParser do not use the channel.
 * NetworkConfig, FirebaseConfig, OsContext and those providers must be registered in a module
 * loaded alongside this one, or Koin throws when a binding that needs them is first resolved.
 */
package live.bunch.core

import io.grpc.Channel
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import live.bunch.app.account.v1.AppAccountServiceGrpcKt
import live.bunch.app.asset.v1.AppAssetCatalogServiceGrpcKt
import live.bunch.app.avatar.v1.AppAvatarServiceGrpcKt
import live.bunch.app.block.v1.AppBlockServiceGrpcKt
import live.bunch.app.club.v1.AppClubServiceGrpcKt
import live.bunch.app.dash.v1.AppDashServiceGrpcKt
import live.bunch.app.friend.v1.AppFriendServiceGrpcKt
import live.bunch.app.game.v1.AppGameCatalogueServiceGrpcKt
import live.bunch.app.group.v1.AppGroupServiceGrpcKt
import live.bunch.app.party.v1.AppPartyServiceGrpcKt
import live.bunch.app.profile.v1.AppUserProfileServiceGrpcKt
import live.bunch.app.reward.v1.AppRewardServiceGrpcKt
import live.bunch.app.safety.v1.AppSafetyServiceGrpcKt
import live.bunch.app.search.v1.AppSearchServiceGrpcKt
import live.bunch.app.session.v2.AppSessionServiceGrpcKt
import live.bunch.app.space.v1.AppSpaceInstanceServiceGrpcKt
import live.bunch.app.space.v1.AppSpaceServiceGrpcKt
import live.bunch.app.store.v1.AppStoreServiceGrpcKt
import live.bunch.network.ClientHolder
import live.bunch.network.DeviceProvider
import live.bunch.network.DeviceProviderImpl
import live.bunch.network.FirebaseConfig
import live.bunch.network.NetworkConfig
import live.bunch.network.account.AccountApi
import live.bunch.network.account.AccountApiImpl
import live.bunch.network.account.FirebaseApi
import live.bunch.network.account.FirebaseApiImpl
import live.bunch.network.asset.AssetCatalogApi
import live.bunch.network.asset.AssetCatalogApiImpl
import live.bunch.network.avatar.AvatarApi
import live.bunch.network.avatar.AvatarApiImpl
import live.bunch.network.block.BlockApi
import live.bunch.network.block.BlockApiImpl
import live.bunch.network.clubs.ClubApi
import live.bunch.network.clubs.ClubApiImpl
import live.bunch.network.dash.DashAssistantApi
import live.bunch.network.dash.DashAssistantApiImpl
import live.bunch.network.friend.FriendApi
import live.bunch.network.friend.FriendApiImpl
import live.bunch.network.game.GamesApi
import live.bunch.network.game.GamesApiImpl
import live.bunch.network.group.GroupApi
import live.bunch.network.group.GroupApiImpl
import live.bunch.network.party.PartyApi
import live.bunch.network.party.PartyApiImpl
import live.bunch.network.profile.UserProfileApi
import live.bunch.network.profile.UserProfileApiImpl
import live.bunch.network.push.RawPushNotificationParser
import live.bunch.network.push.RawPushNotificationParserImpl
import live.bunch.network.rewards.RewardsApi
import live.bunch.network.rewards.RewardsApiImpl
import live.bunch.network.safety.SafetyApi
import live.bunch.network.safety.SafetyApiImpl
import live.bunch.network.search.SearchApi
import live.bunch.network.search.SearchApiImpl
import live.bunch.network.session.SessionApi
import live.bunch.network.session.SessionApiImpl
import live.bunch.network.shop.ShopApi
import live.bunch.network.shop.ShopApiImpl
import live.bunch.network.space.SpaceApi
import live.bunch.network.space.SpaceApiImpl
import live.bunch.network.space.SpaceInstanceApi
import live.bunch.network.space.SpaceInstanceApiImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Network bindings of the platform: the gRPC channel and the APIs over it. Each binding is a
 * Koin single, created lazily the first time it is requested and reused after that.
 */
class PlatformNetworkModule {
    /**
     * Each call returns a new Module holding only definitions; the instances live in whichever
     * Koin container loads it, so two containers loading it get two separate channels.
     */
    fun module(): Module = module {

        // Keepalive pings go out every 20 seconds even with no RPC in flight, and the connection
        // is treated as dead if no acknowledgement comes within 10 seconds. The server's keepalive
        // policy must allow pings this often on idle connections, or it may close the connection.
        single<ManagedChannel> {
            // Read once, when the channel is first built; because the channel is a single, later
            // changes to NetworkConfig have no effect on it.
            val config = get<NetworkConfig>()
            // TLS, the builder's default, unless NetworkConfig says the backend speaks plaintext
            // (the stand-in on this machine does).
            ManagedChannelBuilder.forAddress(config.host, config.port)
                .apply { if (config.usePlaintext) usePlaintext() }
                .keepAliveTime(20, TimeUnit.SECONDS)
                .keepAliveTimeout(10, TimeUnit.SECONDS)
                .keepAliveWithoutCalls(true)
                .build()
        }

        // Resolves to the same ManagedChannel instance, so shutting that channel down affects
        // every stub built here. Stubs only need the narrower Channel type, while code that needs
        // shutdown or state checks can ask for ManagedChannel.
        single<Channel> { get<ManagedChannel>() }

        single<AccountApi> {
            // AccountApi is one of two APIs that also receive the Android context from OsContext.
            // The stub is built inside a lambda, so the Channel is resolved only when ClientHolder
            // calls that lambda, not when AccountApiImpl is constructed.
            AccountApiImpl(
                context = get<OsContext>().context, client = ClientHolder(
                    client = { AppAccountServiceGrpcKt.AppAccountServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<FriendApi> {
            // Same ClientHolder pattern as AccountApi, without a context. The three unnamed get()
            // calls are resolved by parameter type, so each must have exactly one matching binding
            // in the container.
            FriendApiImpl(
                client = ClientHolder(
                    client = { AppFriendServiceGrpcKt.AppFriendServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<UserProfileApi> {
            // Uses the profile service stub. The providers are resolved when this single is
            // created, so they must already be bound by the time UserProfileApi is first
            // requested.
            UserProfileApiImpl(
                client = ClientHolder(
                    client = { AppUserProfileServiceGrpcKt.AppUserProfileServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<PartyApi> {
            PartyApiImpl(
                client = ClientHolder(
                    client = { AppPartyServiceGrpcKt.AppPartyServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<SessionApi> {
            // This binding uses version v2 of the session service stubs, while every other service
            // imported here is v1.
            SessionApiImpl(
                client = ClientHolder(
                    client = { AppSessionServiceGrpcKt.AppSessionServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<GamesApi> {
            // The interface is called GamesApi, but it is backed by the game catalogue service
            // stub.
            GamesApiImpl(
                client = ClientHolder(
                    client = { AppGameCatalogueServiceGrpcKt.AppGameCatalogueServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<BlockApi> {
            BlockApiImpl(
                client = ClientHolder(
                    client = { AppBlockServiceGrpcKt.AppBlockServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<FirebaseApi> {
            // FirebaseConfig is read once here. Its whole-second timeout becomes a Duration, so a
            // value of 30 becomes 30 seconds, the time FirebaseApiImpl gets for the PIN code step.
            val config = get<FirebaseConfig>()
            // FirebaseApi does not use the gRPC channel; every other argument is resolved by
            // parameter type from the container.
            FirebaseApiImpl(
                activityProvider = get(),
                scope = get(),
                timeoutPinCode = config.timeoutPinCodeInSeconds.toDuration(DurationUnit.SECONDS),
                deepLinkConfig = get(),
                appPackages = get(),
                context = get<OsContext>().context
            )
        }

        // No dependencies and no channel use, so this binding can be resolved even when no network
        // configuration is present.
        single<DeviceProvider> { DeviceProviderImpl() }

        single<SearchApi> {
            // Search calls go through the same shared channel and the same per-call providers as
            // the other APIs.
            SearchApiImpl(
                client = ClientHolder(
                    client = { AppSearchServiceGrpcKt.AppSearchServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<AvatarApi> {
            AvatarApiImpl(
                client = ClientHolder(
                    client = { AppAvatarServiceGrpcKt.AppAvatarServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<RawPushNotificationParser> {
            // The parser takes no constructor arguments, so one shared instance serves every
            // caller.
            RawPushNotificationParserImpl()
        }

        single<SpaceApi> {
            // SpaceApi and SpaceInstanceApi (below) come from the same proto package but wrap two
            // separate services, each with its own stub.
            SpaceApiImpl(
                client = ClientHolder(
                    client = { AppSpaceServiceGrpcKt.AppSpaceServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<SpaceInstanceApi> {
            SpaceInstanceApiImpl(
                client = ClientHolder(
                    client = { AppSpaceInstanceServiceGrpcKt.AppSpaceInstanceServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<SafetyApi> {
            SafetyApiImpl(
                client = ClientHolder(
                    client = { AppSafetyServiceGrpcKt.AppSafetyServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<ShopApi> {
            // The ShopApi interface is backed by the store service stub; the names differ, so
            // search for AppStoreService when tracing shop calls.
            ShopApiImpl(
                client = ClientHolder(
                    client = { AppStoreServiceGrpcKt.AppStoreServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<GroupApi> {
            // Group and club APIs each wrap their own service even though they share the same
            // construction pattern.
            GroupApiImpl(
                client = ClientHolder(
                    client = { AppGroupServiceGrpcKt.AppGroupServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<ClubApi> {
            ClubApiImpl(
                client = ClientHolder(
                    client = { AppClubServiceGrpcKt.AppClubServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<RewardsApi> {
            // The interface is named RewardsApi while its stub comes from the singular
            // AppRewardService.
            RewardsApiImpl(
                client = ClientHolder(
                    client = { AppRewardServiceGrpcKt.AppRewardServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<AssetCatalogApi> {
            // The asset catalog stub shares the connection and its keepalive settings with every
            // other service.
            AssetCatalogApiImpl(
                client = ClientHolder(
                    client = { AppAssetCatalogServiceGrpcKt.AppAssetCatalogServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }

        single<DashAssistantApi> {
            // Like AccountApi, DashAssistantApiImpl needs the Android context from OsContext as
            // well as the client, so OsContext must be bound before this API is first resolved.
            DashAssistantApiImpl(
                context = get<OsContext>().context,
                client = ClientHolder(
                    client = { AppDashServiceGrpcKt.AppDashServiceCoroutineStub(get<Channel>()) },
                    authenticationProvider = get(),
                    quantumAppIdProvider = get(),
                    appInfo = get(),
                )
            )
        }
    }
}
