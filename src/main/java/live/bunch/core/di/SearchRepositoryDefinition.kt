/*
 * Supplies a SearchRepository to Koin by building a SearchRepositoryImpl that takes nothing from
 * the scope.
 */
package live.bunch.core.di

import live.bunch.repository.search.SearchRepository
import live.bunch.repository.search.SearchRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SearchRepositoryDefinition: Scope.(ParametersHolder) -> SearchRepository = {
    SearchRepositoryImpl()
}
