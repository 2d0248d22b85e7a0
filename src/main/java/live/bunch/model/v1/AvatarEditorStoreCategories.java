package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AvatarEditorStoreCategories extends GeneratedMessageLite<AvatarEditorStoreCategories, AvatarEditorStoreCategories.Builder> implements AvatarEditorStoreCategoriesOrBuilder {
    public static final int CLOTHING_BOTTOM_FIELD_NUMBER = 7;
    public static final int CLOTHING_TOP_FIELD_NUMBER = 6;
    private static final AvatarEditorStoreCategories DEFAULT_INSTANCE;
    public static final int EARRINGS_FIELD_NUMBER = 15;
    public static final int GLASSES_FIELD_NUMBER = 13;
    public static final int GLOVES_FIELD_NUMBER = 9;
    public static final int HAT_FIELD_NUMBER = 14;
    private static volatile Parser<AvatarEditorStoreCategories> PARSER = null;
    public static final int SHOES_FIELD_NUMBER = 8;
    private AvatarEditorStoreCategory clothingBottom_;
    private AvatarEditorStoreCategory clothingTop_;
    private AvatarEditorStoreCategory earrings_;
    private AvatarEditorStoreCategory glasses_;
    private AvatarEditorStoreCategory gloves_;
    private AvatarEditorStoreCategory hat_;
    private AvatarEditorStoreCategory shoes_;

    private AvatarEditorStoreCategories() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AvatarEditorStoreCategories, Builder> implements AvatarEditorStoreCategoriesOrBuilder {
        private Builder() {
            super(AvatarEditorStoreCategories.DEFAULT_INSTANCE);
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public boolean hasClothingTop() {
            return ((AvatarEditorStoreCategories) this.instance).hasClothingTop();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public AvatarEditorStoreCategory getClothingTop() {
            return ((AvatarEditorStoreCategories) this.instance).getClothingTop();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public boolean hasClothingBottom() {
            return ((AvatarEditorStoreCategories) this.instance).hasClothingBottom();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public AvatarEditorStoreCategory getClothingBottom() {
            return ((AvatarEditorStoreCategories) this.instance).getClothingBottom();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public boolean hasShoes() {
            return ((AvatarEditorStoreCategories) this.instance).hasShoes();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public AvatarEditorStoreCategory getShoes() {
            return ((AvatarEditorStoreCategories) this.instance).getShoes();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public boolean hasGloves() {
            return ((AvatarEditorStoreCategories) this.instance).hasGloves();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public AvatarEditorStoreCategory getGloves() {
            return ((AvatarEditorStoreCategories) this.instance).getGloves();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public boolean hasGlasses() {
            return ((AvatarEditorStoreCategories) this.instance).hasGlasses();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public AvatarEditorStoreCategory getGlasses() {
            return ((AvatarEditorStoreCategories) this.instance).getGlasses();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public boolean hasHat() {
            return ((AvatarEditorStoreCategories) this.instance).hasHat();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public AvatarEditorStoreCategory getHat() {
            return ((AvatarEditorStoreCategories) this.instance).getHat();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public boolean hasEarrings() {
            return ((AvatarEditorStoreCategories) this.instance).hasEarrings();
        }

        @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
        public AvatarEditorStoreCategory getEarrings() {
            return ((AvatarEditorStoreCategories) this.instance).getEarrings();
        }
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public boolean hasClothingTop() {
        return this.clothingTop_ != null;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public AvatarEditorStoreCategory getClothingTop() {
        AvatarEditorStoreCategory avatarEditorStoreCategory = this.clothingTop_;
        return avatarEditorStoreCategory == null ? AvatarEditorStoreCategory.getDefaultInstance() : avatarEditorStoreCategory;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public boolean hasClothingBottom() {
        return this.clothingBottom_ != null;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public AvatarEditorStoreCategory getClothingBottom() {
        AvatarEditorStoreCategory avatarEditorStoreCategory = this.clothingBottom_;
        return avatarEditorStoreCategory == null ? AvatarEditorStoreCategory.getDefaultInstance() : avatarEditorStoreCategory;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public boolean hasShoes() {
        return this.shoes_ != null;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public AvatarEditorStoreCategory getShoes() {
        AvatarEditorStoreCategory avatarEditorStoreCategory = this.shoes_;
        return avatarEditorStoreCategory == null ? AvatarEditorStoreCategory.getDefaultInstance() : avatarEditorStoreCategory;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public boolean hasGloves() {
        return this.gloves_ != null;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public AvatarEditorStoreCategory getGloves() {
        AvatarEditorStoreCategory avatarEditorStoreCategory = this.gloves_;
        return avatarEditorStoreCategory == null ? AvatarEditorStoreCategory.getDefaultInstance() : avatarEditorStoreCategory;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public boolean hasGlasses() {
        return this.glasses_ != null;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public AvatarEditorStoreCategory getGlasses() {
        AvatarEditorStoreCategory avatarEditorStoreCategory = this.glasses_;
        return avatarEditorStoreCategory == null ? AvatarEditorStoreCategory.getDefaultInstance() : avatarEditorStoreCategory;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public boolean hasHat() {
        return this.hat_ != null;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public AvatarEditorStoreCategory getHat() {
        AvatarEditorStoreCategory avatarEditorStoreCategory = this.hat_;
        return avatarEditorStoreCategory == null ? AvatarEditorStoreCategory.getDefaultInstance() : avatarEditorStoreCategory;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public boolean hasEarrings() {
        return this.earrings_ != null;
    }

    @Override // live.bunch.model.v1.AvatarEditorStoreCategoriesOrBuilder
    public AvatarEditorStoreCategory getEarrings() {
        AvatarEditorStoreCategory avatarEditorStoreCategory = this.earrings_;
        return avatarEditorStoreCategory == null ? AvatarEditorStoreCategory.getDefaultInstance() : avatarEditorStoreCategory;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<AvatarEditorStoreCategories> parser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvatarEditorStoreCategories();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0006\u000f\u0007\u0000\u0000\u0000\u0006\t\u0007\t\b\t\t\t\r\t\u000e\t\u000f\t", new Object[]{"clothingTop_", "clothingBottom_", "shoes_", "gloves_", "glasses_", "hat_", "earrings_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarEditorStoreCategories.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AvatarEditorStoreCategories getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AvatarEditorStoreCategories avatarEditorStoreCategories = new AvatarEditorStoreCategories();
        DEFAULT_INSTANCE = avatarEditorStoreCategories;
        GeneratedMessageLite.registerDefaultInstance(AvatarEditorStoreCategories.class, avatarEditorStoreCategories);
    }
}
