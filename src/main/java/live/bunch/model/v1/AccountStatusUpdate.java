package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class AccountStatusUpdate extends GeneratedMessageLite<AccountStatusUpdate, AccountStatusUpdate.Builder> implements MessageLiteOrBuilder {
    public static final int AVATAR_PICTURE_FIELD_NUMBER = 5;
    public static final int EMOTE_FIELD_NUMBER = 2;
    public static final int EXPIRES_AT_FIELD_NUMBER = 4;
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private static volatile Parser<AccountStatusUpdate> PARSER;
    public static final int POSE_FIELD_NUMBER = 3;
    private static final AccountStatusUpdate DEFAULT_INSTANCE = new AccountStatusUpdate();
    private FullBodyPictureUrl avatarPicture_;
    private EmoteId emote_;
    private Timestamp expiresAt_;
    private String message_ = "";
    private PoseId pose_;

    static {
        GeneratedMessageLite.registerDefaultInstance(AccountStatusUpdate.class, DEFAULT_INSTANCE);
    }

    private AccountStatusUpdate() {
    }

    public String getMessage() {
        return this.message_;
    }

    public EmoteId getEmote() {
        EmoteId emoteId = this.emote_;
        return emoteId == null ? EmoteId.getDefaultInstance() : emoteId;
    }

    public PoseId getPose() {
        PoseId poseId = this.pose_;
        return poseId == null ? PoseId.getDefaultInstance() : poseId;
    }

    public Timestamp getExpiresAt() {
        Timestamp timestamp = this.expiresAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public FullBodyPictureUrl getAvatarPicture() {
        FullBodyPictureUrl fullBodyPictureUrl = this.avatarPicture_;
        return fullBodyPictureUrl == null ? FullBodyPictureUrl.getDefaultInstance() : fullBodyPictureUrl;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccountStatusUpdate();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002\t\u0003\t\u0004\t\u0005\t", new Object[]{"message_", "emote_", "pose_", "expiresAt_", "avatarPicture_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AccountStatusUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountStatusUpdate.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AccountStatusUpdate, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AccountStatusUpdate.DEFAULT_INSTANCE);
        }
    }

    public static AccountStatusUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
