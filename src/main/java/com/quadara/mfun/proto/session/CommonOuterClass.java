/*
 * Defines protocol-buffers message classes for one schema: a Common envelope holding an optional
 * SessionInfo (uid, country code, mobile, ts, nonce, signature) and an optional MobileInfo (OS,
 * app, device, language, city and coordinate details), plus an ErrCode enum with seven named codes
 * and an UNRECOGNIZED sentinel. Each message is read by a private stream constructor that loops
 * over wire tags and is reached through the class's static PARSER. It is written back by writeTo,
 * with getSerializedSize giving the byte count, and both omit zero and empty values. Outside
 * parsing, field values are assembled in a nested Builder and copied into a new instance by
 * buildPartial. The static block at the end builds the file descriptor from its serialized form
 * and derives per-message descriptors and reflection accessor tables, which the getDescriptor and
 * internalGetFieldAccessorTable methods hand out.
 */
package com.quadara.mfun.proto.session;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class CommonOuterClass {
    /**
     * Private so the holder is never instantiated; everything it provides is static or nested.
     */
    private CommonOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // Widens the full registry to its lite supertype so both overloads share the one body
        // below.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code com.quadara.mfun.proto.session.ErrCode}
     */
    public enum ErrCode
            implements ProtocolMessageEnum {
        /**
         * <code>SUCC = 0;</code>
         */
        SUCC(0),
        BACKEND_TIMEOUT(1),
        SERVER_ERROR(2),
        APP_ID_NOT_EXIST(3),
        APP_KEY_NOT_MATCH(4),
        SESSION_VERIFY_FAILED(5),
        SESSION_EXPIRE(6),
        /**
         * Sentinel for numbers this enum does not declare; valueOf(EnumValueDescriptor) returns it
         * for a descriptor with index -1, and getNumber throws on it so -1 is never handed out as
         * a real code.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>SUCC = 0;</code>
         */
        public static final int SUCC_VALUE = 0;
        /**
         * The _VALUE constants repeat each constant's number as compile-time ints, so they can be
         * used as switch case labels, which a call to getNumber() cannot.
         */
        public static final int BACKEND_TIMEOUT_VALUE = 1;
        public static final int SERVER_ERROR_VALUE = 2;
        public static final int APP_ID_NOT_EXIST_VALUE = 3;
        public static final int APP_KEY_NOT_MATCH_VALUE = 4;
        public static final int SESSION_VERIFY_FAILED_VALUE = 5;
        public static final int SESSION_EXPIRE_VALUE = 6;
        /**
         * Cached copy of values(), indexed by descriptor position in valueOf(EnumValueDescriptor);
         * calling values() there would allocate a fresh array each time. Indexing it that way
         * assumes the enum's declaration order matches the order of values in the descriptor.
         */
        private static final ErrCode[] VALUES = values();
        /**
         * Adapter exposing forNumber through the library's EnumLiteMap interface, so code that
         * handles any enum type generically can map wire numbers back to constants; numbers not
         * declared here yield null.
         */
        private static final Internal.EnumLiteMap<ErrCode>
                internalValueMap =
                new Internal.EnumLiteMap<ErrCode>() {
                    public ErrCode findValueByNumber(int number) {
                        return ErrCode.forNumber(number);
                    }
                };

        /**
         * Wire number passed at construction; it is -1 only for UNRECOGNIZED.
         */
        private final int value;

        private ErrCode(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ErrCode valueOf(int value) {
            // Kept for older callers and behaves exactly like forNumber, including returning null
            // for undeclared numbers.
            return forNumber(value);
        }

        public static ErrCode forNumber(int value) {
            // Maps a wire number to its constant, e.g. 4 gives APP_KEY_NOT_MATCH and 6 gives
            // SESSION_EXPIRE; any number outside 0 to 6, including -1, falls to the default branch
            // and gives null rather than UNRECOGNIZED, so callers must check for null.
            switch (value) {
                case 0:
                    return SUCC;
                case 1:
                    return BACKEND_TIMEOUT;
                case 2:
                    return SERVER_ERROR;
                case 3:
                    return APP_ID_NOT_EXIST;
                case 4:
                    return APP_KEY_NOT_MATCH;
                case 5:
                    return SESSION_VERIFY_FAILED;
                case 6:
                    return SESSION_EXPIRE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ErrCode>
        internalGetValueMap() {
            // Returns the one shared adapter instead of creating a new one per call.
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Takes enum type 0 of the file descriptor; calling CommonOuterClass.getDescriptor()
            // forces the outer class's static block to have run, so the descriptor is built before
            // this lookup.
            return CommonOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        public static ErrCode valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Rejects value descriptors from any other enum type, since their indices would point
            // at unrelated constants in VALUES.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 marks a value descriptor outside the declared list, which maps to the
            // UNRECOGNIZED sentinel.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Otherwise the descriptor's position selects the constant directly, e.g. index 2
            // gives SERVER_ERROR.
            return VALUES[desc.getIndex()];
        }

        public final int getNumber() {
            // UNRECOGNIZED carries no real wire number; throwing here keeps -1 from being
            // serialized as though it were a valid code.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Uses the constant's declaration position as the index into the descriptor's value
            // list.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
    }

    /**
     * Read-only view shared by Common and Common.Builder, so code can inspect either one without
     * caring whether the message has been built yet.
     */
    public interface CommonOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
         */
        boolean hasSession();

        /**
         * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
         */
        SessionInfo getSession();

        /**
         * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
         */
        SessionInfoOrBuilder getSessionOrBuilder();

        /**
         * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
         */
        boolean hasMobile();

        /**
         * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
         */
        MobileInfo getMobile();

        /**
         * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
         */
        MobileInfoOrBuilder getMobileOrBuilder();
    }

    /**
     * Protobuf type {@code com.quadara.mfun.proto.session.Common}
     */
    public static final class Common extends
            GeneratedMessageV3 implements
            CommonOrBuilder {
        /**
         * Field numbers of the two sub-messages; they match the wire tags used when parsing (field
         * 1 gives tag 10, field 2 gives tag 18) and are mixed into hashCode.
         */
        public static final int SESSION_FIELD_NUMBER = 1;
        public static final int MOBILE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message returned by getDefaultInstance; toBuilder, newBuilder and
         * Builder.mergeFrom compare against it by identity to skip needless copying.
         */
        private static final Common DEFAULT_INSTANCE;
        /**
         * Parser behind every static parseFrom overload and Builder.mergeFrom; it simply calls the
         * private stream constructor, which does the actual tag loop.
         */
        private static final Parser<Common>
                PARSER = new AbstractParser<Common>() {
            public Common parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Common(input, extensionRegistry);
            }
        };

        static {
            // Built in a static block after PARSER is assigned, with the no-argument constructor,
            // so both sub-messages stay null and the instance reads as fully empty.
            DEFAULT_INSTANCE = new Common();
        }

        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized, and 0
         * is read as not initialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Null means the session field is absent; hasSession tests exactly this, while getSession
         * substitutes SessionInfo's default instance so readers never see null.
         */
        private SessionInfo session_;
        /**
         * Same presence rule as session_, applied to the mobile sub-message.
         */
        private MobileInfo mobile_;

        // Use Common.newBuilder() to construct.
        private Common(GeneratedMessageV3.Builder<?> builder) {
            // Used only by Builder.buildPartial, which then assigns session_ and mobile_ directly
            // on the new instance after this constructor returns.
            super(builder);
        }

        // Use Common.getDefaultInstance().
        private Common() {
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private Common(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the empty state so any field missing from the input stays null and reads
            // as absent.
            this();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input; otherwise the tag packs the field
                    // number and wire type as (fieldNumber << 3) | wireType.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = (1 << 3) | 2: field 1, session, as a length-delimited
                        // sub-message.
                        case 10: {
                            SessionInfo.Builder subBuilder = null;
                            // A second occurrence of field 1 is merged into the first rather than
                            // replacing it: if the first carried uid 5 and the second only country
                            // code "x", the result holds both, while a nonzero uid in the second
                            // copy would win.
                            if (session_ != null) {
                                subBuilder = session_.toBuilder();
                            }
                            // Reads the length prefix and then the nested SessionInfo with its own
                            // parser, passing the same extension registry down.
                            session_ = input.readMessage(SessionInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(session_);
                                session_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tag 18 = (2 << 3) | 2: field 2, mobile, read and merged on repeat
                        // exactly like session above.
                        case 18: {
                            MobileInfo.Builder subBuilder = null;
                            if (mobile_ != null) {
                                subBuilder = mobile_.toBuilder();
                            }
                            mobile_ = input.readMessage(MobileInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(mobile_);
                                mobile_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        default: {
                            // Unknown tags are skipped according to their wire type; skipField
                            // returns false on an end-group tag, which ends the loop just as tag 0
                            // does.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so callers such as
                // Builder.mergeFrom can still recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped so the constructor only throws
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed, before the instance escapes either as
                // a result or inside an exception.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the descriptor set up in CommonOuterClass's static block, message type 0 of
            // the file.
            return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_Common_descriptor;
        }

        public static Parser<Common> parser() {
            return PARSER;
        }

        public static Common getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Common parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            // The byte-array and ByteString overloads all go through PARSER, which throws
            // InvalidProtocolBufferException on malformed or truncated data.
            return PARSER.parseFrom(data);
        }

        public static Common parseFrom(ByteString data,
                                       ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Common parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Common parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Common parseFrom(InputStream input)
                throws IOException {
            // The stream overloads use parseWithIOException so a plain I/O failure of the stream
            // surfaces as IOException instead of being wrapped as a parse error.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Common parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Common parseDelimitedFrom(InputStream input)
                throws IOException {
            // The delimited form first reads a varint length prefix, so several messages can be
            // read one after another from one stream; it returns null when the stream is already
            // at its end.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Common parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Common parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Common parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Common.Builder newBuilder() {
            // DEFAULT_INSTANCE.toBuilder() takes its identity branch, so this yields a fresh empty
            // Builder without any merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Common.Builder newBuilder(Common prototype) {
            // Copies the prototype's present sub-messages into a fresh builder; a default
            // prototype leaves the builder empty because mergeFrom returns early for it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected Common.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // Creates a builder bound to a parent builder, so edits made through it are reported
            // to that parent via onChanged.
            Common.Builder builder = new Common.Builder(parent);
            return builder;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds reflection accessors on first use; the names registered in the static block
            // ("Session", "Mobile") must match this class's getter and has-method names, so
            // renaming one breaks reflective access.
            return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_Common_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Common.class, Common.Builder.class);
        }

        /**
         * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
         */
        public boolean hasSession() {
            // Presence is tracked by the nullness of session_, so an explicitly set but empty
            // SessionInfo still counts as present.
            return session_ != null;
        }

        /**
         * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
         */
        public SessionInfo getSession() {
            // Never returns null; an absent field reads as the shared empty SessionInfo, so
            // callers need hasSession to tell absent from empty.
            return session_ == null ? SessionInfo.getDefaultInstance() : session_;
        }

        /**
         * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
         */
        public SessionInfoOrBuilder getSessionOrBuilder() {
            // On a built message the value itself serves as its read-only view.
            return getSession();
        }

        /**
         * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
         */
        public boolean hasMobile() {
            // Same nullness rule as hasSession, applied to mobile_.
            return mobile_ != null;
        }

        /**
         * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
         */
        public MobileInfo getMobile() {
            // Like getSession, returns the empty default rather than null when mobile is absent.
            return mobile_ == null ? MobileInfo.getDefaultInstance() : mobile_;
        }

        /**
         * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
         */
        public MobileInfoOrBuilder getMobileOrBuilder() {
            return getMobile();
        }

        public final boolean isInitialized() {
            // This message checks none of its fields, so the first call stores 1 and later calls
            // return the cached true at once.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only present sub-messages are written, in field-number order; each goes out as tag,
            // varint length and then the nested bytes.
            if (session_ != null) {
                output.writeMessage(1, getSession());
            }
            if (mobile_ != null) {
                output.writeMessage(2, getMobile());
            }
        }

        public int getSerializedSize() {
            // memoizedSize holds -1 until first computed; the size is then cached, since writeTo
            // of the enclosing message and length prefixes rely on it.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (session_ != null) {
                // computeMessageSize counts the tag byte, the varint length and the nested size: a
                // 20-byte SessionInfo as field 1 costs 1 + 1 + 20 = 22 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, getSession());
            }
            if (mobile_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getMobile());
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            // Identity shortcut before the field-by-field walk.
            if (obj == this) {
                return true;
            }
            // Objects of other types fall back to the superclass comparison.
            if (!(obj instanceof Common)) {
                return super.equals(obj);
            }
            Common other = (Common) obj;

            boolean result = true;
            // Presence must agree first, and values are compared only when present, so an absent
            // field equals an absent field while absent and set-but-empty do not.
            result = result && (hasSession() == other.hasSession());
            if (hasSession()) {
                result = result && getSession()
                        .equals(other.getSession());
            }
            result = result && (hasMobile() == other.hasMobile());
            if (hasMobile()) {
                result = result && getMobile()
                        .equals(other.getMobile());
            }
            return result;
        }

        public int hashCode() {
            // Zero means not yet computed, so a message whose hash happens to come out as 0
            // recomputes it on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Seeds with the descriptor's hash so equal field values in different message types
            // tend to hash differently; each present field then adds its number and its value,
            // multiplied by the primes 37 and 53 to spread the bits.
            hash = (19 * hash) + getDescriptorForType().hashCode();
            if (hasSession()) {
                hash = (37 * hash) + SESSION_FIELD_NUMBER;
                hash = (53 * hash) + getSession().hashCode();
            }
            if (hasMobile()) {
                hash = (37 * hash) + MOBILE_FIELD_NUMBER;
                hash = (53 * hash) + getMobile().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            // The default instance has nothing to copy, so a fresh builder is returned without a
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        public Common getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code com.quadara.mfun.proto.session.Common}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                CommonOrBuilder {
            /**
             * Holds the session value while no field builder exists; once getSessionFieldBuilder
             * creates sessionBuilder_, this is set to null and sessionBuilder_ owns the value, and
             * each accessor below branches on which of the two is active.
             */
            private SessionInfo session_ = null;
            /**
             * Created only on demand, by getSessionBuilder, to hand out a nested mutable
             * SessionInfo builder that stays linked to this one.
             */
            private SingleFieldBuilderV3<
                    SessionInfo, SessionInfo.Builder, SessionInfoOrBuilder> sessionBuilder_;
            /**
             * Same two-mode ownership as session_, paired with mobileBuilder_ for the mobile
             * field.
             */
            private MobileInfo mobile_ = null;
            private SingleFieldBuilderV3<
                    MobileInfo, MobileInfo.Builder, MobileInfoOrBuilder> mobileBuilder_;

            // Construct using com.quadara.mfun.proto.session.CommonOuterClass.Common.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                // The parent receives change notifications when this builder sits inside another
                // builder.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_Common_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_Common_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Common.class, Common.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                // Resets inherited state first, then drops both the plain value and any field
                // builder, so a nested builder handed out earlier no longer affects this builder.
                super.clear();
                if (sessionBuilder_ == null) {
                    session_ = null;
                } else {
                    session_ = null;
                    sessionBuilder_ = null;
                }
                if (mobileBuilder_ == null) {
                    mobile_ = null;
                } else {
                    mobile_ = null;
                    mobileBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_Common_descriptor;
            }

            public Common getDefaultInstanceForType() {
                return Common.getDefaultInstance();
            }

            public Common build() {
                // buildPartial does the assembling; build adds the initialization check, which
                // passes here because Common checks none of its fields.
                Common result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Common buildPartial() {
                // Creates the message, then copies each sub-message from whichever mode is active;
                // a field builder is built at this point, so later edits to it produce new
                // messages and do not reach this result.
                Common result = new Common(this);
                if (sessionBuilder_ == null) {
                    result.session_ = session_;
                } else {
                    result.session_ = sessionBuilder_.build();
                }
                if (mobileBuilder_ == null) {
                    result.mobile_ = mobile_;
                } else {
                    result.mobile_ = mobileBuilder_.build();
                }
                // Tells the base builder that a message has been produced from it, before the
                // result is returned.
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // These reflective setField, clearField, clearOneof and repeated-field overrides
                // only narrow the return type to Builder for chaining; the field lookup happens in
                // the base class through the accessor table.
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                // A Common goes through the typed merge below; any other Message is merged
                // reflectively, field by field, through its descriptors.
                if (other instanceof Common) {
                    return mergeFrom((Common) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Common other) {
                // Merging the default instance changes nothing, so it returns before any change
                // notification.
                if (other == Common.getDefaultInstance()) {
                    return this;
                }
                // Absent fields in other leave this builder's values alone; present ones are
                // merged into the current value through mergeSession and mergeMobile, not swapped
                // in.
                if (other.hasSession()) {
                    mergeSession(other.getSession());
                }
                if (other.hasMobile()) {
                    mergeMobile(other.getMobile());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                // The builder checks no fields, so it reports itself ready to build.
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole message first and merges it afterwards, so on failure the fields
                // read before the error are still merged from the exception's unfinished message.
                Common parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Common) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException if one caused the failure; the finally
                    // block below still merges the partial result before the exception leaves.
                    throw e.unwrapIOException();
                } finally {
                    // Guards the case where no partial message could be recovered from the
                    // exception.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
             */
            public boolean hasSession() {
                // True while a field builder exists even if nothing was set through it, so calling
                // getSessionBuilder alone makes the field present.
                return sessionBuilder_ != null || session_ != null;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
             */
            public SessionInfo getSession() {
                // Reads from whichever mode is active; with neither, an absent field reads as
                // SessionInfo's empty default.
                if (sessionBuilder_ == null) {
                    return session_ == null ? SessionInfo.getDefaultInstance() : session_;
                } else {
                    return sessionBuilder_.getMessage();
                }
            }

            /**
             * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
             */
            public Builder setSession(SessionInfo value) {
                // In plain mode a null value is rejected with NullPointerException before anything
                // changes; in field-builder mode the value is handed to the field builder instead.
                if (sessionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    session_ = value;
                    // onChanged tells the parent builder, if there is one, that this builder's
                    // content changed.
                    onChanged();
                } else {
                    sessionBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
             */
            public Builder setSession(
                    SessionInfo.Builder builderForValue) {
                if (sessionBuilder_ == null) {
                    // Builds the given builder immediately, so later edits to builderForValue do
                    // not reach this field.
                    session_ = builderForValue.build();
                    onChanged();
                } else {
                    sessionBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
             */
            public Builder mergeSession(SessionInfo value) {
                if (sessionBuilder_ == null) {
                    // With an existing value, value's nonzero and nonempty fields are merged into
                    // a copy of it: existing uid 5 and country "x" merged with uid 7 gives uid 7
                    // and country "x". Without one, value is adopted as it is.
                    if (session_ != null) {
                        session_ =
                                SessionInfo.newBuilder(session_).mergeFrom(value).buildPartial();
                    } else {
                        session_ = value;
                    }
                    onChanged();
                } else {
                    // In field-builder mode the merge happens inside the field builder, so the
                    // live nested builder sees the merged content.
                    sessionBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
             */
            public Builder clearSession() {
                // Drops the value in either mode; in field-builder mode the field builder is
                // discarded too, so a nested builder handed out earlier is detached.
                if (sessionBuilder_ == null) {
                    session_ = null;
                    onChanged();
                } else {
                    session_ = null;
                    sessionBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
             */
            public SessionInfo.Builder getSessionBuilder() {

                // Switches this field to field-builder mode; the returned builder is live, so
                // edits made to it show up in later getSession and buildPartial calls.
                onChanged();
                return getSessionFieldBuilder().getBuilder();
            }

            /**
             * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
             */
            public SessionInfoOrBuilder getSessionOrBuilder() {
                // In field-builder mode this returns the field builder's current view, which can
                // change as the nested builder is edited.
                if (sessionBuilder_ != null) {
                    return sessionBuilder_.getMessageOrBuilder();
                } else {
                    return session_ == null ?
                            SessionInfo.getDefaultInstance() : session_;
                }
            }

            /**
             * <code>.com.quadara.mfun.proto.session.SessionInfo session = 1;</code>
             */
            private SingleFieldBuilderV3<
                    SessionInfo, SessionInfo.Builder, SessionInfoOrBuilder>
            getSessionFieldBuilder() {
                // Created once, seeded with the current value or the empty default, and linked to
                // this builder as parent; session_ is then cleared so the field builder is the
                // single owner of the value.
                if (sessionBuilder_ == null) {
                    sessionBuilder_ = new SingleFieldBuilderV3<
                            SessionInfo, SessionInfo.Builder, SessionInfoOrBuilder>(
                            getSession(),
                            getParentForChildren(),
                            isClean());
                    session_ = null;
                }
                return sessionBuilder_;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
             */
            public boolean hasMobile() {
                // Same two-mode presence rule as hasSession, for mobile.
                return mobileBuilder_ != null || mobile_ != null;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
             */
            public MobileInfo getMobile() {
                // Reads from whichever mode is active, falling back to MobileInfo's empty default.
                if (mobileBuilder_ == null) {
                    return mobile_ == null ? MobileInfo.getDefaultInstance() : mobile_;
                } else {
                    return mobileBuilder_.getMessage();
                }
            }

            /**
             * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
             */
            public Builder setMobile(MobileInfo value) {
                // Null is rejected in plain mode; in field-builder mode the value goes to the
                // field builder.
                if (mobileBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    mobile_ = value;
                    onChanged();
                } else {
                    mobileBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
             */
            public Builder setMobile(
                    MobileInfo.Builder builderForValue) {
                if (mobileBuilder_ == null) {
                    // Snapshot of the given builder taken now; later edits to builderForValue are
                    // not seen.
                    mobile_ = builderForValue.build();
                    onChanged();
                } else {
                    mobileBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
             */
            public Builder mergeMobile(MobileInfo value) {
                if (mobileBuilder_ == null) {
                    // Existing value plus value's nonzero and nonempty fields, e.g. existing
                    // os_type 1 with city "a" merged with city "b" gives os_type 1 and city "b";
                    // with no existing value, value is adopted as it is.
                    if (mobile_ != null) {
                        mobile_ =
                                MobileInfo.newBuilder(mobile_).mergeFrom(value).buildPartial();
                    } else {
                        mobile_ = value;
                    }
                    onChanged();
                } else {
                    mobileBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
             */
            public Builder clearMobile() {
                // Clears the value in either mode and, in field-builder mode, detaches any nested
                // builder handed out earlier.
                if (mobileBuilder_ == null) {
                    mobile_ = null;
                    onChanged();
                } else {
                    mobile_ = null;
                    mobileBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
             */
            public MobileInfo.Builder getMobileBuilder() {

                // Switches mobile to field-builder mode and returns the live nested builder, so
                // hasMobile turns true from here on.
                onChanged();
                return getMobileFieldBuilder().getBuilder();
            }

            /**
             * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
             */
            public MobileInfoOrBuilder getMobileOrBuilder() {
                // Returns the field builder's current view in field-builder mode, otherwise the
                // stored value or the empty default.
                if (mobileBuilder_ != null) {
                    return mobileBuilder_.getMessageOrBuilder();
                } else {
                    return mobile_ == null ?
                            MobileInfo.getDefaultInstance() : mobile_;
                }
            }

            /**
             * <code>.com.quadara.mfun.proto.session.MobileInfo mobile = 2;</code>
             */
            private SingleFieldBuilderV3<
                    MobileInfo, MobileInfo.Builder, MobileInfoOrBuilder>
            getMobileFieldBuilder() {
                // Created once from the current value and linked to this builder as parent;
                // mobile_ is then nulled so only the field builder holds the value.
                if (mobileBuilder_ == null) {
                    mobileBuilder_ = new SingleFieldBuilderV3<
                            MobileInfo, MobileInfo.Builder, MobileInfoOrBuilder>(
                            getMobile(),
                            getParentForChildren(),
                            isClean());
                    mobile_ = null;
                }
                return mobileBuilder_;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

    }

    /**
     * Read view shared by SessionInfo and its Builder; each string field has a String getter and a
     * UTF-8 ByteString getter backed by the same stored object.
     */
    public interface SessionInfoOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>uint64 uid = 1;</code>
         */
        long getUid();

        /**
         * <code>string country_code = 2;</code>
         */
        String getCountryCode();

        /**
         * <code>string country_code = 2;</code>
         */
        ByteString
        getCountryCodeBytes();

        /**
         * <code>string mobile = 3;</code>
         */
        String getMobile();

        /**
         * <code>string mobile = 3;</code>
         */
        ByteString
        getMobileBytes();

        /**
         * <code>uint32 ts = 4;</code>
         */
        int getTs();

        /**
         * <code>uint32 nonce = 5;</code>
         */
        int getNonce();

        /**
         * <code>string signature = 6;</code>
         */
        String getSignature();

        /**
         * <code>string signature = 6;</code>
         */
        ByteString
        getSignatureBytes();
    }

    /**
     * Protobuf type {@code com.quadara.mfun.proto.session.SessionInfo}
     */
    public static final class SessionInfo extends
            GeneratedMessageV3 implements
            SessionInfoOrBuilder {
        /**
         * Field numbers 1 to 6, which also match the wire tags read in the stream constructor and
         * are mixed into hashCode in this order.
         */
        public static final int UID_FIELD_NUMBER = 1;
        public static final int COUNTRY_CODE_FIELD_NUMBER = 2;
        public static final int MOBILE_FIELD_NUMBER = 3;
        public static final int TS_FIELD_NUMBER = 4;
        public static final int NONCE_FIELD_NUMBER = 5;
        public static final int SIGNATURE_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty SessionInfo; Common.getSession returns it when session is absent, and
         * builders compare against it by identity.
         */
        private static final SessionInfo DEFAULT_INSTANCE;
        /**
         * Parser used by the static parseFrom overloads, Builder.mergeFrom and Common's stream
         * constructor for its field 1.
         */
        private static final Parser<SessionInfo>
                PARSER = new AbstractParser<SessionInfo>() {
            public SessionInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SessionInfo(input, extensionRegistry);
            }
        };

        static {
            // Made with the no-argument constructor, so every field holds its zero or empty
            // default.
            DEFAULT_INSTANCE = new SessionInfo();
        }

        /**
         * -1 means not yet computed, 1 means initialized, 0 is read as not initialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * uint64 held in a signed long: wire values of 2^63 and above read as negative here,
         * though they travel as the same 64 bits.
         */
        private long uid_;
        /**
         * Holds either a String or a ByteString; the getters convert on demand and store the
         * converted form back. volatile so the stored reference written by one thread is seen
         * whole by others.
         */
        private volatile Object countryCode_;
        private volatile Object mobile_;
        /**
         * uint32 held in a signed int: 4294967295 on the wire reads as -1 here.
         */
        private int ts_;
        /**
         * Also uint32 in an int, with the same negative reading for values above 2147483647.
         */
        private int nonce_;
        /**
         * Same String-or-ByteString storage as countryCode_.
         */
        private volatile Object signature_;

        // Use SessionInfo.newBuilder() to construct.
        private SessionInfo(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial, which assigns every field right after construction.
            super(builder);
        }

        // Use SessionInfo.getDefaultInstance().
        private SessionInfo() {
            // Zero and empty defaults; these are also the values writeTo omits and
            // Builder.mergeFrom ignores, so defaults never appear on the wire.
            uid_ = 0L;
            countryCode_ = "";
            mobile_ = "";
            ts_ = 0;
            nonce_ = 0;
            signature_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private SessionInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the defaults so fields absent from the input keep them.
            this();
            try {
                boolean done = false;
                while (!done) {
                    // Tag 0 means end of input; otherwise tag = (fieldNumber << 3) | wireType.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 = (1 << 3) | 0: uid as a varint.
                        case 8: {

                            // A repeated scalar field simply overwrites, so the last occurrence in
                            // the input wins.
                            uid_ = input.readUInt64();
                            break;
                        }
                        // Tag 18 = (2 << 3) | 2: country_code as a length-delimited string.
                        case 18: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with an exception, so
                            // the stored String always came from well-formed bytes.
                            String s = input.readStringRequireUtf8();

                            countryCode_ = s;
                            break;
                        }
                        // Tag 26 = (3 << 3) | 2: mobile string.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            mobile_ = s;
                            break;
                        }
                        // Tag 32 = (4 << 3) | 0: ts varint, cut to its low 32 bits by readUInt32.
                        case 32: {

                            ts_ = input.readUInt32();
                            break;
                        }
                        // Tag 40 = (5 << 3) | 0: nonce varint.
                        case 40: {

                            nonce_ = input.readUInt32();
                            break;
                        }
                        // Tag 50 = (6 << 3) | 2: signature string.
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            signature_ = s;
                            break;
                        }
                        default: {
                            // Unknown fields are skipped by wire type; skipField returns false on
                            // an end-group tag, which stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message for recovery by the caller, as in Common.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Message type 1 of the file descriptor, stored by the outer static block.
            return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_SessionInfo_descriptor;
        }

        public static Parser<SessionInfo> parser() {
            // Common's stream constructor reads field 1 through this parser.
            return PARSER;
        }

        public static SessionInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SessionInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException on malformed or truncated input.
            return PARSER.parseFrom(data);
        }

        public static SessionInfo parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SessionInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SessionInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SessionInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SessionInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SessionInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first; returns null when the stream is already at its
            // end.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static SessionInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SessionInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SessionInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SessionInfo.Builder newBuilder() {
            // Identity branch of toBuilder gives a fresh empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SessionInfo.Builder newBuilder(SessionInfo prototype) {
            // Copies the prototype's nonzero and nonempty fields into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected SessionInfo.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            SessionInfo.Builder builder = new SessionInfo.Builder(parent);
            return builder;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The names "Uid", "CountryCode" and so on registered in the static block must match
            // this class's getters for reflective access to work.
            return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_SessionInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SessionInfo.class, SessionInfo.Builder.class);
        }

        /**
         * <code>uint64 uid = 1;</code>
         */
        public long getUid() {
            return uid_;
        }

        /**
         * <code>string country_code = 2;</code>
         */
        public String getCountryCode() {
            // If the field still holds a String, as after parsing or a String setter, it is
            // returned as is; otherwise the ByteString is decoded once and the String cached for
            // later calls.
            Object ref = countryCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                countryCode_ = s;
                return s;
            }
        }

        /**
         * <code>string country_code = 2;</code>
         */
        public ByteString
        getCountryCodeBytes() {
            // Encodes the String as UTF-8 and stores the bytes back, so the field holds a
            // ByteString until getCountryCode turns it into a String again.
            Object ref = countryCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                countryCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string mobile = 3;</code>
         */
        public String getMobile() {
            // Same lazy String-or-ByteString conversion and caching as getCountryCode.
            Object ref = mobile_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                mobile_ = s;
                return s;
            }
        }

        /**
         * <code>string mobile = 3;</code>
         */
        public ByteString
        getMobileBytes() {
            // Encodes and caches the bytes, as getCountryCodeBytes does.
            Object ref = mobile_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mobile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>uint32 ts = 4;</code>
         */
        public int getTs() {
            return ts_;
        }

        /**
         * <code>uint32 nonce = 5;</code>
         */
        public int getNonce() {
            return nonce_;
        }

        /**
         * <code>string signature = 6;</code>
         */
        public String getSignature() {
            // Same decode-and-cache scheme for signature.
            Object ref = signature_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                signature_ = s;
                return s;
            }
        }

        /**
         * <code>string signature = 6;</code>
         */
        public ByteString
        getSignatureBytes() {
            // Same encode-and-cache scheme for signature.
            Object ref = signature_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                signature_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            // No field is checked, so the first call caches 1 and returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only nonzero or nonempty fields are written, in field-number order, so a field set
            // to its default cannot be told apart from an unset one after a round trip.
            if (uid_ != 0L) {
                output.writeUInt64(1, uid_);
            }
            // getCountryCodeBytes both tests for emptiness and caches the encoded bytes, so
            // writeString can emit countryCode_ without encoding it again.
            if (!getCountryCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, countryCode_);
            }
            if (!getMobileBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, mobile_);
            }
            // writeUInt32 treats the int as unsigned: ts -1 goes out as the five-byte varint of
            // 4294967295.
            if (ts_ != 0) {
                output.writeUInt32(4, ts_);
            }
            if (nonce_ != 0) {
                output.writeUInt32(5, nonce_);
            }
            if (!getSignatureBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, signature_);
            }
        }

        public int getSerializedSize() {
            // -1 means not yet computed; the cached size must match what writeTo emits, since an
            // enclosing Common uses it as a length prefix.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (uid_ != 0L) {
                // E.g. uid 300 costs 1 tag byte plus a 2-byte varint, 3 in all.
                size += CodedOutputStream
                        .computeUInt64Size(1, uid_);
            }
            if (!getCountryCodeBytes().isEmpty()) {
                // A string costs tag, varint length and UTF-8 bytes: "AB" as field 2 is 1 + 1 + 2
                // = 4.
                size += GeneratedMessageV3.computeStringSize(2, countryCode_);
            }
            if (!getMobileBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, mobile_);
            }
            if (ts_ != 0) {
                // ts -1 is sized as unsigned, 1 + 5 = 6 bytes.
                size += CodedOutputStream
                        .computeUInt32Size(4, ts_);
            }
            if (nonce_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, nonce_);
            }
            if (!getSignatureBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, signature_);
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SessionInfo)) {
                return super.equals(obj);
            }
            SessionInfo other = (SessionInfo) obj;

            boolean result = true;
            // Each of the six fields is compared by value; there is no presence here, so a field
            // set to 0 or empty equals an unset one.
            result = result && (getUid()
                    == other.getUid());
            result = result && getCountryCode()
                    .equals(other.getCountryCode());
            result = result && getMobile()
                    .equals(other.getMobile());
            result = result && (getTs()
                    == other.getTs());
            result = result && (getNonce()
                    == other.getNonce());
            result = result && getSignature()
                    .equals(other.getSignature());
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Unlike Common, all six fields are mixed in whether default or not; hashLong folds
            // the 64-bit uid into an int.
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + UID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getUid());
            hash = (37 * hash) + COUNTRY_CODE_FIELD_NUMBER;
            hash = (53 * hash) + getCountryCode().hashCode();
            hash = (37 * hash) + MOBILE_FIELD_NUMBER;
            hash = (53 * hash) + getMobile().hashCode();
            hash = (37 * hash) + TS_FIELD_NUMBER;
            hash = (53 * hash) + getTs();
            hash = (37 * hash) + NONCE_FIELD_NUMBER;
            hash = (53 * hash) + getNonce();
            hash = (37 * hash) + SIGNATURE_FIELD_NUMBER;
            hash = (53 * hash) + getSignature().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            // The default instance needs no copying, so it gets a fresh builder directly.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        public SessionInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code com.quadara.mfun.proto.session.SessionInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                SessionInfoOrBuilder {
            /**
             * Mirrors the message fields; the string fields again hold a String or a ByteString,
             * here without volatile.
             */
            private long uid_;
            private Object countryCode_ = "";
            private Object mobile_ = "";
            private int ts_;
            private int nonce_;
            private Object signature_ = "";

            // Construct using com.quadara.mfun.proto.session.CommonOuterClass.SessionInfo.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_SessionInfo_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_SessionInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SessionInfo.class, SessionInfo.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                // Resets inherited state, then every field back to its zero or empty default.
                super.clear();
                uid_ = 0L;

                countryCode_ = "";

                mobile_ = "";

                ts_ = 0;

                nonce_ = 0;

                signature_ = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_SessionInfo_descriptor;
            }

            public SessionInfo getDefaultInstanceForType() {
                return SessionInfo.getDefaultInstance();
            }

            public SessionInfo build() {
                // The check always passes, as SessionInfo checks no fields.
                SessionInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public SessionInfo buildPartial() {
                // Copies each stored reference as it is, including a cached ByteString form;
                // Strings and ByteStrings are immutable, so builder and result can share them.
                SessionInfo result = new SessionInfo(this);
                result.uid_ = uid_;
                result.countryCode_ = countryCode_;
                result.mobile_ = mobile_;
                result.ts_ = ts_;
                result.nonce_ = nonce_;
                result.signature_ = signature_;
                // Marks the builder as having produced a message.
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // These reflective overrides only narrow the return type to Builder; field lookup
                // happens in the base class via the accessor table.
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                // A SessionInfo goes through the typed merge; any other Message is merged
                // reflectively by field descriptor.
                if (other instanceof SessionInfo) {
                    return mergeFrom((SessionInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(SessionInfo other) {
                // Merging the default instance is a no-op and skips the change notification.
                if (other == SessionInfo.getDefaultInstance()) {
                    return this;
                }
                // Only nonzero or nonempty values in other overwrite: builder uid 5 merged with
                // other uid 0 keeps 5, while other uid 7 makes it 7.
                if (other.getUid() != 0L) {
                    setUid(other.getUid());
                }
                if (!other.getCountryCode().isEmpty()) {
                    // Copies the raw stored object, String or ByteString, so no conversion happens
                    // during the merge.
                    countryCode_ = other.countryCode_;
                    onChanged();
                }
                if (!other.getMobile().isEmpty()) {
                    mobile_ = other.mobile_;
                    onChanged();
                }
                if (other.getTs() != 0) {
                    setTs(other.getTs());
                }
                if (other.getNonce() != 0) {
                    setNonce(other.getNonce());
                }
                if (!other.getSignature().isEmpty()) {
                    signature_ = other.signature_;
                    onChanged();
                }
                // Notifies the parent once more at the end, even when no field was copied.
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SessionInfo parsedMessage = null;
                try {
                    // Parses a whole message, then merges it; on error the unfinished message from
                    // the exception is merged before the error is rethrown.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SessionInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>uint64 uid = 1;</code>
             */
            public long getUid() {
                return uid_;
            }

            /**
             * <code>uint64 uid = 1;</code>
             */
            public Builder setUid(long value) {

                // Any long is accepted; a value with the top bit set is sent as a uint64 of 2^63
                // or more.
                uid_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint64 uid = 1;</code>
             */
            public Builder clearUid() {

                // Back to 0, which writeTo then omits.
                uid_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>string country_code = 2;</code>
             */
            public String getCountryCode() {
                // Decodes a ByteString once and caches the String; a String is returned directly.
                Object ref = countryCode_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    countryCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string country_code = 2;</code>
             */
            public ByteString
            getCountryCodeBytes() {
                // Encodes a String once and caches the ByteString, which writeTo can then reuse.
                Object ref = countryCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    countryCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string country_code = 2;</code>
             */
            public Builder setCountryCode(
                    String value) {
                // Null is rejected before the field changes; use clearCountryCode to reset.
                if (value == null) {
                    throw new NullPointerException();
                }

                countryCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string country_code = 2;</code>
             */
            public Builder clearCountryCode() {

                // Resets to the default instance's value, the empty string.
                countryCode_ = getDefaultInstance().getCountryCode();
                onChanged();
                return this;
            }

            /**
             * <code>string country_code = 2;</code>
             */
            public Builder setCountryCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, so the
                // stored ByteString decodes without loss later.
                checkByteStringIsUtf8(value);

                countryCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string mobile = 3;</code>
             */
            public String getMobile() {
                // Same decode-and-cache scheme as getCountryCode.
                Object ref = mobile_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    mobile_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string mobile = 3;</code>
             */
            public ByteString
            getMobileBytes() {
                // Same encode-and-cache scheme as getCountryCodeBytes.
                Object ref = mobile_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mobile_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string mobile = 3;</code>
             */
            public Builder setMobile(
                    String value) {
                // Null is rejected before the field changes.
                if (value == null) {
                    throw new NullPointerException();
                }

                mobile_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string mobile = 3;</code>
             */
            public Builder clearMobile() {

                // Resets to the empty default string.
                mobile_ = getDefaultInstance().getMobile();
                onChanged();
                return this;
            }

            /**
             * <code>string mobile = 3;</code>
             */
            public Builder setMobileBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected with IllegalArgumentException before storing.
                checkByteStringIsUtf8(value);

                mobile_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 ts = 4;</code>
             */
            public int getTs() {
                return ts_;
            }

            /**
             * <code>uint32 ts = 4;</code>
             */
            public Builder setTs(int value) {

                // uint32 field: pass -1 to send 4294967295.
                ts_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 ts = 4;</code>
             */
            public Builder clearTs() {

                // 0 is the default and is omitted by writeTo.
                ts_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 nonce = 5;</code>
             */
            public int getNonce() {
                return nonce_;
            }

            /**
             * <code>uint32 nonce = 5;</code>
             */
            public Builder setNonce(int value) {

                // uint32 field like ts, with the same negative-for-large reading.
                nonce_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 nonce = 5;</code>
             */
            public Builder clearNonce() {

                // Reset to 0, omitted on the wire.
                nonce_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string signature = 6;</code>
             */
            public String getSignature() {
                // Same decode-and-cache scheme for signature.
                Object ref = signature_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    signature_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string signature = 6;</code>
             */
            public ByteString
            getSignatureBytes() {
                // Same encode-and-cache scheme for signature.
                Object ref = signature_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    signature_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string signature = 6;</code>
             */
            public Builder setSignature(
                    String value) {
                // Null is rejected before the field changes.
                if (value == null) {
                    throw new NullPointerException();
                }

                signature_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string signature = 6;</code>
             */
            public Builder clearSignature() {

                // Resets to the empty default string.
                signature_ = getDefaultInstance().getSignature();
                onChanged();
                return this;
            }

            /**
             * <code>string signature = 6;</code>
             */
            public Builder setSignatureBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected with IllegalArgumentException before storing.
                checkByteStringIsUtf8(value);

                signature_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

    }

    /**
     * Read view shared by MobileInfo and its Builder, with String and UTF-8 ByteString getters for
     * each string field.
     */
    public interface MobileInfoOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>uint32 os_type = 1;</code>
         */
        int getOsType();

        /**
         * <code>string os_ver = 2;</code>
         */
        String getOsVer();

        /**
         * <code>string os_ver = 2;</code>
         */
        ByteString
        getOsVerBytes();

        /**
         * <code>uint32 app_id = 3;</code>
         */
        int getAppId();

        /**
         * <code>string app_key = 4;</code>
         */
        String getAppKey();

        /**
         * <code>string app_key = 4;</code>
         */
        ByteString
        getAppKeyBytes();

        /**
         * <code>uint32 sdk_ver = 5;</code>
         */
        int getSdkVer();

        /**
         * <code>string agent = 6;</code>
         */
        String getAgent();

        /**
         * <code>string agent = 6;</code>
         */
        ByteString
        getAgentBytes();

        /**
         * <code>string language = 7;</code>
         */
        String getLanguage();

        /**
         * <code>string language = 7;</code>
         */
        ByteString
        getLanguageBytes();

        /**
         * <code>string city = 8;</code>
         */
        String getCity();

        /**
         * <code>string city = 8;</code>
         */
        ByteString
        getCityBytes();

        /**
         * <code>string device_id = 9;</code>
         */
        String getDeviceId();

        /**
         * <code>string device_id = 9;</code>
         */
        ByteString
        getDeviceIdBytes();

        /**
         * <code>string brand = 10;</code>
         */
        String getBrand();

        /**
         * <code>string brand = 10;</code>
         */
        ByteString
        getBrandBytes();

        /**
         * <code>string model = 11;</code>
         */
        String getModel();

        /**
         * <code>string model = 11;</code>
         */
        ByteString
        getModelBytes();

        /**
         * <code>double lat = 12;</code>
         */
        double getLat();

        /**
         * <code>double lon = 13;</code>
         */
        double getLon();

        /**
         * <code>uint64 version = 14;</code>
         */
        long getVersion();
    }

    /**
     * Protobuf type {@code com.quadara.mfun.proto.session.MobileInfo}
     */
    public static final class MobileInfo extends
            GeneratedMessageV3 implements
            MobileInfoOrBuilder {
        /**
         * Field numbers 1 to 14, matching the wire tags read in the stream constructor and mixed
         * into hashCode in this order.
         */
        public static final int OS_TYPE_FIELD_NUMBER = 1;
        public static final int OS_VER_FIELD_NUMBER = 2;
        public static final int APP_ID_FIELD_NUMBER = 3;
        public static final int APP_KEY_FIELD_NUMBER = 4;
        public static final int SDK_VER_FIELD_NUMBER = 5;
        public static final int AGENT_FIELD_NUMBER = 6;
        public static final int LANGUAGE_FIELD_NUMBER = 7;
        public static final int CITY_FIELD_NUMBER = 8;
        public static final int DEVICE_ID_FIELD_NUMBER = 9;
        public static final int BRAND_FIELD_NUMBER = 10;
        public static final int MODEL_FIELD_NUMBER = 11;
        public static final int LAT_FIELD_NUMBER = 12;
        public static final int LON_FIELD_NUMBER = 13;
        public static final int VERSION_FIELD_NUMBER = 14;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty MobileInfo; Common.getMobile returns it when mobile is absent.
         */
        private static final MobileInfo DEFAULT_INSTANCE;
        /**
         * Parser used by the static parseFrom overloads, Builder.mergeFrom and Common's stream
         * constructor for its field 2.
         */
        private static final Parser<MobileInfo>
                PARSER = new AbstractParser<MobileInfo>() {
            public MobileInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MobileInfo(input, extensionRegistry);
            }
        };

        static {
            // Every field starts at its zero or empty default.
            DEFAULT_INSTANCE = new MobileInfo();
        }

        /**
         * -1 means not yet computed, 1 means initialized, 0 is read as not initialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * uint32 held in an int, as are appId_ and sdkVer_: wire values above 2147483647 read as
         * negative.
         */
        private int osType_;
        /**
         * This and the other Object fields hold a String or a ByteString, converted and cached by
         * the getters; volatile so a stored conversion is seen whole by other threads.
         */
        private volatile Object osVer_;
        private int appId_;
        private volatile Object appKey_;
        private int sdkVer_;
        private volatile Object agent_;
        private volatile Object language_;
        private volatile Object city_;
        private volatile Object deviceId_;
        private volatile Object brand_;
        private volatile Object model_;
        /**
         * Doubles sent as 8 fixed bytes; equals compares their bit patterns, so NaN equals NaN
         * while 0.0 and -0.0 differ.
         */
        private double lat_;
        private double lon_;
        /**
         * uint64 held in a long; values of 2^63 and above read as negative.
         */
        private long version_;

        // Use MobileInfo.newBuilder() to construct.
        private MobileInfo(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial, which assigns all fourteen fields afterwards.
            super(builder);
        }

        // Use MobileInfo.getDefaultInstance().
        private MobileInfo() {
            // Zero and empty defaults; writeTo omits exactly these values.
            osType_ = 0;
            osVer_ = "";
            appId_ = 0;
            appKey_ = "";
            sdkVer_ = 0;
            agent_ = "";
            language_ = "";
            city_ = "";
            deviceId_ = "";
            brand_ = "";
            model_ = "";
            lat_ = 0D;
            lon_ = 0D;
            version_ = 0L;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private MobileInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from defaults so absent fields keep them.
            this();
            try {
                boolean done = false;
                while (!done) {
                    // Tag 0 ends the loop; otherwise tag = (fieldNumber << 3) | wireType.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 = (1 << 3) | 0: os_type varint; a repeat overwrites, last one
                        // wins.
                        case 8: {

                            osType_ = input.readUInt32();
                            break;
                        }
                        // Tag 18 = (2 << 3) | 2: os_ver string, UTF-8 checked by
                        // readStringRequireUtf8.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            osVer_ = s;
                            break;
                        }
                        // Tag 24 = (3 << 3) | 0: app_id varint.
                        case 24: {

                            appId_ = input.readUInt32();
                            break;
                        }
                        // Tag 34 = (4 << 3) | 2: app_key string.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            appKey_ = s;
                            break;
                        }
                        // Tag 40 = (5 << 3) | 0: sdk_ver varint.
                        case 40: {

                            sdkVer_ = input.readUInt32();
                            break;
                        }
                        // Tag 50 = (6 << 3) | 2: agent string.
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            agent_ = s;
                            break;
                        }
                        // Tag 58 = (7 << 3) | 2: language string.
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            language_ = s;
                            break;
                        }
                        // Tag 66 = (8 << 3) | 2: city string.
                        case 66: {
                            String s = input.readStringRequireUtf8();

                            city_ = s;
                            break;
                        }
                        // Tag 74 = (9 << 3) | 2: device_id string.
                        case 74: {
                            String s = input.readStringRequireUtf8();

                            deviceId_ = s;
                            break;
                        }
                        // Tag 82 = (10 << 3) | 2: brand string.
                        case 82: {
                            String s = input.readStringRequireUtf8();

                            brand_ = s;
                            break;
                        }
                        // Tag 90 = (11 << 3) | 2: model string.
                        case 90: {
                            String s = input.readStringRequireUtf8();

                            model_ = s;
                            break;
                        }
                        // Tag 97 = (12 << 3) | 1: wire type 1 is a fixed 8-byte little-endian
                        // value, read here as lat.
                        case 97: {

                            lat_ = input.readDouble();
                            break;
                        }
                        // Tag 105 = (13 << 3) | 1: lon as a fixed 8-byte double.
                        case 105: {

                            lon_ = input.readDouble();
                            break;
                        }
                        // Tag 112 = (14 << 3) | 0: version varint.
                        case 112: {

                            version_ = input.readUInt64();
                            break;
                        }
                        default: {
                            // Unknown fields are skipped by wire type; an end-group tag makes
                            // skipField return false and stops the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Carries the partly filled message for recovery by the caller.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike.
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Message type 2 of the file descriptor, stored by the outer static block.
            return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_MobileInfo_descriptor;
        }

        public static Parser<MobileInfo> parser() {
            // Common's stream constructor reads field 2 through this parser.
            return PARSER;
        }

        public static MobileInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MobileInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException on malformed or truncated input.
            return PARSER.parseFrom(data);
        }

        public static MobileInfo parseFrom(ByteString data,
                                           ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MobileInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MobileInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MobileInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static MobileInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MobileInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first; returns null when the stream is already at its
            // end.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static MobileInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MobileInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static MobileInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MobileInfo.Builder newBuilder() {
            // Identity branch of toBuilder gives a fresh empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static MobileInfo.Builder newBuilder(MobileInfo prototype) {
            // Copies the prototype's nonzero and nonempty fields into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected MobileInfo.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            MobileInfo.Builder builder = new MobileInfo.Builder(parent);
            return builder;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The fourteen names registered in the static block must match this class's getters
            // for reflective access to work.
            return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_MobileInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MobileInfo.class, MobileInfo.Builder.class);
        }

        /**
         * <code>uint32 os_type = 1;</code>
         */
        public int getOsType() {
            return osType_;
        }

        /**
         * <code>string os_ver = 2;</code>
         */
        public String getOsVer() {
            // A String is returned directly; a ByteString is decoded once and the String cached in
            // its place.
            Object ref = osVer_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                osVer_ = s;
                return s;
            }
        }

        /**
         * <code>string os_ver = 2;</code>
         */
        public ByteString
        getOsVerBytes() {
            // Encodes and caches the bytes, so the field holds a ByteString until getOsVer
            // converts it back.
            Object ref = osVer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                osVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>uint32 app_id = 3;</code>
         */
        public int getAppId() {
            return appId_;
        }

        /**
         * <code>string app_key = 4;</code>
         */
        public String getAppKey() {
            // Same decode-and-cache scheme for app_key.
            Object ref = appKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appKey_ = s;
                return s;
            }
        }

        /**
         * <code>string app_key = 4;</code>
         */
        public ByteString
        getAppKeyBytes() {
            // Same encode-and-cache scheme for app_key.
            Object ref = appKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>uint32 sdk_ver = 5;</code>
         */
        public int getSdkVer() {
            return sdkVer_;
        }

        /**
         * <code>string agent = 6;</code>
         */
        public String getAgent() {
            // Same decode-and-cache scheme for agent; language, city, device_id, brand and model
            // below follow the same pattern.
            Object ref = agent_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                agent_ = s;
                return s;
            }
        }

        /**
         * <code>string agent = 6;</code>
         */
        public ByteString
        getAgentBytes() {
            // Same encode-and-cache scheme for agent, shared by the other string fields below.
            Object ref = agent_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                agent_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string language = 7;</code>
         */
        public String getLanguage() {
            Object ref = language_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                language_ = s;
                return s;
            }
        }

        /**
         * <code>string language = 7;</code>
         */
        public ByteString
        getLanguageBytes() {
            Object ref = language_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                language_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string city = 8;</code>
         */
        public String getCity() {
            Object ref = city_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                city_ = s;
                return s;
            }
        }

        /**
         * <code>string city = 8;</code>
         */
        public ByteString
        getCityBytes() {
            Object ref = city_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                city_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string device_id = 9;</code>
         */
        public String getDeviceId() {
            Object ref = deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceId_ = s;
                return s;
            }
        }

        /**
         * <code>string device_id = 9;</code>
         */
        public ByteString
        getDeviceIdBytes() {
            Object ref = deviceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string brand = 10;</code>
         */
        public String getBrand() {
            Object ref = brand_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                brand_ = s;
                return s;
            }
        }

        /**
         * <code>string brand = 10;</code>
         */
        public ByteString
        getBrandBytes() {
            Object ref = brand_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                brand_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string model = 11;</code>
         */
        public String getModel() {
            Object ref = model_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                model_ = s;
                return s;
            }
        }

        /**
         * <code>string model = 11;</code>
         */
        public ByteString
        getModelBytes() {
            Object ref = model_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                model_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>double lat = 12;</code>
         */
        public double getLat() {
            return lat_;
        }

        /**
         * <code>double lon = 13;</code>
         */
        public double getLon() {
            return lon_;
        }

        /**
         * <code>uint64 version = 14;</code>
         */
        public long getVersion() {
            return version_;
        }

        public final boolean isInitialized() {
            // No field is checked, so the first call caches 1 and returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in number order 1 to 14, each only when nonzero or nonempty, so
            // defaults never reach the wire.
            if (osType_ != 0) {
                output.writeUInt32(1, osType_);
            }
            // The Bytes getter caches the encoded form, letting writeString reuse it without
            // encoding again.
            if (!getOsVerBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, osVer_);
            }
            if (appId_ != 0) {
                output.writeUInt32(3, appId_);
            }
            if (!getAppKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, appKey_);
            }
            if (sdkVer_ != 0) {
                output.writeUInt32(5, sdkVer_);
            }
            if (!getAgentBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, agent_);
            }
            if (!getLanguageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, language_);
            }
            if (!getCityBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, city_);
            }
            if (!getDeviceIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, deviceId_);
            }
            if (!getBrandBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, brand_);
            }
            if (!getModelBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, model_);
            }
            // lat_ != 0D is false for -0.0, so negative zero is not written and reads back as 0.0;
            // NaN is written.
            if (lat_ != 0D) {
                output.writeDouble(12, lat_);
            }
            if (lon_ != 0D) {
                output.writeDouble(13, lon_);
            }
            if (version_ != 0L) {
                output.writeUInt64(14, version_);
            }
        }

        public int getSerializedSize() {
            // -1 means not yet computed; the cached size must match writeTo, as an enclosing
            // Common uses it for the length prefix.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (osType_ != 0) {
                // os_type 1 costs 1 tag byte plus 1 varint byte; a negative value costs 1 + 5
                // because it is sized as unsigned.
                size += CodedOutputStream
                        .computeUInt32Size(1, osType_);
            }
            if (!getOsVerBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, osVer_);
            }
            if (appId_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, appId_);
            }
            if (!getAppKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, appKey_);
            }
            if (sdkVer_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, sdkVer_);
            }
            if (!getAgentBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, agent_);
            }
            if (!getLanguageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, language_);
            }
            if (!getCityBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, city_);
            }
            if (!getDeviceIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, deviceId_);
            }
            if (!getBrandBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, brand_);
            }
            if (!getModelBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, model_);
            }
            if (lat_ != 0D) {
                // A double costs 1 tag byte plus 8 fixed bytes, 9 in all, whatever its value.
                size += CodedOutputStream
                        .computeDoubleSize(12, lat_);
            }
            if (lon_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(13, lon_);
            }
            if (version_ != 0L) {
                // version 300 costs 1 + 2 = 3 bytes; a value with the top bit set costs 1 + 10.
                size += CodedOutputStream
                        .computeUInt64Size(14, version_);
            }
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MobileInfo)) {
                return super.equals(obj);
            }
            MobileInfo other = (MobileInfo) obj;

            boolean result = true;
            // All fourteen fields are compared by value, with no presence, so a field set to its
            // default equals an unset one.
            result = result && (getOsType()
                    == other.getOsType());
            result = result && getOsVer()
                    .equals(other.getOsVer());
            result = result && (getAppId()
                    == other.getAppId());
            result = result && getAppKey()
                    .equals(other.getAppKey());
            result = result && (getSdkVer()
                    == other.getSdkVer());
            result = result && getAgent()
                    .equals(other.getAgent());
            result = result && getLanguage()
                    .equals(other.getLanguage());
            result = result && getCity()
                    .equals(other.getCity());
            result = result && getDeviceId()
                    .equals(other.getDeviceId());
            result = result && getBrand()
                    .equals(other.getBrand());
            result = result && getModel()
                    .equals(other.getModel());
            // Compared by bit pattern, consistent with hashCode below: NaN equals NaN, but 0.0 and
            // -0.0 are unequal.
            result = result && (
                    Double.doubleToLongBits(getLat())
                            == Double.doubleToLongBits(
                            other.getLat()));
            result = result && (
                    Double.doubleToLongBits(getLon())
                            == Double.doubleToLongBits(
                            other.getLon()));
            result = result && (getVersion()
                    == other.getVersion());
            return result;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Seeds with the descriptor's hash, then mixes every field's number and value
            // unconditionally.
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + OS_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getOsType();
            hash = (37 * hash) + OS_VER_FIELD_NUMBER;
            hash = (53 * hash) + getOsVer().hashCode();
            hash = (37 * hash) + APP_ID_FIELD_NUMBER;
            hash = (53 * hash) + getAppId();
            hash = (37 * hash) + APP_KEY_FIELD_NUMBER;
            hash = (53 * hash) + getAppKey().hashCode();
            hash = (37 * hash) + SDK_VER_FIELD_NUMBER;
            hash = (53 * hash) + getSdkVer();
            hash = (37 * hash) + AGENT_FIELD_NUMBER;
            hash = (53 * hash) + getAgent().hashCode();
            hash = (37 * hash) + LANGUAGE_FIELD_NUMBER;
            hash = (53 * hash) + getLanguage().hashCode();
            hash = (37 * hash) + CITY_FIELD_NUMBER;
            hash = (53 * hash) + getCity().hashCode();
            hash = (37 * hash) + DEVICE_ID_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceId().hashCode();
            hash = (37 * hash) + BRAND_FIELD_NUMBER;
            hash = (53 * hash) + getBrand().hashCode();
            hash = (37 * hash) + MODEL_FIELD_NUMBER;
            hash = (53 * hash) + getModel().hashCode();
            hash = (37 * hash) + LAT_FIELD_NUMBER;
            // Doubles are hashed through their bit patterns, matching how equals compares them;
            // hashLong folds the 64 bits into an int.
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getLat()));
            hash = (37 * hash) + LON_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getLon()));
            hash = (37 * hash) + VERSION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getVersion());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            // The default instance needs no copying, so it gets a fresh builder directly.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        public MobileInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code com.quadara.mfun.proto.session.MobileInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MobileInfoOrBuilder {
            /**
             * Mirrors the message fields; string fields hold a String or a ByteString, here
             * without volatile.
             */
            private int osType_;
            private Object osVer_ = "";
            private int appId_;
            private Object appKey_ = "";
            private int sdkVer_;
            private Object agent_ = "";
            private Object language_ = "";
            private Object city_ = "";
            private Object deviceId_ = "";
            private Object brand_ = "";
            private Object model_ = "";
            private double lat_;
            private double lon_;
            private long version_;

            // Construct using com.quadara.mfun.proto.session.CommonOuterClass.MobileInfo.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_MobileInfo_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_MobileInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                MobileInfo.class, MobileInfo.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                // Resets inherited state, then all fourteen fields to their zero or empty
                // defaults.
                super.clear();
                osType_ = 0;

                osVer_ = "";

                appId_ = 0;

                appKey_ = "";

                sdkVer_ = 0;

                agent_ = "";

                language_ = "";

                city_ = "";

                deviceId_ = "";

                brand_ = "";

                model_ = "";

                lat_ = 0D;

                lon_ = 0D;

                version_ = 0L;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return CommonOuterClass.internal_static_com_quadara_mfun_proto_session_MobileInfo_descriptor;
            }

            public MobileInfo getDefaultInstanceForType() {
                return MobileInfo.getDefaultInstance();
            }

            public MobileInfo build() {
                // The check always passes, as MobileInfo checks no fields.
                MobileInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public MobileInfo buildPartial() {
                // Copies each stored reference as it is, including cached ByteString forms; these
                // are immutable, so builder and result can share them.
                MobileInfo result = new MobileInfo(this);
                result.osType_ = osType_;
                result.osVer_ = osVer_;
                result.appId_ = appId_;
                result.appKey_ = appKey_;
                result.sdkVer_ = sdkVer_;
                result.agent_ = agent_;
                result.language_ = language_;
                result.city_ = city_;
                result.deviceId_ = deviceId_;
                result.brand_ = brand_;
                result.model_ = model_;
                result.lat_ = lat_;
                result.lon_ = lon_;
                result.version_ = version_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // These reflective overrides only narrow the return type to Builder; the work
                // happens in the base class through the accessor table.
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                // A MobileInfo takes the typed merge; any other Message is merged reflectively by
                // field descriptor.
                if (other instanceof MobileInfo) {
                    return mergeFrom((MobileInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MobileInfo other) {
                // Merging the default instance changes nothing and skips the notification.
                if (other == MobileInfo.getDefaultInstance()) {
                    return this;
                }
                // Only nonzero or nonempty values in other overwrite: builder os_type 2 merged
                // with other os_type 0 keeps 2.
                if (other.getOsType() != 0) {
                    setOsType(other.getOsType());
                }
                if (!other.getOsVer().isEmpty()) {
                    // Copies the raw stored object, String or ByteString, so no conversion
                    // happens.
                    osVer_ = other.osVer_;
                    onChanged();
                }
                if (other.getAppId() != 0) {
                    setAppId(other.getAppId());
                }
                if (!other.getAppKey().isEmpty()) {
                    appKey_ = other.appKey_;
                    onChanged();
                }
                if (other.getSdkVer() != 0) {
                    setSdkVer(other.getSdkVer());
                }
                if (!other.getAgent().isEmpty()) {
                    agent_ = other.agent_;
                    onChanged();
                }
                if (!other.getLanguage().isEmpty()) {
                    language_ = other.language_;
                    onChanged();
                }
                if (!other.getCity().isEmpty()) {
                    city_ = other.city_;
                    onChanged();
                }
                if (!other.getDeviceId().isEmpty()) {
                    deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (!other.getBrand().isEmpty()) {
                    brand_ = other.brand_;
                    onChanged();
                }
                if (!other.getModel().isEmpty()) {
                    model_ = other.model_;
                    onChanged();
                }
                // Coordinates of 0.0 or -0.0 count as unset and never overwrite: merging other
                // with lat 0.0 keeps this builder's lat.
                if (other.getLat() != 0D) {
                    setLat(other.getLat());
                }
                if (other.getLon() != 0D) {
                    setLon(other.getLon());
                }
                if (other.getVersion() != 0L) {
                    setVersion(other.getVersion());
                }
                // Notifies the parent once more at the end, even if nothing was copied.
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                MobileInfo parsedMessage = null;
                try {
                    // Parses a whole message, then merges it; on error the unfinished message from
                    // the exception is merged before the error is rethrown.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MobileInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>uint32 os_type = 1;</code>
             */
            public int getOsType() {
                return osType_;
            }

            /**
             * <code>uint32 os_type = 1;</code>
             */
            public Builder setOsType(int value) {

                // Any int is accepted; negative values go out as uint32 values above 2147483647.
                osType_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 os_type = 1;</code>
             */
            public Builder clearOsType() {

                // Back to 0, which writeTo omits.
                osType_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string os_ver = 2;</code>
             */
            public String getOsVer() {
                // Decodes a ByteString once and caches the String; a String is returned directly.
                Object ref = osVer_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    osVer_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string os_ver = 2;</code>
             */
            public ByteString
            getOsVerBytes() {
                // Encodes a String once and caches the ByteString for writeTo to reuse.
                Object ref = osVer_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    osVer_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string os_ver = 2;</code>
             */
            public Builder setOsVer(
                    String value) {
                // Null is rejected before the field changes; use clearOsVer to reset.
                if (value == null) {
                    throw new NullPointerException();
                }

                osVer_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string os_ver = 2;</code>
             */
            public Builder clearOsVer() {

                // Resets to the default instance's value, the empty string.
                osVer_ = getDefaultInstance().getOsVer();
                onChanged();
                return this;
            }

            /**
             * <code>string os_ver = 2;</code>
             */
            public Builder setOsVerBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 with IllegalArgumentException before
                // storing.
                checkByteStringIsUtf8(value);

                osVer_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 app_id = 3;</code>
             */
            public int getAppId() {
                return appId_;
            }

            /**
             * <code>uint32 app_id = 3;</code>
             */
            public Builder setAppId(int value) {

                // uint32 field: -1 here is sent as 4294967295.
                appId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 app_id = 3;</code>
             */
            public Builder clearAppId() {

                appId_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string app_key = 4;</code>
             */
            public String getAppKey() {
                Object ref = appKey_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appKey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string app_key = 4;</code>
             */
            public ByteString
            getAppKeyBytes() {
                Object ref = appKey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string app_key = 4;</code>
             */
            public Builder setAppKey(
                    String value) {
                // Null is rejected before the field changes.
                if (value == null) {
                    throw new NullPointerException();
                }

                appKey_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string app_key = 4;</code>
             */
            public Builder clearAppKey() {

                appKey_ = getDefaultInstance().getAppKey();
                onChanged();
                return this;
            }

            /**
             * <code>string app_key = 4;</code>
             */
            public Builder setAppKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected with IllegalArgumentException before storing.
                checkByteStringIsUtf8(value);

                appKey_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 sdk_ver = 5;</code>
             */
            public int getSdkVer() {
                return sdkVer_;
            }

            /**
             * <code>uint32 sdk_ver = 5;</code>
             */
            public Builder setSdkVer(int value) {

                // uint32 field held in an int, like os_type and app_id.
                sdkVer_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 sdk_ver = 5;</code>
             */
            public Builder clearSdkVer() {

                sdkVer_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string agent = 6;</code>
             */
            public String getAgent() {
                Object ref = agent_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    agent_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string agent = 6;</code>
             */
            public ByteString
            getAgentBytes() {
                Object ref = agent_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    agent_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string agent = 6;</code>
             */
            public Builder setAgent(
                    String value) {
                // Null is rejected; agent, language, city, device_id, brand and model setters all
                // follow this rule.
                if (value == null) {
                    throw new NullPointerException();
                }

                agent_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string agent = 6;</code>
             */
            public Builder clearAgent() {

                agent_ = getDefaultInstance().getAgent();
                onChanged();
                return this;
            }

            /**
             * <code>string agent = 6;</code>
             */
            public Builder setAgentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before storing, as in every Bytes setter here.
                checkByteStringIsUtf8(value);

                agent_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string language = 7;</code>
             */
            public String getLanguage() {
                Object ref = language_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    language_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string language = 7;</code>
             */
            public ByteString
            getLanguageBytes() {
                Object ref = language_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    language_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string language = 7;</code>
             */
            public Builder setLanguage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                language_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string language = 7;</code>
             */
            public Builder clearLanguage() {

                language_ = getDefaultInstance().getLanguage();
                onChanged();
                return this;
            }

            /**
             * <code>string language = 7;</code>
             */
            public Builder setLanguageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                language_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string city = 8;</code>
             */
            public String getCity() {
                Object ref = city_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    city_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string city = 8;</code>
             */
            public ByteString
            getCityBytes() {
                Object ref = city_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    city_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string city = 8;</code>
             */
            public Builder setCity(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                city_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string city = 8;</code>
             */
            public Builder clearCity() {

                city_ = getDefaultInstance().getCity();
                onChanged();
                return this;
            }

            /**
             * <code>string city = 8;</code>
             */
            public Builder setCityBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                city_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string device_id = 9;</code>
             */
            public String getDeviceId() {
                Object ref = deviceId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    deviceId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string device_id = 9;</code>
             */
            public ByteString
            getDeviceIdBytes() {
                Object ref = deviceId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string device_id = 9;</code>
             */
            public Builder setDeviceId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                deviceId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string device_id = 9;</code>
             */
            public Builder clearDeviceId() {

                deviceId_ = getDefaultInstance().getDeviceId();
                onChanged();
                return this;
            }

            /**
             * <code>string device_id = 9;</code>
             */
            public Builder setDeviceIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                deviceId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string brand = 10;</code>
             */
            public String getBrand() {
                Object ref = brand_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    brand_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string brand = 10;</code>
             */
            public ByteString
            getBrandBytes() {
                Object ref = brand_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    brand_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string brand = 10;</code>
             */
            public Builder setBrand(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                brand_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string brand = 10;</code>
             */
            public Builder clearBrand() {

                brand_ = getDefaultInstance().getBrand();
                onChanged();
                return this;
            }

            /**
             * <code>string brand = 10;</code>
             */
            public Builder setBrandBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                brand_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string model = 11;</code>
             */
            public String getModel() {
                Object ref = model_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    model_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string model = 11;</code>
             */
            public ByteString
            getModelBytes() {
                Object ref = model_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    model_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string model = 11;</code>
             */
            public Builder setModel(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                model_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string model = 11;</code>
             */
            public Builder clearModel() {

                model_ = getDefaultInstance().getModel();
                onChanged();
                return this;
            }

            /**
             * <code>string model = 11;</code>
             */
            public Builder setModelBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                model_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double lat = 12;</code>
             */
            public double getLat() {
                return lat_;
            }

            /**
             * <code>double lat = 12;</code>
             */
            public Builder setLat(double value) {

                // Any double is stored, but 0.0 and -0.0 are omitted by writeTo and ignored by
                // mergeFrom.
                lat_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double lat = 12;</code>
             */
            public Builder clearLat() {

                lat_ = 0D;
                onChanged();
                return this;
            }

            /**
             * <code>double lon = 13;</code>
             */
            public double getLon() {
                return lon_;
            }

            /**
             * <code>double lon = 13;</code>
             */
            public Builder setLon(double value) {

                // Like setLat: zero of either sign does not reach the wire.
                lon_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double lon = 13;</code>
             */
            public Builder clearLon() {

                lon_ = 0D;
                onChanged();
                return this;
            }

            /**
             * <code>uint64 version = 14;</code>
             */
            public long getVersion() {
                return version_;
            }

            /**
             * <code>uint64 version = 14;</code>
             */
            public Builder setVersion(long value) {

                // Any long is accepted; a value with the top bit set is sent as a uint64 of 2^63
                // or more.
                version_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint64 version = 14;</code>
             */
            public Builder clearVersion() {

                version_ = 0L;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

    }

    /**
     * Descriptor and reflection accessor table for each message, assigned once by the static block
     * below, in the order Common, SessionInfo, MobileInfo.
     */
    private static final Descriptors.Descriptor
            internal_static_com_quadara_mfun_proto_session_Common_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_quadara_mfun_proto_session_Common_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_com_quadara_mfun_proto_session_SessionInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_quadara_mfun_proto_session_SessionInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_com_quadara_mfun_proto_session_MobileInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_quadara_mfun_proto_session_MobileInfo_fieldAccessorTable;
    /**
     * File descriptor; assigned inside the assigner callback rather than at declaration, which is
     * why it is not final.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of the whole schema file, split into string pieces; every
        // descriptor and field name used by reflection is derived from it.
        String[] descriptorData = {
                "\n\024session/common.proto\022\036com.quadara.mfu" +
                        "n.proto.session\"\202\001\n\006Common\022<\n\007session\030\001" +
                        " \001(\0132+.com.quadara.mfun.proto.session.S" +
                        "essionInfo\022:\n\006mobile\030\002 \001(\0132*.com.quadara" +
                        ".mfun.proto.session.MobileInfo\"n\n\013Sessio" +
                        "nInfo\022\013\n\003uid\030\001 \001(\004\022\024\n\014country_code\030\002 \001(\t" +
                        "\022\016\n\006mobile\030\003 \001(\t\022\n\n\002ts\030\004 \001(\r\022\r\n\005nonce\030\005 \001" +
                        "(\r\022\021\n\tsignature\030\006 \001(\t\"\352\001\n\nMobileInfo\022\017\n\007" +
                        "os_type\030\001 \001(\r\022\016\n\006os_ver\030\002 \001(\t\022\016\n\006app_id\030\003" +
                        " \001(\r\022\017\n\007app_key\030\004 \001(\t\022\017\n\007sdk_ver\030\005 \001(\r\022\r\n" +
                        "\005agent\030\006 \001(\t\022\020\n\010language\030\007 \001(\t\022\014\n\004city\030\010 \001" +
                        "(\t\022\021\n\tdevice_id\030\t \001(\t\022\r\n\005brand\030\n \001(\t\022\r\n\005mo" +
                        "del\030\013 \001(\t\022\013\n\003lat\030\014 \001(\001\022\013\n\003lon\030\r \001(\001\022\017\n\007ver" +
                        "sion\030\016 \001(\004*\226\001\n\007ErrCode\022\010\n\004SUCC\020\000\022\023\n\017BACKE" +
                        "ND_TIMEOUT\020\001\022\020\n\014SERVER_ERROR\020\002\022\024\n\020APP_ID_" +
                        "NOT_EXIST\020\003\022\025\n\021APP_KEY_NOT_MATCH\020\004\022\031\n\025SES" +
                        "SION_VERIFY_FAILED\020\005\022\022\n\016SESSION_EXPIRE\020\006" + "b\006proto3"
        };
        // Callback the library invokes with the built root descriptor; it only stores it and
        // returns null, supplying no extension registry.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Parses descriptorData with an empty dependency array, then calls the assigner, so
        // descriptor is set before the lookups below run.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Message types are taken by position; indices 0, 1 and 2 must follow the order in which
        // the messages appear in the serialized descriptor.
        internal_static_com_quadara_mfun_proto_session_Common_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Accessor names are CamelCase forms of the field names; ensureFieldAccessorsInitialized
        // later finds getSession, hasSession, setSession and the like through them.
        internal_static_com_quadara_mfun_proto_session_Common_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_quadara_mfun_proto_session_Common_descriptor,
                new String[]{"Session", "Mobile",});
        internal_static_com_quadara_mfun_proto_session_SessionInfo_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Six names in field-number order, matching SessionInfo's getters and Builder setters.
        internal_static_com_quadara_mfun_proto_session_SessionInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_quadara_mfun_proto_session_SessionInfo_descriptor,
                new String[]{"Uid", "CountryCode", "Mobile", "Ts", "Nonce", "Signature",});
        internal_static_com_quadara_mfun_proto_session_MobileInfo_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Fourteen names in field-number order, matching MobileInfo's getters and Builder setters.
        internal_static_com_quadara_mfun_proto_session_MobileInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_quadara_mfun_proto_session_MobileInfo_descriptor,
                new String[]{"OsType", "OsVer", "AppId", "AppKey", "SdkVer", "Agent", "Language", "City", "DeviceId", "Brand", "Model", "Lat", "Lon", "Version",});
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Set once the static block has run, which happens on first use of this class, before any
        // caller can reach this method.
        return descriptor;
    }
}
