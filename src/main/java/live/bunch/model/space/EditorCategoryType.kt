package live.bunch.model.space

/**
 * Categories an editor slot can hold; ordinal order follows declaration.
 */
public enum class EditorCategoryType {
  /**
   * Indicates that the category is of type furniture.
   */
  FURNITURE,

  /**
   * Indicates that the category is of type wallpaper.
   */
  WALLPAPER,

  /**
   * Indicates that the category is of type flooring.
   */
  FLOORING,

  /**
   * Indicates that the category is of type background.
   */
  BACKGROUND,
}
