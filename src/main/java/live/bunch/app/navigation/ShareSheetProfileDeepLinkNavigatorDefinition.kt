/*
 * Koin definition that creates a ShareSheetProfileDeepLinkNavigator, wiring in the
 * ActivityProvider that the calling scope resolves.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passing null for qualifier and parameters means the ActivityProvider is looked up by type alone.
 */
internal val ShareSheetProfileDeepLinkNavigatorDefinition:
    Function2<Scope, ParametersHolder, ShareSheetProfileDeepLinkNavigator> =
    { scope, _ -> ShareSheetProfileDeepLinkNavigator(scope.get<ActivityProvider>(ActivityProvider::class, null, null)) }
