/*
 * Lists the four build types, DEV, STAGING, BETA and PROD.
 */
package live.bunch.core

enum class BuildType {
    DEV,
    STAGING,
    BETA,
    PROD,
}
