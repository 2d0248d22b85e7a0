package live.bunch.storage.db

/**
 * Holds one query row with a single nullable development-mode flag.
 */
data class IsEnabled(
  val development_mode_enabled: Boolean?
) {
  override fun toString(): String = """
  |IsEnabled [
  |  development_mode_enabled: $development_mode_enabled
  |]
  """.trimMargin()
}
