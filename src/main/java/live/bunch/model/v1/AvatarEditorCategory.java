package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class AvatarEditorCategory extends GeneratedMessageLite<AvatarEditorCategory, AvatarEditorCategory.Builder> implements MessageLiteOrBuilder{
    private AvatarEditorCategory() {
    }

    private static final AvatarEditorCategory DEFAULT_INSTANCE = new AvatarEditorCategory();

    static {
        GeneratedMessageLite.registerDefaultInstance(AvatarEditorCategory.class, DEFAULT_INSTANCE);
    }

    private int type_;

    private Internal.ProtobufList<EditorComponent> editorComponents_ = emptyProtobufList();

    public static final int TYPE_FIELD_NUMBER = 1;


    public ComponentType getType() {
        ComponentType result = ComponentType.forNumber(type_);
        return result == null ? ComponentType.UNRECOGNIZED : result;
    }


    public static final int EDITOR_COMPONENTS_FIELD_NUMBER = 2;


    public List<EditorComponent> getEditorComponentsList() {
        return editorComponents_;
    }


    public static AvatarEditorCategory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AvatarEditorCategory> PARSER;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AvatarEditorCategory();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "type_",
                        "editorComponents_",
                        EditorComponent.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001" +
                                "\f\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AvatarEditorCategory> tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (AvatarEditorCategory.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AvatarEditorCategory, Builder> implements MessageLiteOrBuilder{
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
