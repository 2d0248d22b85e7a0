package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Protobuf type {@code live.bunch.model.v1.EditorComponent}
 */
public final class EditorComponent extends
        GeneratedMessageLite<EditorComponent, EditorComponent.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.EditorComponent)
        MessageLiteOrBuilder {
    private EditorComponent() {
        editorColors_ = emptyProtobufList();
        editorScalars_ = emptyProtobufList();
        shuffleGroups_ = emptyIntList();
    }

    /**
     * Protobuf enum {@code live.bunch.model.v1.EditorComponent.AssetClass}
     */
    public enum AssetClass
            implements Internal.EnumLite {
        /**
         * <code>ASSET_CLASS_FREE = 0;</code>
         */
        ASSET_CLASS_FREE(0),
        /**
         * <code>ASSET_CLASS_PREMIUM = 1;</code>
         */
        ASSET_CLASS_PREMIUM(1),
        UNRECOGNIZED(-1),

        ;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static AssetClass forNumber(int value) {
            switch (value) {
                case 0:
                    return ASSET_CLASS_FREE;
                case 1:
                    return ASSET_CLASS_PREMIUM;
                default:
                    return null;
            }
        }

        private static final Internal.EnumLiteMap<
                AssetClass> internalValueMap =
                new Internal.EnumLiteMap<AssetClass>() {
                    @Override
                    public AssetClass findValueByNumber(int number) {
                        return AssetClass.forNumber(number);
                    }
                };


        private final int value;

        private AssetClass(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:live.bunch.model.v1.EditorComponent.AssetClass)
    }

    public static final int EDITOR_COMPONENT_ID_FIELD_NUMBER = 1;
    private EditorComponentId editorComponentId_;

    /**
     * <code>.live.bunch.model.v1.EditorComponentId editor_component_id = 1;</code>
     */
    public EditorComponentId getEditorComponentId() {
        return editorComponentId_ == null ? EditorComponentId.getDefaultInstance() : editorComponentId_;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;

    /**
     * <code>.live.bunch.model.v1.ComponentType type = 2;</code>
     */
    public ComponentType getType() {
        ComponentType result = ComponentType.forNumber(type_);
        return result == null ? ComponentType.UNRECOGNIZED : result;
    }

    public static final int MODEL_ID_FIELD_NUMBER = 3;
    private AssetId modelId_;

    /**
     * <code>.live.bunch.model.v1.AssetId model_id = 3;</code>
     */
    public boolean hasModelId() {
        return modelId_ != null;
    }

    /**
     * <code>.live.bunch.model.v1.AssetId model_id = 3;</code>
     */
    public AssetId getModelId() {
        return modelId_ == null ? AssetId.getDefaultInstance() : modelId_;
    }

    public static final int EDITOR_COLORS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<EditorColor> editorColors_;

    /**
     * <code>repeated .live.bunch.model.v1.EditorColor editor_colors = 4;</code>
     */
    public List<EditorColor> getEditorColorsList() {
        return editorColors_;
    }

    public static final int EDITOR_SCALARS_FIELD_NUMBER = 5;
    private Internal.ProtobufList<EditorScalar> editorScalars_;

    /**
     * <code>repeated .live.bunch.model.v1.EditorScalar editor_scalars = 5;</code>
     */
    public List<EditorScalar> getEditorScalarsList() {
        return editorScalars_;
    }

    public static final int ICON_FIELD_NUMBER = 6;
    private EditorComponentIcon icon_;

    /**
     * <code>.live.bunch.model.v1.EditorComponentIcon icon = 6;</code>
     */
    public boolean hasIcon() {
        return icon_ != null;
    }

    /**
     * <code>.live.bunch.model.v1.EditorComponentIcon icon = 6;</code>
     */
    public EditorComponentIcon getIcon() {
        return icon_ == null ? EditorComponentIcon.getDefaultInstance() : icon_;
    }

    public static final int SHUFFLE_GROUPS_FIELD_NUMBER = 7;
    private Internal.IntList shuffleGroups_;
    private int shuffleGroupsMemoizedSerializedSize;

    /**
     * <code>repeated .live.bunch.model.v1.ShuffleGroup shuffle_groups = 7;</code>
     */
    public List<ShuffleGroup> getShuffleGroupsList() {
        return new Internal.ListAdapter<Integer, ShuffleGroup>(shuffleGroups_, shuffleGroups_converter_);
    }

    private static final Internal.ListAdapter.Converter<
            Integer, ShuffleGroup> shuffleGroups_converter_ =
            new Internal.ListAdapter.Converter<Integer, ShuffleGroup>() {
                @Override
                public ShuffleGroup convert(Integer from) {
                    ShuffleGroup result = ShuffleGroup.forNumber(from);
                    return result == null ? ShuffleGroup.UNRECOGNIZED : result;
                }
            };

    public static final int ASSET_CLASS_FIELD_NUMBER = 8;
    private int assetClass_;

    /**
     * <code>.live.bunch.model.v1.EditorComponent.AssetClass asset_class = 8;</code>
     */
    public AssetClass getAssetClass() {
        AssetClass result = AssetClass.forNumber(assetClass_);
        return result == null ? AssetClass.UNRECOGNIZED : result;
    }

    public static final int NAME_FIELD_NUMBER = 9;
    private EditorComponentName name_;

    /**
     * <code>.live.bunch.model.v1.EditorComponentName name = 9;</code>
     */
    public boolean hasName() {
        return name_ != null;
    }

    /**
     * <code>.live.bunch.model.v1.EditorComponentName name = 9;</code>
     */
    public EditorComponentName getName() {
        return name_ == null ? EditorComponentName.getDefaultInstance() : name_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EditorComponent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "editorComponentId_",
                        "type_",
                        "modelId_",
                        "editorColors_",
                        EditorColor.class,
                        "editorScalars_",
                        EditorScalar.class,
                        "icon_",
                        "shuffleGroups_",
                        "assetClass_",
                        "name_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0003\u0000\u0001\t\u0002"
                                + "\f\u0003\t\u0004\u001b\u0005\u001b\u0006\t\u0007,\b\f\t\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EditorComponent> parser = PARSER;
                if (parser == null) {
                    synchronized (EditorComponent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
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

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.EditorComponent)
    private static final EditorComponent DEFAULT_INSTANCE;

    static {
        EditorComponent defaultInstance = new EditorComponent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                EditorComponent.class, defaultInstance);
    }

    public static EditorComponent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<EditorComponent> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.EditorComponent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    EditorComponent, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.EditorComponent)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.EditorComponent)
    }

}
