/*
 * Gives the device's country synchronously, as a non-null value.
 */
package live.bunch.repository.country

import live.bunch.model.Country

interface CountryRepository {
    fun deviceCountry(): Country
}
