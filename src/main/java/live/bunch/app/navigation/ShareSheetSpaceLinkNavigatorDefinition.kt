/*
 * Koin definition that produces a ShareSheetSpaceLinkNavigator from the ActivityProvider resolved
 * through the given scope.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder goes unused, so callers cannot pass anything in at injection time.
 */
internal val ShareSheetSpaceLinkNavigatorDefinition: Function2<Scope, ParametersHolder, ShareSheetSpaceLinkNavigator> =
    { scope, _ -> ShareSheetSpaceLinkNavigator(scope.get<ActivityProvider>(ActivityProvider::class, null, null)) }
