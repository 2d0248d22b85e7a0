/*
 * Creates the CountryRepository from a device country code that is read exactly once, when this
 * runs, by calling getDeviceCountryCode on the OsContext resolved from the scope.
 */
package live.bunch.core.di

import live.bunch.core.OsContext
import live.bunch.repository.country.CountryRepository
import live.bunch.repository.country.CountryRepositoryImpl
import live.bunch.repository.country.getDeviceCountryCode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountryRepositoryDefinition : Function2<Scope, ParametersHolder, CountryRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CountryRepository {
        return CountryRepositoryImpl(deviceCountryCode = scope.get<OsContext>().getDeviceCountryCode())
    }
}
