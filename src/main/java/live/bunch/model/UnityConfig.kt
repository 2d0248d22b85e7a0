/*
 * Holds Unity bridge settings; the private app id still counts in equality.
 */
package live.bunch.model

import live.bunch.model.unity.UnityBuildType

data class UnityConfig(
    val logBridgeCalls: Boolean,
    val unityBuildType: UnityBuildType,
    private val quantumAppId: QuantumAppId,
)
