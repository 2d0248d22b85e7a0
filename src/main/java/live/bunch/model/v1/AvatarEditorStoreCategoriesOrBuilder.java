/*
 * Declares the read-only view shared by the categories message and its builder: seven getters for
 * category sub-messages, which in the shown implementation return a default instance when unset.
 */
package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AvatarEditorStoreCategoriesOrBuilder extends MessageLiteOrBuilder {
    AvatarEditorStoreCategory getClothingBottom();

    AvatarEditorStoreCategory getClothingTop();

    AvatarEditorStoreCategory getEarrings();

    AvatarEditorStoreCategory getGlasses();

    AvatarEditorStoreCategory getGloves();

    AvatarEditorStoreCategory getHat();

    AvatarEditorStoreCategory getShoes();

    /**
     * The has-methods are the only way to tell an unset category from one holding an empty value.
     */
    boolean hasClothingBottom();

    boolean hasClothingTop();

    boolean hasEarrings();

    boolean hasGlasses();

    boolean hasGloves();

    boolean hasHat();

    boolean hasShoes();
}
