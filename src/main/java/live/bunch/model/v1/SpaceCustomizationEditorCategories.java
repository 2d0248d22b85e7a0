package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SpaceCustomizationEditorCategories extends GeneratedMessageLite<SpaceCustomizationEditorCategories, SpaceCustomizationEditorCategories.Builder> implements MessageLiteOrBuilder {
    public static final int FLOORING_FIELD_NUMBER = 3;
    public static final int FURNITURE_FIELD_NUMBER = 1;
    public static final int FX_FIELD_NUMBER = 6;
    public static final int ILLUMINATION_FIELD_NUMBER = 4;
    private static final SpaceCustomizationEditorCategories DEFAULT_INSTANCE;
    private static volatile Parser<SpaceCustomizationEditorCategories> PARSER;
    public static final int SKYBOX_FIELD_NUMBER = 5;
    public static final int WALLPAPER_FIELD_NUMBER = 2;
    private SpaceCustomizationCategory flooring_;
    private SpaceCustomizationCategory furniture_;
    private SpaceCustomizationCategory fx_;
    private SpaceCustomizationCategory illumination_;
    private SpaceCustomizationCategory skybox_;
    private SpaceCustomizationCategory wallpaper_;

    private SpaceCustomizationEditorCategories() {
    }

    public SpaceCustomizationCategory getFurniture() {
        SpaceCustomizationCategory spaceCustomizationCategory = this.furniture_;
        return spaceCustomizationCategory == null ? SpaceCustomizationCategory.getDefaultInstance() : spaceCustomizationCategory;
    }

    public SpaceCustomizationCategory getWallpaper() {
        SpaceCustomizationCategory spaceCustomizationCategory = this.wallpaper_;
        return spaceCustomizationCategory == null ? SpaceCustomizationCategory.getDefaultInstance() : spaceCustomizationCategory;
    }

    public SpaceCustomizationCategory getFlooring() {
        SpaceCustomizationCategory spaceCustomizationCategory = this.flooring_;
        return spaceCustomizationCategory == null ? SpaceCustomizationCategory.getDefaultInstance() : spaceCustomizationCategory;
    }

    public SpaceCustomizationCategory getIllumination() {
        SpaceCustomizationCategory spaceCustomizationCategory = this.illumination_;
        return spaceCustomizationCategory == null ? SpaceCustomizationCategory.getDefaultInstance() : spaceCustomizationCategory;
    }

    public SpaceCustomizationCategory getSkybox() {
        SpaceCustomizationCategory spaceCustomizationCategory = this.skybox_;
        return spaceCustomizationCategory == null ? SpaceCustomizationCategory.getDefaultInstance() : spaceCustomizationCategory;
    }

    public SpaceCustomizationCategory getFx() {
        SpaceCustomizationCategory spaceCustomizationCategory = this.fx_;
        return spaceCustomizationCategory == null ? SpaceCustomizationCategory.getDefaultInstance() : spaceCustomizationCategory;
    }

    public static SpaceCustomizationEditorCategories getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SpaceCustomizationEditorCategories defaultInstance = new SpaceCustomizationEditorCategories();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SpaceCustomizationEditorCategories.class, defaultInstance);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpaceCustomizationEditorCategories();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t", new Object[]{"furniture_", "wallpaper_", "flooring_", "illumination_", "skybox_", "fx_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (SpaceCustomizationEditorCategories.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SpaceCustomizationEditorCategories, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SpaceCustomizationEditorCategories.DEFAULT_INSTANCE);
        }
    }
}
