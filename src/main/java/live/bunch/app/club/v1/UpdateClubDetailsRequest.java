package live.bunch.app.club.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.ClubIcon;
import live.bunch.model.v1.ClubId;
import live.bunch.model.v1.ClubName;

/**
 * <pre>
 * UpdateClubDetailsRequest represents a request object for patching details for
 * a club whose club_id is present in request.
 * </pre>
 */
public  final class UpdateClubDetailsRequest extends
        com.google.protobuf.GeneratedMessageLite<
                UpdateClubDetailsRequest, UpdateClubDetailsRequest.Builder> implements
        MessageLiteOrBuilder {
    private UpdateClubDetailsRequest() {
    }

    // description and clear_description share descriptionKind_; the case holds the field number of the one set
    private int descriptionKindCase_ = 0;
    private java.lang.Object descriptionKind_;

    public static final int CLUB_ID_FIELD_NUMBER = 2;
    private ClubId clubId_;
    /**
     * <pre>
     * Unique identifier identifying the club to update.
     * </pre>
     */
    private void setClubId(live.bunch.model.v1.ClubId value) {
        value.getClass();
        clubId_ = value;
    }


    public static final int NAME_FIELD_NUMBER = 3;
    private ClubName name_;
    /**
     * <pre>
     * New name of the club.
     * </pre>
     */
    public live.bunch.model.v1.ClubName getName() {
        return name_ == null ? live.bunch.model.v1.ClubName.getDefaultInstance() : name_;
    }

    public live.bunch.model.v1.ClubDescription getDescription() {
        return descriptionKindCase_ == 4
                ? (live.bunch.model.v1.ClubDescription) descriptionKind_
                : live.bunch.model.v1.ClubDescription.getDefaultInstance();
    }

    public boolean getClearDescription() {
        return descriptionKindCase_ == 5 && (Boolean) descriptionKind_;
    }

    public live.bunch.model.v1.ClubIcon getIcon() {
        return icon_ == null ? live.bunch.model.v1.ClubIcon.getDefaultInstance() : icon_;
    }

    private void setName(live.bunch.model.v1.ClubName value) {
        value.getClass();
        name_ = value;
    }


    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    /**
     * <pre>
     * New description of the club.
     * </pre>
     */
    private void setDescription(live.bunch.model.v1.ClubDescription value) {
        value.getClass();
        descriptionKind_ = value;
        descriptionKindCase_ = 4;
    }


    public static final int CLEAR_DESCRIPTION_FIELD_NUMBER = 5;
    /**
     * <pre>
     * Sets clear_description; this replaces any description that was set.
     * </pre>
     */
    private void setClearDescription(boolean value) {
        descriptionKindCase_ = 5;
        descriptionKind_ = value;
    }



    public static final int ICON_FIELD_NUMBER = 6;
    private ClubIcon icon_;
    /**
     * <pre>
     * New club icon image.
     * </pre>
     */
    private void setIcon(live.bunch.model.v1.ClubIcon value) {
        value.getClass();
        icon_ = value;
    }



    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * <pre>
     * UpdateClubDetailsRequest represents a request object for patching details for
     * a club whose club_id is present in request.
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    live.bunch.app.club.v1.UpdateClubDetailsRequest, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.club.v1.UpdateClubDetailsRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Unique identifier identifying the club to update.
         * </pre>
         */
        public Builder setClubId(live.bunch.model.v1.ClubId value) {
            copyOnWrite();
            instance.setClubId(value);
            return this;
        }

        /**
         * <pre>
         * New name of the club.
         * </pre>
         */
        public live.bunch.model.v1.ClubName getName() {
            return instance.getName();
        }

        public live.bunch.model.v1.ClubDescription getDescription() {
            return instance.getDescription();
        }

        public boolean getClearDescription() {
            return instance.getClearDescription();
        }

        public live.bunch.model.v1.ClubIcon getIcon() {
            return instance.getIcon();
        }

        public Builder setName(live.bunch.model.v1.ClubName value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * <pre>
         * New description of the club.
         * </pre>
         */
        public Builder setDescription(live.bunch.model.v1.ClubDescription value) {
            copyOnWrite();
            instance.setDescription(value);
            return this;
        }

        /**
         * <pre>
         * Sets clear_description; this replaces any description that was set.
         * </pre>
         */
        public Builder setClearDescription(boolean value) {
            copyOnWrite();
            instance.setClearDescription(value);
            return this;
        }

        /**
         * <pre>
         * New club icon image.
         * </pre>
         */
        public Builder setIcon(live.bunch.model.v1.ClubIcon value) {
            copyOnWrite();
            instance.setIcon(value);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new live.bunch.app.club.v1.UpdateClubDetailsRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "descriptionKind_",
                        "descriptionKindCase_",
                        "clubId_",
                        "name_",
                        live.bunch.model.v1.ClubDescription.class,
                        "icon_",
                };
                java.lang.String info =
                        "\u0000\u0005\u0001\u0000\u0002\u0006\u0005\u0000\u0000\u0000\u0002\t\u0003\t" +
                                "\u0004<\u0000\u0005:\u0000\u0006\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<live.bunch.app.club.v1.UpdateClubDetailsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (live.bunch.app.club.v1.UpdateClubDetailsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<live.bunch.app.club.v1.UpdateClubDetailsRequest>(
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


    private static final live.bunch.app.club.v1.UpdateClubDetailsRequest DEFAULT_INSTANCE;
    static {
        UpdateClubDetailsRequest defaultInstance = new UpdateClubDetailsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UpdateClubDetailsRequest.class, defaultInstance);
    }

    public static live.bunch.app.club.v1.UpdateClubDetailsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UpdateClubDetailsRequest> PARSER;

}
