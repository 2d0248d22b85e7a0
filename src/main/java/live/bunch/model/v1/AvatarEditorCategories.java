package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AvatarEditorCategories extends GeneratedMessageLite<AvatarEditorCategories, AvatarEditorCategories.Builder> implements MessageLiteOrBuilder{
    private AvatarEditorCategories() {
    }

    private static final AvatarEditorCategories DEFAULT_INSTANCE = new AvatarEditorCategories();

    static {
        GeneratedMessageLite.registerDefaultInstance(AvatarEditorCategories.class, DEFAULT_INSTANCE);
    }

    private AvatarEditorCategory body_;

    private AvatarEditorCategory eyes_;

    private AvatarEditorCategory nose_;

    private AvatarEditorCategory mouth_;

    private AvatarEditorCategory ears_;

    private AvatarEditorCategory clothingTop_;

    private AvatarEditorCategory clothingBottom_;

    private AvatarEditorCategory shoes_;

    private AvatarEditorCategory gloves_;

    private AvatarEditorCategory hair_;

    private AvatarEditorCategory eyebrows_;

    private AvatarEditorCategory beard_;

    private AvatarEditorCategory glasses_;

    private AvatarEditorCategory hat_;

    private AvatarEditorCategory earrings_;

    public static final int BODY_FIELD_NUMBER = 1;

    public AvatarEditorCategory getBody() {
        AvatarEditorCategory retValue = this.body_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int EYES_FIELD_NUMBER = 2;

    public AvatarEditorCategory getEyes() {
        AvatarEditorCategory retValue = this.eyes_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int NOSE_FIELD_NUMBER = 3;

    public AvatarEditorCategory getNose() {
        AvatarEditorCategory retValue = this.nose_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int MOUTH_FIELD_NUMBER = 4;

    public AvatarEditorCategory getMouth() {
        AvatarEditorCategory retValue = this.mouth_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int EARS_FIELD_NUMBER = 5;

    public AvatarEditorCategory getEars() {
        AvatarEditorCategory retValue = this.ears_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int CLOTHING_TOP_FIELD_NUMBER = 6;

    public AvatarEditorCategory getClothingTop() {
        AvatarEditorCategory retValue = this.clothingTop_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int CLOTHING_BOTTOM_FIELD_NUMBER = 7;

    public AvatarEditorCategory getClothingBottom() {
        AvatarEditorCategory retValue = this.clothingBottom_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int SHOES_FIELD_NUMBER = 8;

    public AvatarEditorCategory getShoes() {
        AvatarEditorCategory retValue = this.shoes_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int GLOVES_FIELD_NUMBER = 9;

    public AvatarEditorCategory getGloves() {
        AvatarEditorCategory retValue = this.gloves_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int HAIR_FIELD_NUMBER = 10;

    public AvatarEditorCategory getHair() {
        AvatarEditorCategory retValue = this.hair_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    public static final int EYEBROWS_FIELD_NUMBER = 11;

    public AvatarEditorCategory getEyebrows() {
        AvatarEditorCategory retValue = this.eyebrows_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }
    public static final int BEARD_FIELD_NUMBER = 12;

    public AvatarEditorCategory getBeard() {
        AvatarEditorCategory retValue = this.beard_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }
    public static final int GLASSES_FIELD_NUMBER = 13;

    public AvatarEditorCategory getGlasses() {
        AvatarEditorCategory retValue = this.glasses_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }
    public static final int HAT_FIELD_NUMBER = 14;

    public AvatarEditorCategory getHat() {
        AvatarEditorCategory retValue = this.hat_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }
    public static final int EARRINGS_FIELD_NUMBER = 15;

    public AvatarEditorCategory getEarrings() {
        AvatarEditorCategory retValue = this.earrings_;
        return retValue == null ? AvatarEditorCategory.getDefaultInstance() : retValue;
    }

    private static volatile Parser<AvatarEditorCategories> PARSER;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AvatarEditorCategories();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "body_",
                        "eyes_",
                        "nose_",
                        "mouth_",
                        "ears_",
                        "clothingTop_",
                        "clothingBottom_",
                        "shoes_",
                        "gloves_",
                        "hair_",
                        "eyebrows_",
                        "beard_",
                        "glasses_",
                        "hat_",
                        "earrings_",
                };
                String info =
                        "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001" +
                                "\t\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t" +
                                "\u000b\t\f\t\r\t\u000e\t\u000f\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AvatarEditorCategories> tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (AvatarEditorCategories.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static AvatarEditorCategories getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AvatarEditorCategories, Builder> implements MessageLiteOrBuilder{
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
