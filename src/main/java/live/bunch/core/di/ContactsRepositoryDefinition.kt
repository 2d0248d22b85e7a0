/*
 * Builds a ContactsRepositoryImpl and calls start() before returning, so callers receive an
 * already started repository.
 */
package live.bunch.core.di

import live.bunch.repository.contacts.ContactsRepository
import live.bunch.repository.contacts.ContactsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContactsRepositoryDefinition: Scope.(ParametersHolder) -> ContactsRepository = {
    ContactsRepositoryImpl().also { it.start() }
}
