/*
 * Adds nullable views of the optional category fields of AvatarEditorStoreCategories, and they
 * work on built messages and builders alike through the OrBuilder interface. Each property checks
 * the field's presence first and returns null when the field was never set, rather than the
 * default instance that the plain getter would give.
 */
package live.bunch.model.v1

/**
 * For example, a message with only shoes set yields null here, while shoesOrNull returns the shoes
 * category.
 */
public val live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder.clothingTopOrNull: live.bunch.model.v1.AvatarEditorStoreCategory?
  get() = if (hasClothingTop()) getClothingTop() else null

public val live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder.clothingBottomOrNull: live.bunch.model.v1.AvatarEditorStoreCategory?
  get() = if (hasClothingBottom()) getClothingBottom() else null

public val live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder.shoesOrNull: live.bunch.model.v1.AvatarEditorStoreCategory?
  get() = if (hasShoes()) getShoes() else null

public val live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder.glovesOrNull: live.bunch.model.v1.AvatarEditorStoreCategory?
  get() = if (hasGloves()) getGloves() else null

public val live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder.glassesOrNull: live.bunch.model.v1.AvatarEditorStoreCategory?
  get() = if (hasGlasses()) getGlasses() else null

public val live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder.hatOrNull: live.bunch.model.v1.AvatarEditorStoreCategory?
  get() = if (hasHat()) getHat() else null

public val live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder.earringsOrNull: live.bunch.model.v1.AvatarEditorStoreCategory?
  get() = if (hasEarrings()) getEarrings() else null
