/*
 * Koin definition that builds a ShareSheetAddFriendNavigator from the unqualified ActivityProvider
 * in the resolving scope.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any injection parameters are ignored, and the ActivityProvider is the only constructor argument.
 */
internal val ShareSheetAddFriendNavigatorDefinition: Function2<Scope, ParametersHolder, ShareSheetAddFriendNavigator> =
    { scope, _ -> ShareSheetAddFriendNavigator(scope.get<ActivityProvider>(ActivityProvider::class, null, null)) }
