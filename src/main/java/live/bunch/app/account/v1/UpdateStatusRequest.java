package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.EmoteId;
import live.bunch.model.v1.FullBodyPicture;
import live.bunch.model.v1.PoseId;

public final class UpdateStatusRequest
        extends GeneratedMessageLite<UpdateStatusRequest, UpdateStatusRequest.Builder>
        implements MessageLiteOrBuilder {
    public static final int MESSAGE_FIELD_NUMBER = 1;
    public static final int EMOTE_FIELD_NUMBER = 2;
    public static final int POSE_FIELD_NUMBER = 3;
    public static final int PICTURE_FIELD_NUMBER = 4;
    private static final UpdateStatusRequest DEFAULT_INSTANCE;
    private static volatile Parser<UpdateStatusRequest> PARSER;
    private String message_;
    private EmoteId emote_;
    private PoseId pose_;
    private FullBodyPicture picture_;

    private UpdateStatusRequest() {
        this.message_ = "";
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateStatusRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "message_",
                        "emote_",
                        "pose_",
                        "picture_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000" +
                                "\u0001" + "\u0208" + "\u0002" + "\t" + "\u0003" + "\t" + "\u0004" + "\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateStatusRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateStatusRequest.class) {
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
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static UpdateStatusRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UpdateStatusRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        UpdateStatusRequest defaultInstance = new UpdateStatusRequest();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(UpdateStatusRequest.class, defaultInstance);
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<UpdateStatusRequest, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

        public Builder setEmote(EmoteId value) {
            copyOnWrite();
            instance.setEmote(value);
            return this;
        }

        public Builder setPose(PoseId value) {
            copyOnWrite();
            instance.setPose(value);
            return this;
        }

        public Builder setPicture(FullBodyPicture value) {
            copyOnWrite();
            instance.setPicture(value);
            return this;
        }

    }

    private void setMessage(String value) {
        value.getClass();
        message_ = value;
    }

    private void setEmote(EmoteId value) {
        value.getClass();
        emote_ = value;
    }

    private void setPose(PoseId value) {
        value.getClass();
        pose_ = value;
    }

    private void setPicture(FullBodyPicture value) {
        value.getClass();
        picture_ = value;
    }

}
