/*
 * Registers the storage layer with Koin by binding each storage interface to its implementation as
 * a singleton. Each constructor argument is found by type through get(). Koin builds each instance
 * once, on first request, and every later request shares it. AuthenticationProvider is adapted
 * from AccountStorage, which is not declared here, so another module loaded into the same
 * container must supply it.
 */
package live.bunch.core.di

import live.bunch.storage.notifications.NotificationMetadataStorage
import live.bunch.storage.notifications.NotificationMetadataStorageImpl
import live.bunch.model.AccessToken
import live.bunch.network.AuthenticationProvider
import live.bunch.storage.DbAccess
import live.bunch.storage.UserProfileStorage
import live.bunch.storage.UserProfileStorageImpl
import live.bunch.storage.account.AccountStorage
import live.bunch.storage.blur_status.BlurStatusStorage
import live.bunch.storage.blur_status.BlurStatusStorageImpl
import live.bunch.storage.changelog.ChangelogStorage
import live.bunch.storage.changelog.ChangelogStorageImpl
import live.bunch.storage.clubs.ClubsStorage
import live.bunch.storage.clubs.ClubsStorageImpl
import live.bunch.storage.development.DevelopmentStorage
import live.bunch.storage.development.DevelopmentStorageImpl
import live.bunch.storage.feature_discovery.FeatureDiscoveryStorage
import live.bunch.storage.feature_discovery.FeatureDiscoveryStorageImpl
import live.bunch.storage.friends.FriendsStorage
import live.bunch.storage.friends.FriendsStorageImpl
import live.bunch.storage.media_settings.MediaSettingsStorage
import live.bunch.storage.media_settings.MediaSettingsStorageImpl
import live.bunch.storage.party.PartyStorage
import live.bunch.storage.party.PartyStorageImpl
import live.bunch.storage.party.PendingPartyExitStorage
import live.bunch.storage.party.PendingPartyExitStorageImpl
import live.bunch.storage.settings.SettingsStorage
import live.bunch.storage.settings.SettingsStorageImpl
import live.bunch.storage.space.PendingSpaceExitStorage
import live.bunch.storage.space.PendingSpaceExitStorageImpl
import live.bunch.storage.space.SpaceStorage
import live.bunch.storage.space.SpaceStorageImpl

import org.koin.dsl.module

/**
 * Each call builds a new module definition, so it should be loaded into the container only once.
 */
fun storageModule() = module {
    // Each get() takes its type from the matching constructor parameter, so changing a
    // constructor's parameter types changes what is resolved here.
    single<DbAccess> {
        DbAccess(
            get(),
            get(),
        )
    }
    single<UserProfileStorage> {
        UserProfileStorageImpl(
            get(),
            get(),
        )
    }
    single<SettingsStorage> {
        SettingsStorageImpl(
            get(),
            get(),
        )
    }
    single<FriendsStorage> {
        FriendsStorageImpl(
            get(),
            get(),
        )
    }
    single<PartyStorage> {
        PartyStorageImpl(
            get(),
            get(),
        )
    }
    single<DevelopmentStorage> {
        DevelopmentStorageImpl(
            get(),
        )
    }
    single<NotificationMetadataStorage> {
        NotificationMetadataStorageImpl(
            get(),
        )
    }
    single<SpaceStorage> {
        SpaceStorageImpl(
            get(),
            get(),
        )
    }
    // For a single-argument constructor, get() resolves only that parameter's type; if no module
    // provides it, Koin fails when this instance is first requested.
    single<PendingPartyExitStorage> {
        PendingPartyExitStorageImpl(get())
    }
    single<PendingSpaceExitStorage> {
        PendingSpaceExitStorageImpl(get())
    }
    single<ChangelogStorage> {
        ChangelogStorageImpl(get())
    }
    single<MediaSettingsStorage> {
        MediaSettingsStorageImpl(get())
    }
    single<FeatureDiscoveryStorage> {
        FeatureDiscoveryStorageImpl(get())
    }
    single<BlurStatusStorage> {
        BlurStatusStorageImpl(
            get(),
            get(),
        )
    }
    // Making the adapter a singleton keeps one AccountStorage reference for the life of the
    // container.
    single<AuthenticationProvider> {
        asAuthenticationProvider(get())
    }
    single<ClubsStorage> {
        ClubsStorageImpl(
            get(),
            get(),
        )
    }
}

/**
 * The anonymous object keeps the AccountStorage reference and copies no token, so each call reads
 * whatever auth is stored at that moment.
 */
private fun asAuthenticationProvider(accountStorage: AccountStorage) =
    object : AuthenticationProvider {
        // Returns null when auth is null or carries no access token.
        override fun getAccessToken(): AccessToken? = accountStorage.auth?.accessToken
    }
