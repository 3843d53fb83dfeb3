package com.quadara.mfun.proto.survey;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class Survey {
    private static final Descriptors.Descriptor internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0013survey/survey.proto\u0012\u001ecom.akasanet.mfun.proto.survey\"<\n\u000eQueryStatusRsp\u0012\r\n\u0005token\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005total\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004done\u0018\u0003 \u0001(\u0005*_\n\u0007CmdType\u0012\u0012\n\u000eQUERY_QUESTION\u0010\u0000\u0012\u0011\n\rSUBMIT_ANSWER\u0010\u0001\u0012\u0010\n\fQUERY_STATUS\u0010\u0002\u0012\f\n\bQUERY_QA\u0010\u0003\u0012\r\n\tSUBMIT_QA\u0010\u0004*,\n\u0007ErrCode\u0012\u000b\n\u0007SUCCESS\u0010\u0000\u0012\u0014\n\u000fOFFSET_EXCEEDED\u0010\u0090Nb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Survey.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_descriptor, new String[]{"Token", "Total", "Done"});
    }

    private Survey() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum ErrCode implements ProtocolMessageEnum {
        SUCCESS(0),
        OFFSET_EXCEEDED(10000),
        UNRECOGNIZED(-1);
        
        public static final int OFFSET_EXCEEDED_VALUE = 10000;
        public static final int SUCCESS_VALUE = 0;
        private static final Internal.EnumLiteMap<ErrCode> internalValueMap = new Internal.EnumLiteMap<ErrCode>() { 
            public ErrCode findValueByNumber(int number) {
                return ErrCode.forNumber(number);
            }
        };
        private static final ErrCode[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ErrCode valueOf(int value) {
            return forNumber(value);
        }

        public static ErrCode forNumber(int value) {
            if (value == 0) {
                return SUCCESS;
            }
            if (value != 10000) {
                return null;
            }
            return OFFSET_EXCEEDED;
        }

        public static Internal.EnumLiteMap<ErrCode> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return Survey.getDescriptor().getEnumTypes().get(1);
        }

        public static ErrCode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        private ErrCode(int value) {
            this.value = value;
        }
    }

    public enum CmdType implements ProtocolMessageEnum {
        QUERY_QUESTION(0),
        SUBMIT_ANSWER(1),
        QUERY_STATUS(2),
        QUERY_QA(3),
        SUBMIT_QA(4),
        UNRECOGNIZED(-1);
        
        public static final int QUERY_QA_VALUE = 3;
        public static final int QUERY_QUESTION_VALUE = 0;
        public static final int QUERY_STATUS_VALUE = 2;
        public static final int SUBMIT_ANSWER_VALUE = 1;
        public static final int SUBMIT_QA_VALUE = 4;
        private static final Internal.EnumLiteMap<CmdType> internalValueMap = new Internal.EnumLiteMap<CmdType>() { 
            public CmdType findValueByNumber(int number) {
                return CmdType.forNumber(number);
            }
        };
        private static final CmdType[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static CmdType valueOf(int value) {
            return forNumber(value);
        }

        public static CmdType forNumber(int value) {
            if (value == 0) {
                return QUERY_QUESTION;
            }
            if (value == 1) {
                return SUBMIT_ANSWER;
            }
            if (value == 2) {
                return QUERY_STATUS;
            }
            if (value == 3) {
                return QUERY_QA;
            }
            if (value != 4) {
                return null;
            }
            return SUBMIT_QA;
        }

        public static Internal.EnumLiteMap<CmdType> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return Survey.getDescriptor().getEnumTypes().get(0);
        }

        public static CmdType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        private CmdType(int value) {
            this.value = value;
        }
    }

    public interface QueryStatusRspOrBuilder extends MessageOrBuilder {
        int getDone();

        int getToken();

        int getTotal();
    }

    public static final class QueryStatusRsp extends GeneratedMessageV3 implements QueryStatusRspOrBuilder {
        public static final int DONE_FIELD_NUMBER = 3;
        public static final int TOKEN_FIELD_NUMBER = 1;
        public static final int TOTAL_FIELD_NUMBER = 2;
        private static final QueryStatusRsp DEFAULT_INSTANCE = new QueryStatusRsp();
        private static final Parser<QueryStatusRsp> PARSER = new AbstractParser<QueryStatusRsp>() {
            @Override
            public QueryStatusRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new QueryStatusRsp(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int done_;
        private byte memoizedIsInitialized = -1;
        private int token_;
        private int total_;

        private QueryStatusRsp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private QueryStatusRsp() {
            this.token_ = 0;
            this.total_ = 0;
            this.done_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private QueryStatusRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.token_ = input.readInt32();
                        } else if (tag == 16) {
                            this.total_ = input.readInt32();
                        } else if (tag != 24) {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            this.done_ = input.readInt32();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Survey.internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Survey.internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(QueryStatusRsp.class, Builder.class);
        }

        @Override
        public int getToken() {
            return this.token_;
        }

        @Override
        public int getTotal() {
            return this.total_;
        }

        @Override
        public int getDone() {
            return this.done_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int token = this.token_;
            if (token != 0) {
                output.writeInt32(1, token);
            }
            int total = this.total_;
            if (total != 0) {
                output.writeInt32(2, total);
            }
            int done = this.done_;
            if (done != 0) {
                output.writeInt32(3, done);
            }
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            int token = this.token_;
            if (token != 0) {
                size = 0 + CodedOutputStream.computeInt32Size(1, token);
            }
            int total = this.total_;
            if (total != 0) {
                size += CodedOutputStream.computeInt32Size(2, total);
            }
            int done = this.done_;
            if (done != 0) {
                size += CodedOutputStream.computeInt32Size(3, done);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof QueryStatusRsp)) {
                return super.equals(obj);
            }
            QueryStatusRsp other = (QueryStatusRsp) obj;
            if (getToken() == other.getToken() && getTotal() == other.getTotal() && getDone() == other.getDone()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = ((((((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + getToken()) * 37) + 2) * 53) + getTotal()) * 37) + 3;
            this.memoizedHashCode = ((hash * 53) + getDone()) * 29 + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        public static QueryStatusRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryStatusRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryStatusRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QueryStatusRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QueryStatusRsp parseFrom(InputStream input) throws IOException {
            return (QueryStatusRsp) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryStatusRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (QueryStatusRsp) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryStatusRsp parseDelimitedFrom(InputStream input) throws IOException {
            return (QueryStatusRsp) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static QueryStatusRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (QueryStatusRsp) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static QueryStatusRsp parseFrom(CodedInputStream input) throws IOException {
            return (QueryStatusRsp) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QueryStatusRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (QueryStatusRsp) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(QueryStatusRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static QueryStatusRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QueryStatusRsp> parser() {
            return PARSER;
        }

        @Override
        public Parser<QueryStatusRsp> getParserForType() {
            return PARSER;
        }

        @Override
        public QueryStatusRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements QueryStatusRspOrBuilder {
            private int done_;
            private int token_;
            private int total_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Survey.internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Survey.internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(QueryStatusRsp.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = QueryStatusRsp.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.token_ = 0;
                this.total_ = 0;
                this.done_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Survey.internal_static_com_quadara_mfun_proto_survey_QueryStatusRsp_descriptor;
            }

            @Override
            public QueryStatusRsp getDefaultInstanceForType() {
                return QueryStatusRsp.getDefaultInstance();
            }

            @Override
            public QueryStatusRsp build() {
                QueryStatusRsp result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public QueryStatusRsp buildPartial() {
                QueryStatusRsp result = new QueryStatusRsp(this);
                result.token_ = this.token_;
                result.total_ = this.total_;
                result.done_ = this.done_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof QueryStatusRsp) {
                    return mergeFrom((QueryStatusRsp) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(QueryStatusRsp other) {
                if (other == QueryStatusRsp.getDefaultInstance()) {
                    return this;
                }
                if (other.getToken() != 0) {
                    setToken(other.getToken());
                }
                if (other.getTotal() != 0) {
                    setTotal(other.getTotal());
                }
                if (other.getDone() != 0) {
                    setDone(other.getDone());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                QueryStatusRsp parsedMessage = null;
                try {
                    parsedMessage = (QueryStatusRsp) QueryStatusRsp.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryStatusRsp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Merge whatever was parsed, even if parsing stopped early.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public int getToken() {
                return this.token_;
            }

            public Builder setToken(int value) {
                this.token_ = value;
                onChanged();
                return this;
            }

            public Builder clearToken() {
                this.token_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getTotal() {
                return this.total_;
            }

            public Builder setTotal(int value) {
                this.total_ = value;
                onChanged();
                return this;
            }

            public Builder clearTotal() {
                this.total_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getDone() {
                return this.done_;
            }

            public Builder setDone(int value) {
                this.done_ = value;
                onChanged();
                return this;
            }

            public Builder clearDone() {
                this.done_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
