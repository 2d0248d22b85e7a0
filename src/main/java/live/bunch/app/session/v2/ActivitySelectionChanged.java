package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.GameKey;
import live.bunch.model.v1.PartyId;
import live.bunch.model.v1.PhotoboothSelection;
import live.bunch.model.v1.YouTubeVideoId;

public final class ActivitySelectionChanged extends GeneratedMessageLite<ActivitySelectionChanged, ActivitySelectionChanged.Builder> implements MessageLiteOrBuilder {
    public static final int GAME_KEY_FIELD_NUMBER = 2;
    public static final int PARTY_ID_FIELD_NUMBER = 1;
    public static final int PHOTOBOOTH_SELECTION_FIELD_NUMBER = 7;
    public static final int PREVIOUS_GAME_KEY_FIELD_NUMBER = 4;
    public static final int PREVIOUS_PHOTOBOOTH_SELECTION_FIELD_NUMBER = 8;
    public static final int PREVIOUS_YOUTUBE_VIDEO_ID_FIELD_NUMBER = 5;
    public static final int SELECTION_CHANGED_BY_FIELD_NUMBER = 6;
    public static final int YOUTUBE_VIDEO_ID_FIELD_NUMBER = 3;
    private static final ActivitySelectionChanged DEFAULT_INSTANCE = new ActivitySelectionChanged();
    private static volatile Parser<ActivitySelectionChanged> PARSER;
    private int activityIdCase_ = 0;
    private Object activityId_;
    private PartyId partyId_;
    private int previousActivityIdCase_ = 0;
    private Object previousActivityId_;
    private AccountId selectionChangedBy_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ActivitySelectionChanged.class, DEFAULT_INSTANCE);
    }

    private ActivitySelectionChanged() {
    }

    public enum ActivityIdCase {
        GAME_KEY(2),
        YOUTUBE_VIDEO_ID(3),
        PHOTOBOOTH_SELECTION(7),
        ACTIVITYID_NOT_SET(0);
        
        private final int value;

        private ActivityIdCase(int value2) {
            this.value = value2;
        }

        public static ActivityIdCase forNumber(int value2) {
            if (value2 == 0) {
                return ACTIVITYID_NOT_SET;
            }
            if (value2 == 2) {
                return GAME_KEY;
            }
            if (value2 == 3) {
                return YOUTUBE_VIDEO_ID;
            }
            if (value2 != 7) {
                return null;
            }
            return PHOTOBOOTH_SELECTION;
        }
    }

    public ActivityIdCase getActivityIdCase() {
        return ActivityIdCase.forNumber(this.activityIdCase_);
    }

    public enum PreviousActivityIdCase {
        PREVIOUS_GAME_KEY(4),
        PREVIOUS_YOUTUBE_VIDEO_ID(5),
        PREVIOUS_PHOTOBOOTH_SELECTION(8),
        PREVIOUSACTIVITYID_NOT_SET(0);
        
        private final int value;

        private PreviousActivityIdCase(int value2) {
            this.value = value2;
        }

        public static PreviousActivityIdCase forNumber(int value2) {
            if (value2 == 0) {
                return PREVIOUSACTIVITYID_NOT_SET;
            }
            if (value2 == 4) {
                return PREVIOUS_GAME_KEY;
            }
            if (value2 == 5) {
                return PREVIOUS_YOUTUBE_VIDEO_ID;
            }
            if (value2 != 8) {
                return null;
            }
            return PREVIOUS_PHOTOBOOTH_SELECTION;
        }
    }

    public PreviousActivityIdCase getPreviousActivityIdCase() {
        return PreviousActivityIdCase.forNumber(this.previousActivityIdCase_);
    }

    public PartyId getPartyId() {
        PartyId partyId = this.partyId_;
        return partyId == null ? PartyId.getDefaultInstance() : partyId;
    }

    public GameKey getGameKey() {
        if (this.activityIdCase_ == 2) {
            return (GameKey) this.activityId_;
        }
        return GameKey.getDefaultInstance();
    }

    public YouTubeVideoId getYoutubeVideoId() {
        if (this.activityIdCase_ == 3) {
            return (YouTubeVideoId) this.activityId_;
        }
        return YouTubeVideoId.getDefaultInstance();
    }

    public GameKey getPreviousGameKey() {
        if (this.previousActivityIdCase_ == 4) {
            return (GameKey) this.previousActivityId_;
        }
        return GameKey.getDefaultInstance();
    }

    public YouTubeVideoId getPreviousYoutubeVideoId() {
        if (this.previousActivityIdCase_ == 5) {
            return (YouTubeVideoId) this.previousActivityId_;
        }
        return YouTubeVideoId.getDefaultInstance();
    }

    public AccountId getSelectionChangedBy() {
        AccountId accountId = this.selectionChangedBy_;
        return accountId == null ? AccountId.getDefaultInstance() : accountId;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ActivitySelectionChanged, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ActivitySelectionChanged.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ActivitySelectionChanged();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0002\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002<\u0000\u0003<\u0000\u0004<\u0001\u0005<\u0001\u0006\t\u0007<\u0000\b<\u0001", new Object[]{"activityId_", "activityIdCase_", "previousActivityId_", "previousActivityIdCase_", "partyId_", GameKey.class, YouTubeVideoId.class, GameKey.class, YouTubeVideoId.class, "selectionChangedBy_", PhotoboothSelection.class, PhotoboothSelection.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ActivitySelectionChanged> parser = PARSER;
                if (parser == null) {
                    synchronized (ActivitySelectionChanged.class) {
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

    public static ActivitySelectionChanged getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
