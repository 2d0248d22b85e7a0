package live.bunch.model.performance

import kotlin.time.Duration
import live.bunch.model.asset.AssetId

/**
 * Only constructed inside this class, since the constructor is private and no factory is shown.
 */
data class BenchmarkInsights private constructor (
    val activeTime: Duration,
    val chargingTime: Duration,
    val joinedSpaceCount: Int,
    val joinedPartiesCount: Int,
    val joinedSpaceMaps: List<AssetId>
)
