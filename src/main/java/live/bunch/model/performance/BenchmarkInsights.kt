package live.bunch.model.performance

import kotlin.time.Duration
import live.bunch.model.asset.AssetId

/**
 * What a benchmark run gathered; BenchmarkInsightsCollector builds it.
 */
data class BenchmarkInsights(
    val activeTime: Duration,
    val chargingTime: Duration,
    val joinedSpaceCount: Int,
    val joinedPartiesCount: Int,
    val joinedSpaceMaps: List<AssetId>
)
