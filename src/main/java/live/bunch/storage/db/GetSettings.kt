/*
 * Holds one settings row whose five columns are all nullable Booleans, so a flag can be missing
 * rather than false. Its toString prints each column on its own line.
 */
package live.bunch.storage.db

data class GetSettings(
  val has_shown_permission_sheet: Boolean?,
  val has_shown_review_prompt: Boolean?,
  val is_account_terminated: Boolean?,
  val is_sound_effects_enabled: Boolean?,
  val is_camera_safety_enabled: Boolean?
) {
  override fun toString(): String = """
  |GetSettings [
  |  has_shown_permission_sheet: $has_shown_permission_sheet
  |  has_shown_review_prompt: $has_shown_review_prompt
  |  is_account_terminated: $is_account_terminated
  |  is_sound_effects_enabled: $is_sound_effects_enabled
  |  is_camera_safety_enabled: $is_camera_safety_enabled
  |]
  """.trimMargin()
}
