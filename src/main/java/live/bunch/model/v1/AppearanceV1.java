package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

// 외모(Appearance) 정보
public final class AppearanceV1 extends
        com.google.protobuf.GeneratedMessageLite<
                AppearanceV1, AppearanceV1.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.AppearanceV1)
        MessageLiteOrBuilder {
    private AppearanceV1() {
    }

    /**
     * <pre>
     ************ 필수 요소 (반드시 하나씩 필요) ************
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent body = 1;</code>
     */
    public live.bunch.model.v1.AvatarComponent getBody() {
        return body_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : body_;
    }

    /**
     * <pre>
     ************ 필수 요소 (반드시 하나씩 필요) ************
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent body = 1;</code>
     */
    private void setBody(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        body_ = value;
    }

    public static final int BODY_FIELD_NUMBER = 1;
    private live.bunch.model.v1.AvatarComponent body_;

    /**
     * <code>.bunch.model.v1.AvatarComponent eyes = 2;</code>
     */
    public live.bunch.model.v1.AvatarComponent getEyes() {
        return eyes_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : eyes_;
    }

    /**
     * <code>.bunch.model.v1.AvatarComponent eyes = 2;</code>
     */
    private void setEyes(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        eyes_ = value;
    }

    public static final int EYES_FIELD_NUMBER = 2;
    private live.bunch.model.v1.AvatarComponent eyes_;

    /**
     * <code>.bunch.model.v1.AvatarComponent nose = 3;</code>
     */
    public live.bunch.model.v1.AvatarComponent getNose() {
        return nose_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : nose_;
    }

    /**
     * <code>.bunch.model.v1.AvatarComponent nose = 3;</code>
     */
    private void setNose(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        nose_ = value;
    }

    public static final int NOSE_FIELD_NUMBER = 3;
    private live.bunch.model.v1.AvatarComponent nose_;

    /**
     * <code>.bunch.model.v1.AvatarComponent mouth = 4;</code>
     */
    public live.bunch.model.v1.AvatarComponent getMouth() {
        return mouth_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : mouth_;
    }

    /**
     * <code>.bunch.model.v1.AvatarComponent mouth = 4;</code>
     */
    private void setMouth(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        mouth_ = value;
    }

    public static final int MOUTH_FIELD_NUMBER = 4;
    private live.bunch.model.v1.AvatarComponent mouth_;

    /**
     * <code>.bunch.model.v1.AvatarComponent ears = 5;</code>
     */
    public live.bunch.model.v1.AvatarComponent getEars() {
        return ears_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : ears_;
    }

    /**
     * <code>.bunch.model.v1.AvatarComponent ears = 5;</code>
     */
    private void setEars(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        ears_ = value;
    }

    public static final int EARS_FIELD_NUMBER = 5;
    private live.bunch.model.v1.AvatarComponent ears_;

    /**
     * <pre>
     ************ 의상 ************
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent clothing_top = 6;</code>
     */
    public live.bunch.model.v1.AvatarComponent getClothingTop() {
        return clothingTop_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : clothingTop_;
    }

    /**
     * <pre>
     ************ 의상 ************
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent clothing_top = 6;</code>
     */
    private void setClothingTop(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        clothingTop_ = value;
    }

    public static final int CLOTHING_TOP_FIELD_NUMBER = 6;
    private live.bunch.model.v1.AvatarComponent clothingTop_;

    /**
     * <code>.bunch.model.v1.AvatarComponent clothing_bottom = 7;</code>
     */
    public live.bunch.model.v1.AvatarComponent getClothingBottom() {
        return clothingBottom_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : clothingBottom_;
    }

    /**
     * <code>.bunch.model.v1.AvatarComponent clothing_bottom = 7;</code>
     */
    private void setClothingBottom(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        clothingBottom_ = value;
    }

    public static final int CLOTHING_BOTTOM_FIELD_NUMBER = 7;
    private live.bunch.model.v1.AvatarComponent clothingBottom_;

    /**
     * <code>.bunch.model.v1.AvatarComponent shoes = 8;</code>
     */
    public live.bunch.model.v1.AvatarComponent getShoes() {
        return shoes_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : shoes_;
    }

    /**
     * <code>.bunch.model.v1.AvatarComponent shoes = 8;</code>
     */
    private void setShoes(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        shoes_ = value;
    }

    public static final int SHOES_FIELD_NUMBER = 8;
    private live.bunch.model.v1.AvatarComponent shoes_;

    /**
     * <code>.bunch.model.v1.AvatarComponent gloves = 9;</code>
     */
    public live.bunch.model.v1.AvatarComponent getGloves() {
        return gloves_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : gloves_;
    }

    /**
     * <code>.bunch.model.v1.AvatarComponent gloves = 9;</code>
     */
    private void setGloves(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        gloves_ = value;
    }

    public static final int GLOVES_FIELD_NUMBER = 9;
    private live.bunch.model.v1.AvatarComponent gloves_;

    /**
     * <pre>
     ************ 부가 요소 (선택) ************
     * Hair
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent hair = 10;</code>
     */
    public boolean hasHair() {
        return hair_ != null;
    }

    /**
     * <pre>
     ************ 부가 요소 (선택) ************
     * Hair
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent hair = 10;</code>
     */
    public live.bunch.model.v1.AvatarComponent getHair() {
        return hair_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : hair_;
    }

    /**
     * <pre>
     ************ 부가 요소 (선택) ************
     * Hair
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent hair = 10;</code>
     */
    private void setHair(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        hair_ = value;
    }

    public static final int HAIR_FIELD_NUMBER = 10;
    private live.bunch.model.v1.AvatarComponent hair_;

    /**
     * <code>.bunch.model.v1.AvatarComponent eyebrows = 11;</code>
     */
    public boolean hasEyebrows() {
        return eyebrows_ != null;
    }

    /**
     * <code>.bunch.model.v1.AvatarComponent eyebrows = 11;</code>
     */
    public live.bunch.model.v1.AvatarComponent getEyebrows() {
        return eyebrows_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : eyebrows_;
    }

    /**
     * <code>.bunch.model.v1.AvatarComponent eyebrows = 11;</code>
     */
    private void setEyebrows(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        eyebrows_ = value;
    }

    public static final int EYEBROWS_FIELD_NUMBER = 11;
    private live.bunch.model.v1.AvatarComponent eyebrows_;

    /**
     * <pre>
     * Beard (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent beard = 12;</code>
     */
    public boolean hasBeard() {
        return beard_ != null;
    }

    /**
     * <pre>
     * Beard (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent beard = 12;</code>
     */
    public live.bunch.model.v1.AvatarComponent getBeard() {
        return beard_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : beard_;
    }

    /**
     * <pre>
     * Beard (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent beard = 12;</code>
     */
    private void setBeard(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        beard_ = value;
    }

    public static final int BEARD_FIELD_NUMBER = 12;
    private live.bunch.model.v1.AvatarComponent beard_;

    /**
     * <pre>
     * Glasses (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent glasses = 13;</code>
     */
    public boolean hasGlasses() {
        return glasses_ != null;
    }

    /**
     * <pre>
     * Glasses (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent glasses = 13;</code>
     */
    public live.bunch.model.v1.AvatarComponent getGlasses() {
        return glasses_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : glasses_;
    }

    /**
     * <pre>
     * Glasses (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent glasses = 13;</code>
     */
    private void setGlasses(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        glasses_ = value;
    }

    public static final int GLASSES_FIELD_NUMBER = 13;
    private live.bunch.model.v1.AvatarComponent glasses_;

    /**
     * <pre>
     * Hat (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent hat = 14;</code>
     */
    public boolean hasHat() {
        return hat_ != null;
    }

    /**
     * <pre>
     * Hat (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent hat = 14;</code>
     */
    public live.bunch.model.v1.AvatarComponent getHat() {
        return hat_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : hat_;
    }

    /**
     * <pre>
     * Hat (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent hat = 14;</code>
     */
    private void setHat(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        hat_ = value;
    }

    public static final int HAT_FIELD_NUMBER = 14;
    private live.bunch.model.v1.AvatarComponent hat_;

    /**
     * <pre>
     * EarRings (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent earrings = 15;</code>
     */
    public boolean hasEarrings() {
        return earrings_ != null;
    }

    /**
     * <pre>
     * EarRings (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent earrings = 15;</code>
     */
    public live.bunch.model.v1.AvatarComponent getEarrings() {
        return earrings_ == null ? live.bunch.model.v1.AvatarComponent.getDefaultInstance() : earrings_;
    }

    /**
     * <pre>
     * EarRings (optional)
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarComponent earrings = 15;</code>
     */
    private void setEarrings(live.bunch.model.v1.AvatarComponent value) {
        //noinspection ConstantConditions
        value.getClass();
        earrings_ = value;
    }

    public static final int EARRINGS_FIELD_NUMBER = 15;
    private live.bunch.model.v1.AvatarComponent earrings_;

    public static live.bunch.model.v1.AppearanceV1 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppearanceV1();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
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
                java.lang.String info =
                        "\u0000\u000F\u0000\u0000\u0001\u000F\u000F\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t" +
                                "\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000B\t\f\t\r\t\u000E" +
                                "\t\u000F\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<live.bunch.model.v1.AppearanceV1> parser = PARSER;
                if (parser == null) {
                    synchronized (live.bunch.model.v1.AppearanceV1.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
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


    /**
     * Protobuf type {@code live.bunch.model.v1.AppearanceV1}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    live.bunch.model.v1.AppearanceV1, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.AppearanceV1)
            MessageLiteOrBuilder {
        // Construct using live.bunch.model.v1.AppearanceV1.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         ************ 필수 요소 (반드시 하나씩 필요) ************
         * </pre>
         *
         * <code>.bunch.model.v1.AvatarComponent body = 1;</code>
         */
        public live.bunch.model.v1.AvatarComponent getBody() {
            return instance.getBody();
        }

        public live.bunch.model.v1.AvatarComponent getEyes() {
            return instance.getEyes();
        }

        public live.bunch.model.v1.AvatarComponent getNose() {
            return instance.getNose();
        }

        public live.bunch.model.v1.AvatarComponent getMouth() {
            return instance.getMouth();
        }

        public live.bunch.model.v1.AvatarComponent getEars() {
            return instance.getEars();
        }

        public live.bunch.model.v1.AvatarComponent getClothingTop() {
            return instance.getClothingTop();
        }

        public live.bunch.model.v1.AvatarComponent getClothingBottom() {
            return instance.getClothingBottom();
        }

        public live.bunch.model.v1.AvatarComponent getShoes() {
            return instance.getShoes();
        }

        public live.bunch.model.v1.AvatarComponent getGloves() {
            return instance.getGloves();
        }

        public live.bunch.model.v1.AvatarComponent getHair() {
            return instance.getHair();
        }

        public live.bunch.model.v1.AvatarComponent getEyebrows() {
            return instance.getEyebrows();
        }

        public live.bunch.model.v1.AvatarComponent getBeard() {
            return instance.getBeard();
        }

        public live.bunch.model.v1.AvatarComponent getGlasses() {
            return instance.getGlasses();
        }

        public live.bunch.model.v1.AvatarComponent getHat() {
            return instance.getHat();
        }

        public live.bunch.model.v1.AvatarComponent getEarrings() {
            return instance.getEarrings();
        }

        public Builder setBody(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setBody(value);
            return this;
        }

        /**
         * <code>.bunch.model.v1.AvatarComponent eyes = 2;</code>
         */
        public Builder setEyes(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setEyes(value);
            return this;
        }

        /**
         * <code>.bunch.model.v1.AvatarComponent nose = 3;</code>
         */
        public Builder setNose(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setNose(value);
            return this;
        }

        /**
         * <code>.bunch.model.v1.AvatarComponent mouth = 4;</code>
         */
        public Builder setMouth(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setMouth(value);
            return this;
        }

        /**
         * <code>.bunch.model.v1.AvatarComponent ears = 5;</code>
         */
        public Builder setEars(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setEars(value);
            return this;
        }

        /**
         * <pre>
         ************ 의상 ************
         * </pre>
         *
         * <code>.bunch.model.v1.AvatarComponent clothing_top = 6;</code>
         */
        public Builder setClothingTop(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setClothingTop(value);
            return this;
        }

        /**
         * <code>.bunch.model.v1.AvatarComponent clothing_bottom = 7;</code>
         */
        public Builder setClothingBottom(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setClothingBottom(value);
            return this;
        }

        /**
         * <code>.bunch.model.v1.AvatarComponent shoes = 8;</code>
         */
        public Builder setShoes(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setShoes(value);
            return this;
        }

        /**
         * <code>.bunch.model.v1.AvatarComponent gloves = 9;</code>
         */
        public Builder setGloves(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setGloves(value);
            return this;
        }

        /**
         * <pre>
         ************ 부가 요소 (선택) ************
         * Hair
         * </pre>
         *
         * <code>.bunch.model.v1.AvatarComponent hair = 10;</code>
         */
        public Builder setHair(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setHair(value);
            return this;
        }

        /**
         * <code>.bunch.model.v1.AvatarComponent eyebrows = 11;</code>
         */
        public Builder setEyebrows(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setEyebrows(value);
            return this;
        }

        /**
         * <pre>
         * Beard (optional)
         * </pre>
         *
         * <code>.bunch.model.v1.AvatarComponent beard = 12;</code>
         */
        public Builder setBeard(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setBeard(value);
            return this;
        }

        /**
         * <pre>
         * Glasses (optional)
         * </pre>
         *
         * <code>.bunch.model.v1.AvatarComponent glasses = 13;</code>
         */
        public Builder setGlasses(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setGlasses(value);
            return this;
        }

        /**
         * <pre>
         * Hat (optional)
         * </pre>
         *
         * <code>.bunch.model.v1.AvatarComponent hat = 14;</code>
         */
        public Builder setHat(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setHat(value);
            return this;
        }

        /**
         * <pre>
         * EarRings (optional)
         * </pre>
         *
         * <code>.bunch.model.v1.AvatarComponent earrings = 15;</code>
         */
        public Builder setEarrings(live.bunch.model.v1.AvatarComponent value) {
            copyOnWrite();
            instance.setEarrings(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.AppearanceV1)
    }

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.AppearanceV1)
    private static final live.bunch.model.v1.AppearanceV1 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AppearanceV1();
        GeneratedMessageLite.registerDefaultInstance(AppearanceV1.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<live.bunch.model.v1.AppearanceV1> PARSER;

}
