/*
 * Catalog response with editor and space theme categories; the token bundle category may be null.
 */
package live.bunch.network.shop

data class StoreCatalogResponse(
    val editorStoreCategory: EditorComponentStoreCategory,
    val spaceThemeStoreCategory: SpaceThemeStoreCategory,
    val tokenBundleCategory: TokenBundleCategory?
)
