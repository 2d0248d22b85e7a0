/*
 * Declares the single operation for beginning a new benchmark.
 */
package live.bunch.repository.performance

interface BenchmarkRepository {
    fun startNewBenchmark()
}
