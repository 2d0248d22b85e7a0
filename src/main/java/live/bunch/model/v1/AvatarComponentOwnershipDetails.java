package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AvatarComponentOwnershipDetails extends GeneratedMessageLite<AvatarComponentOwnershipDetails,
AvatarComponentOwnershipDetails.Builder> implements MessageLiteOrBuilder{
    private AvatarComponentOwnershipDetails() {
    }

    private static final AvatarComponentOwnershipDetails DEFAULT_INSTANCE = new AvatarComponentOwnershipDetails();

    static {
        GeneratedMessageLite.registerDefaultInstance(AvatarComponentOwnershipDetails.class, DEFAULT_INSTANCE);
    }

    private EditorComponent editorComponent_;

    public static final int EDITOR_COMPONENT_FIELD_NUMBER = 1;

    public EditorComponent getEditorComponent() {
        EditorComponent retValue = this.editorComponent_;
        return retValue == null ? EditorComponent.getDefaultInstance() : retValue;
    }

    private static volatile Parser<AvatarComponentOwnershipDetails> PARSER;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AvatarComponentOwnershipDetails();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "editorComponent_"
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001" +
                                "\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AvatarComponentOwnershipDetails> tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (AvatarComponentOwnershipDetails.class) {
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<AvatarComponentOwnershipDetails, Builder>
            implements MessageLiteOrBuilder{
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
