/*
 * Keeps a single process-wide Core: initializeCore builds it once from the app's build settings,
 * and core() returns that instance afterwards, throwing if initialization has not happened yet.
 */
@file:JvmName("CoreKt")

package live.bunch.core

/** Initialized reference to our Core */
private var instance: Core? = null

public fun initializeCore(
    buildType: BuildType,
    appVersionName: String,
    bunchverseVersion: String,
    bunchverseArtifactVersion: String,
    quantumIds: Map<BuildType, String>,
) {
    // A repeat call throws rather than replacing the instance, so every caller of core() keeps the
    // same Core.
    if (instance != null) {
        throw Exception("Core was already initialized")
    }

    instance = Core(
        buildType = buildType,
        appVersionName = appVersionName,
        bunchverseVersion = bunchverseVersion,
        bunchverseArtifactVersion = bunchverseArtifactVersion,
        quantumIds = quantumIds
    )
}

/** Reference to our initialized Core */
public fun core(): Core = instance ?: throw Exception("Core not initialized")
