package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Protobuf type {@code live.bunch.model.v1.EditorColor}
 */
public final class EditorColor extends
        GeneratedMessageLite<EditorColor, EditorColor.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.EditorColor)
        MessageLiteOrBuilder {
    private EditorColor() {
        colorPalette_ = emptyProtobufList();
    }

    public static final int KEY_FIELD_NUMBER = 1;
    private ColorKey key_;

    /**
     * <code>.live.bunch.model.v1.ColorKey key = 1;</code>
     */
    public ColorKey getKey() {
        return key_ == null ? ColorKey.getDefaultInstance() : key_;
    }

    public static final int COLOR_PALETTE_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ColorRGBA> colorPalette_;

    /**
     * <code>repeated .live.bunch.model.v1.ColorRGBA color_palette = 2;</code>
     */
    public List<ColorRGBA> getColorPaletteList() {
        return colorPalette_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EditorColor();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "key_",
                        "colorPalette_",
                        ColorRGBA.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EditorColor> parser = PARSER;
                if (parser == null) {
                    synchronized (EditorColor.class) {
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

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.EditorColor)
    private static final EditorColor DEFAULT_INSTANCE;

    static {
        EditorColor defaultInstance = new EditorColor();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                EditorColor.class, defaultInstance);
    }

    private static volatile Parser<EditorColor> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.EditorColor}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    EditorColor, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.EditorColor)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.EditorColor)
    }

}
