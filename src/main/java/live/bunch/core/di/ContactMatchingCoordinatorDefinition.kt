/*
 * Supplies a ContactMatchingCoordinator to Koin by building a new ContactMatchingCoordinatorImpl
 * that takes no dependencies from the scope.
 */
package live.bunch.core.di

import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.managers.contacts_matching.ContactMatchingCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContactMatchingCoordinatorDefinition: Scope.(ParametersHolder) -> ContactMatchingCoordinator = {
    ContactMatchingCoordinatorImpl()
}
