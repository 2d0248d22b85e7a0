/*
 * Holds the Android package, iOS package and App Store id strings.
 */
package live.bunch.model

data class AppPackages(
    val androidPackage: String,
    val iosPackage: String,
    val iosAppStoreId: String
)
