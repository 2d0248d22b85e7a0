package live.bunch.core.di

import live.bunch.core.AppNavigationStarter
import live.bunch.core.DeferredContinuations
import live.bunch.core.InitialNavigationStatusProvider
import live.bunch.managers.deep_links.DeepLinkReceiver
import live.bunch.managers.deep_links.DeepLinkReceiverImpl
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.managers.navigation.DestinationResolverImpl
import live.bunch.managers.navigation.InitialPermissionsFlowStarter
import live.bunch.managers.navigation.InitialPermissionsFlowStarterImpl
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.settings.MyAccountViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Each call builds a new Module, so loading it twice registers every single again.
 */
fun navigationModule(): Module =
    module {
        // A single shared instance, so whoever suspends on a navigation result and whoever
        // completes it reach the same continuations; a factory would give each a separate,
        // never-completed set.
        single {
            DeferredContinuations<NavigationResult<Any>>()
        }

        // Resolved lazily on first get, so the dependencies it pulls (including
        // DestinationResolver below) only need to be declared somewhere in the loaded modules, not
        // earlier in this file.
        single<DeepLinkReceiver> {
            DeepLinkReceiverImpl(
                accountRepository = get(),
                restoreCoordinator = get(),
                destinationResolver = get(),
                onboardingNavigator = get(),
                metricsTracker = get(),
                deepLinkConfig = get(),
                coroutineScope = get(),
            )
        }

        // Registered by interface only; injecting DestinationResolverImpl directly will fail to
        // resolve.
        single<DestinationResolver> {
            DestinationResolverImpl(
                partyRoomNavigator = get(),
                authenticatingSdkNavigator = get(),
                userProfileNavigator = get(),
                initialPermissionsFlowStarter = get(),
                clubsRepository = get(),
                invitedToClubNavigator = get(),
                coroutineScope = get(),
                timestampProvider = get(),
                clubInviteExpiredNavigator = get(),
            )
        }

        // One instance is registered under both AppNavigationStarter and
        // InitialNavigationStatusProvider, so both lookups share the same state; dropping a
        // binding makes that type unresolvable.
        single {
            AppNavigationStarter(
                accountRepository = get(),
                settingsStorage = get(),
                avatarRepository = get(),
                maintenanceRepository = get(),
                safetyRepository = get(),
                sessionRepository = get(),
                onboardingStartNavigator = get(),
                onboardingStartShufflerNavigator = get(),
                avatarShufflerNavigator = get(),
                partyRoomNavigator = get(),
                maintenanceNavigator = get(),
                accountTerminationNavigator = get(),
                forceUpgradeNavigator = get(),
                accountBanNavigator = get(),
                tosWarningNavigator = get(),
                coroutineScope = get(),
                featureFlags = get(),
            )
        } binds arrayOf(AppNavigationStarter::class, InitialNavigationStatusProvider::class)

        single<InitialPermissionsFlowStarter> {
            InitialPermissionsFlowStarterImpl(
                navigator = get(),
                videoController = get(),
                permissionsManager = get(),
                osContext = get(),
                settingsRepository = get(),
                accountRepository = get(),
                featureDiscoveryRepository = get(),
                asyncExecutorProvider = get(),
                coroutineScope = get(),
            )
        }
    }

fun navigatorsModule(): Module =
    module {
        // The account navigator from the navigator set, wrapped with forward-navigation tracking
        single<MyAccountViewModel.Navigator> {
            // The second argument is resolved by type from the graph, so exactly one matching
            // definition must be registered.
            wrapNavigator(get<NavigatorSet>().myAccount, get())
        }
    }
