/*
 * Maps protobuf wire numbers to image crop kinds for a lite enum; forNumber turns a number into a
 * constant, and getNumber turns a constant back into its number, except for UNRECOGNIZED.
 */
package live.bunch.model.v1;

import com.google.protobuf.Internal;

public enum AvatarImageCrop implements Internal.EnumLite {
    AVATAR_IMAGE_CROP_HEADSHOT(0),
    AVATAR_IMAGE_CROP_FULL_BODY(1),
    UNRECOGNIZED(-1);
    
    /**
     * Lookups through this map give the same results as forNumber, including null for unknown
     * numbers.
     */
    private static final Internal.EnumLiteMap<AvatarImageCrop> internalValueMap = new Internal.EnumLiteMap<AvatarImageCrop>() {
        public AvatarImageCrop findValueByNumber(int number) {
            return AvatarImageCrop.forNumber(number);
        }
    };
    private final int value;

    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED has no wire number of its own, so asking for one fails.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Any number other than 0 or 1, such as 2 or -1, returns null rather than UNRECOGNIZED, so
     * callers must handle null.
     */
    public static AvatarImageCrop forNumber(int value) {
        if (value == 0) {
            return AVATAR_IMAGE_CROP_HEADSHOT;
        }
        if (value != 1) {
            return null;
        }
        return AVATAR_IMAGE_CROP_FULL_BODY;
    }

    private AvatarImageCrop(int value) {
        this.value = value;
    }
}
