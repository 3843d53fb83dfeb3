package com.quadara.mfun.proto.mining;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mining {
    private static final Descriptors.Descriptor internal_static_com_quadara_mfun_proto_mining_MiningRankReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_quadara_mfun_proto_mining_MiningRankReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_quadara_mfun_proto_mining_MiningRankResp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_quadara_mfun_proto_mining_MiningRankResp_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_quadara_mfun_proto_mining_MiningRank_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_quadara_mfun_proto_mining_MiningRank_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_quadara_mfun_proto_mining_MiningCoins_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_quadara_mfun_proto_mining_MiningCoins_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u0013mining/mining.proto\u0012\u001dcom.quadara.mfun.proto.mining\"-\n\rMiningRankReq\u0012\u000f\n\u0007logined\u0018\u0001 \u0001(\b\u0012\u000b\n\u0003tag\u0018\u0010 \u0001(\t\"g\n\u000eMiningRankResp\u0012\f\n\u0004code\u0018\u0001 \u0001(\r\u0012\u000e\n\u0006reason\u0018\u0002 \u0001(\t\u00127\n\u0004rank\u0018\u0003 \u0003(\u000b2).com.quadara.mfun.proto.mining.MiningRank\"-\n\nMiningRank\u0012\u0010\n\busername\u0018\u0001 \u0001(\f\u0012\r\n\u0005coins\u0018\u0002 \u0001(\u0001\"u\n\u000bMiningCoins\u0012\u000b\n\u0003cid\u0018\u0001 \u0001(\u0004\u0012\u0011\n\ttimestamp\u0018\u0002 \u0001(\r\u0012\r\n\u0005coins\u0018\u0003 \u0001(\u0001\u00127\n\u0004type\u0018\u0004 \u0001(\u000e2).com.quadara.mfun.proto.mining.JewelColor\"4\n\u0017TokenReceivedConfirmReq\u0012\f\n\u0004cids\u0018\u0001 \u0003(\u0004\u0012\u000b\n\u0003tag\u0018\u0010 \u0001(\t\"8\n\u0018TokenReceivedConfirmResp\u0012\f\n\u0004code\u0018\u0001 \u0001(\r\u0012\u000e\n\u0006reason\u0018\u0002 \u0001(\t* \n\u0007CmdType\u0012\b\n\u0004RANK\u0010\u0000\u0012\u000b\n\u0007CONFIRM\u0010\u0001*X\n\nJewelColor\u0012\t\n\u0005GREEN\u0010\u0000\u0012\u0007\n\u0003RED\u0010\u0001\u0012\n\n\u0006ORANGE\u0010\u0002\u0012\n\n\u0006YELLOW\u0010\u0003\u0012\b\n\u0004BLUE\u0010\u0004\u0012\n\n\u0006PURPLE\u0010\u0005\u0012\b\n\u0004CYAN\u0010\u0006b\u0006proto3"};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        });
        internal_static_com_quadara_mfun_proto_mining_MiningRankReq_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_quadara_mfun_proto_mining_MiningRankReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_quadara_mfun_proto_mining_MiningRankReq_descriptor, new String[]{"Logined", "Tag"});
        internal_static_com_quadara_mfun_proto_mining_MiningRankResp_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_com_quadara_mfun_proto_mining_MiningRankResp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_quadara_mfun_proto_mining_MiningRankResp_descriptor, new String[]{"Code", "Reason", "Rank"});
        internal_static_com_quadara_mfun_proto_mining_MiningRank_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_com_quadara_mfun_proto_mining_MiningRank_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_quadara_mfun_proto_mining_MiningRank_descriptor, new String[]{"Username", "Coins"});
        internal_static_com_quadara_mfun_proto_mining_MiningCoins_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_com_quadara_mfun_proto_mining_MiningCoins_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_quadara_mfun_proto_mining_MiningCoins_descriptor, new String[]{"Cid", "Timestamp", "Coins", "Type"});
        internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_descriptor, new String[]{"Cids", "Tag"});
        internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_descriptor, new String[]{"Code", "Reason"});
    }

    private Mining() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public enum JewelColor implements ProtocolMessageEnum {
        GREEN(0),
        RED(1),
        ORANGE(2),
        YELLOW(3),
        BLUE(4),
        PURPLE(5),
        CYAN(6),
        UNRECOGNIZED(-1);

        public static final int BLUE_VALUE = 4;
        public static final int CYAN_VALUE = 6;
        public static final int GREEN_VALUE = 0;
        public static final int ORANGE_VALUE = 2;
        public static final int PURPLE_VALUE = 5;
        public static final int RED_VALUE = 1;
        public static final int YELLOW_VALUE = 3;
        private static final JewelColor[] VALUES = values();
        private static final Internal.EnumLiteMap<JewelColor> internalValueMap = new Internal.EnumLiteMap<JewelColor>() {
            @Override
            public JewelColor findValueByNumber(int i) {
                return JewelColor.forNumber(i);
            }
        };
        private final int value;

        JewelColor(int i) {
            this.value = i;
        }

        public static JewelColor forNumber(int i) {
            switch (i) {
                case 0:
                    return GREEN;
                case 1:
                    return RED;
                case 2:
                    return ORANGE;
                case 3:
                    return YELLOW;
                case 4:
                    return BLUE;
                case 5:
                    return PURPLE;
                case 6:
                    return CYAN;
                default:
                    return null;
            }
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return Mining.getDescriptor().getEnumTypes().get(1);
        }

        public static Internal.EnumLiteMap<JewelColor> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static JewelColor valueOf(int i) {
            return forNumber(i);
        }

        public static JewelColor valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }
    }

    public interface MiningCoinsOrBuilder extends MessageOrBuilder {
        long getCid();

        double getCoins();

        int getTimestamp();

        JewelColor getType();

        int getTypeValue();
    }

    public interface MiningRankOrBuilder extends MessageOrBuilder {
        double getCoins();

        ByteString getUsername();
    }

    public interface MiningRankReqOrBuilder extends MessageOrBuilder {
        boolean getLogined();

        String getTag();

        ByteString getTagBytes();
    }

    public interface MiningRankRespOrBuilder extends MessageOrBuilder {
        int getCode();

        MiningRank getRank(int i);

        int getRankCount();

        List<MiningRank> getRankList();

        MiningRankOrBuilder getRankOrBuilder(int i);

        List<? extends MiningRankOrBuilder> getRankOrBuilderList();

        String getReason();

        ByteString getReasonBytes();
    }

    public interface TokenReceivedConfirmReqOrBuilder extends MessageOrBuilder {
        long getCids(int i);

        int getCidsCount();

        List<Long> getCidsList();

        String getTag();

        ByteString getTagBytes();
    }

    public interface TokenReceivedConfirmRespOrBuilder extends MessageOrBuilder {
        int getCode();

        String getReason();

        ByteString getReasonBytes();
    }

    public enum CmdType implements ProtocolMessageEnum {
        RANK(0),
        CONFIRM(1),
        UNRECOGNIZED(-1);

        public static final int CONFIRM_VALUE = 1;
        public static final int RANK_VALUE = 0;
        private static final CmdType[] VALUES = values();
        private static final Internal.EnumLiteMap<CmdType> internalValueMap = new Internal.EnumLiteMap<CmdType>() {
            @Override
            public CmdType findValueByNumber(int i) {
                return CmdType.forNumber(i);
            }
        };
        private final int value;

        CmdType(int i) {
            this.value = i;
        }

        public static CmdType forNumber(int i) {
            if (i == 0) {
                return RANK;
            }
            if (i != 1) {
                return null;
            }
            return CONFIRM;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return Mining.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<CmdType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static CmdType valueOf(int i) {
            return forNumber(i);
        }

        public static CmdType valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }
    }

    public static final class MiningCoins extends GeneratedMessageV3 implements MiningCoinsOrBuilder {
        public static final int CID_FIELD_NUMBER = 1;
        public static final int COINS_FIELD_NUMBER = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 4;
        private static final MiningCoins DEFAULT_INSTANCE = new MiningCoins();
        private static final Parser<MiningCoins> PARSER = new AbstractParser<MiningCoins>() {
            @Override
            public MiningCoins parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new MiningCoins(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private long cid_;
        private double coins_;
        private byte memoizedIsInitialized;
        private int timestamp_;
        private int type_;

        private MiningCoins() {
            this.memoizedIsInitialized = -1;
            this.cid_ = 0;
            this.timestamp_ = 0;
            this.coins_ = 0.0d;
            this.type_ = 0;
        }

        private MiningCoins(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            try {
                while (true) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.cid_ = codedInputStream.readUInt64();
                            } else if (readTag == 16) {
                                this.timestamp_ = codedInputStream.readUInt32();
                            } else if (readTag == 25) {
                                this.coins_ = codedInputStream.readDouble();
                            } else if (readTag != 32) {
                                if (!codedInputStream.skipField(readTag)) {
                                    break;
                                }
                            } else {
                                this.type_ = codedInputStream.readEnum();
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } catch (Throwable t) {
                makeExtensionsImmutable();
                throw t;
            }
            makeExtensionsImmutable();
        }

        private MiningCoins(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static MiningCoins getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_quadara_mfun_proto_mining_MiningCoins_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MiningCoins miningCoins) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(miningCoins);
        }

        public static MiningCoins parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static MiningCoins parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static MiningCoins parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static MiningCoins parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static MiningCoins parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static MiningCoins parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static MiningCoins parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static MiningCoins parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static MiningCoins parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MiningCoins parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<MiningCoins> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiningCoins)) {
                return super.equals(obj);
            }
            MiningCoins miningCoins = (MiningCoins) obj;
            return ((getCid() == miningCoins.getCid()) && getTimestamp() == miningCoins.getTimestamp()) && Double.doubleToLongBits(getCoins()) == Double.doubleToLongBits(miningCoins.getCoins()) && this.type_ == miningCoins.type_;
        }

        @Override
        public MiningCoins getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public long getCid() {
            return this.cid_;
        }

        @Override
        public double getCoins() {
            return this.coins_;
        }

        @Override
        public Parser<MiningCoins> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size;
            long cid = this.cid_;
            if (cid != 0) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, cid);
            } else {
                size = 0;
            }
            int timestamp = this.timestamp_;
            if (timestamp != 0) {
                size += CodedOutputStream.computeUInt32Size(2, timestamp);
            }
            double coins = this.coins_;
            if (coins != 0.0d) {
                size += CodedOutputStream.computeDoubleSize(3, coins);
            }
            if (this.type_ != JewelColor.GREEN.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.type_);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public int getTimestamp() {
            return this.timestamp_;
        }

        @Override
        public JewelColor getType() {
            JewelColor color = JewelColor.valueOf(this.type_);
            return color == null ? JewelColor.UNRECOGNIZED : color;
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override // java.lang.Object
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((((((((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getCid())) * 37) + 2) * 53) + getTimestamp()) * 37) + 3) * 53) + Internal.hashLong(Double.doubleToLongBits(getCoins()))) * 37) + 4) * 53) + this.type_) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_quadara_mfun_proto_mining_MiningCoins_fieldAccessorTable.ensureFieldAccessorsInitialized(MiningCoins.class, Builder.class);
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
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long cid = this.cid_;
            if (cid != 0) {
                codedOutputStream.writeUInt64(1, cid);
            }
            int timestamp = this.timestamp_;
            if (timestamp != 0) {
                codedOutputStream.writeUInt32(2, timestamp);
            }
            double coins = this.coins_;
            if (coins != 0.0d) {
                codedOutputStream.writeDouble(3, coins);
            }
            if (this.type_ != JewelColor.GREEN.getNumber()) {
                codedOutputStream.writeEnum(4, this.type_);
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MiningCoinsOrBuilder {
            private long cid_;
            private double coins_;
            private int timestamp_;
            private int type_;

            private Builder() {
                this.type_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.type_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = MiningCoins.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_quadara_mfun_proto_mining_MiningCoins_descriptor;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public MiningCoins build() {
                MiningCoins buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public MiningCoins buildPartial() {
                MiningCoins miningCoins = new MiningCoins(this);
                miningCoins.cid_ = this.cid_;
                miningCoins.timestamp_ = this.timestamp_;
                miningCoins.coins_ = this.coins_;
                miningCoins.type_ = this.type_;
                onBuilt();
                return miningCoins;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.cid_ = 0;
                this.timestamp_ = 0;
                this.coins_ = 0.0d;
                this.type_ = 0;
                return this;
            }

            public Builder clearCid() {
                this.cid_ = 0;
                onChanged();
                return this;
            }

            public Builder clearCoins() {
                this.coins_ = 0.0d;
                onChanged();
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clearTimestamp() {
                this.timestamp_ = 0;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public MiningCoins getDefaultInstanceForType() {
                return MiningCoins.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_quadara_mfun_proto_mining_MiningCoins_descriptor;
            }

            @Override
            public long getCid() {
                return this.cid_;
            }

            @Override
            public double getCoins() {
                return this.coins_;
            }

            @Override
            public int getTimestamp() {
                return this.timestamp_;
            }

            @Override
            public JewelColor getType() {
                JewelColor color = JewelColor.valueOf(this.type_);
                return color == null ? JewelColor.UNRECOGNIZED : color;
            }

            @Override
            public int getTypeValue() {
                return this.type_;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_quadara_mfun_proto_mining_MiningCoins_fieldAccessorTable.ensureFieldAccessorsInitialized(MiningCoins.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                MiningCoins unfinished = null;
                MiningCoins parsed;
                try {
                    try {
                        parsed = (MiningCoins) MiningCoins.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (MiningCoins) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public Builder mergeFrom(MiningCoins miningCoins) {
                if (miningCoins == MiningCoins.getDefaultInstance()) {
                    return this;
                }
                if (miningCoins.getCid() != 0) {
                    setCid(miningCoins.getCid());
                }
                if (miningCoins.getTimestamp() != 0) {
                    setTimestamp(miningCoins.getTimestamp());
                }
                if (miningCoins.getCoins() != 0.0d) {
                    setCoins(miningCoins.getCoins());
                }
                if (miningCoins.type_ != 0) {
                    setTypeValue(miningCoins.getTypeValue());
                }
                onChanged();
                return this;
            }

            public Builder setCid(long value) {
                this.cid_ = value;
                onChanged();
                return this;
            }

            public Builder setCoins(double value) {
                this.coins_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder setTimestamp(int value) {
                this.timestamp_ = value;
                onChanged();
                return this;
            }

            public Builder setType(JewelColor jewelColor) {
                if (jewelColor != null) {
                    this.type_ = jewelColor.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTypeValue(int value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof MiningCoins) {
                    return mergeFrom((MiningCoins) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }
        }
    }

    public static final class MiningRank extends GeneratedMessageV3 implements MiningRankOrBuilder {
        public static final int COINS_FIELD_NUMBER = 2;
        public static final int USERNAME_FIELD_NUMBER = 1;
        private static final MiningRank DEFAULT_INSTANCE = new MiningRank();
        private static final Parser<MiningRank> PARSER = new AbstractParser<MiningRank>() {
            @Override
            public MiningRank parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new MiningRank(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private double coins_;
        private byte memoizedIsInitialized;
        private ByteString username_;

        private MiningRank() {
            this.memoizedIsInitialized = -1;
            this.username_ = ByteString.EMPTY;
            this.coins_ = 0.0d;
        }

        private MiningRank(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            try {
                while (true) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                this.username_ = codedInputStream.readBytes();
                            } else if (readTag != 17) {
                                if (!codedInputStream.skipField(readTag)) {
                                    break;
                                }
                            } else {
                                this.coins_ = codedInputStream.readDouble();
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } catch (Throwable t) {
                makeExtensionsImmutable();
                throw t;
            }
            makeExtensionsImmutable();
        }

        private MiningRank(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static MiningRank getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_quadara_mfun_proto_mining_MiningRank_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MiningRank miningRank) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(miningRank);
        }

        public static MiningRank parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static MiningRank parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static MiningRank parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static MiningRank parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static MiningRank parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static MiningRank parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static MiningRank parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static MiningRank parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static MiningRank parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MiningRank parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<MiningRank> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiningRank)) {
                return super.equals(obj);
            }
            MiningRank miningRank = (MiningRank) obj;
            if (getUsername().equals(miningRank.getUsername()) && Double.doubleToLongBits(getCoins()) == Double.doubleToLongBits(miningRank.getCoins())) {
                return true;
            }
            return false;
        }

        @Override
        public MiningRank getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public double getCoins() {
            return this.coins_;
        }

        @Override
        public Parser<MiningRank> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size;
            if (!this.username_.isEmpty()) {
                size = 0 + CodedOutputStream.computeBytesSize(1, this.username_);
            } else {
                size = 0;
            }
            double coins = this.coins_;
            if (coins != 0.0d) {
                size += CodedOutputStream.computeDoubleSize(2, coins);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public ByteString getUsername() {
            return this.username_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override // java.lang.Object
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + getUsername().hashCode()) * 37) + 2) * 53) + Internal.hashLong(Double.doubleToLongBits(getCoins()))) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_quadara_mfun_proto_mining_MiningRank_fieldAccessorTable.ensureFieldAccessorsInitialized(MiningRank.class, Builder.class);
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
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.username_.isEmpty()) {
                codedOutputStream.writeBytes(1, this.username_);
            }
            double coins = this.coins_;
            if (coins != 0.0d) {
                codedOutputStream.writeDouble(2, coins);
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MiningRankOrBuilder {
            private double coins_;
            private ByteString username_;

            private Builder() {
                this.username_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.username_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = MiningRank.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_quadara_mfun_proto_mining_MiningRank_descriptor;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public MiningRank build() {
                MiningRank buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public MiningRank buildPartial() {
                MiningRank miningRank = new MiningRank(this);
                miningRank.username_ = this.username_;
                miningRank.coins_ = this.coins_;
                onBuilt();
                return miningRank;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.username_ = ByteString.EMPTY;
                this.coins_ = 0.0d;
                return this;
            }

            public Builder clearCoins() {
                this.coins_ = 0.0d;
                onChanged();
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clearUsername() {
                this.username_ = MiningRank.getDefaultInstance().getUsername();
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public MiningRank getDefaultInstanceForType() {
                return MiningRank.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_quadara_mfun_proto_mining_MiningRank_descriptor;
            }

            @Override
            public double getCoins() {
                return this.coins_;
            }

            @Override
            public ByteString getUsername() {
                return this.username_;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_quadara_mfun_proto_mining_MiningRank_fieldAccessorTable.ensureFieldAccessorsInitialized(MiningRank.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                MiningRank unfinished = null;
                MiningRank parsed;
                try {
                    try {
                        parsed = (MiningRank) MiningRank.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (MiningRank) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public Builder mergeFrom(MiningRank miningRank) {
                if (miningRank == MiningRank.getDefaultInstance()) {
                    return this;
                }
                if (miningRank.getUsername() != ByteString.EMPTY) {
                    setUsername(miningRank.getUsername());
                }
                if (miningRank.getCoins() != 0.0d) {
                    setCoins(miningRank.getCoins());
                }
                onChanged();
                return this;
            }

            public Builder setCoins(double value) {
                this.coins_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder setUsername(ByteString byteString) {
                if (byteString != null) {
                    this.username_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof MiningRank) {
                    return mergeFrom((MiningRank) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }
        }
    }

    public static final class MiningRankReq extends GeneratedMessageV3 implements MiningRankReqOrBuilder {
        public static final int LOGINED_FIELD_NUMBER = 1;
        public static final int TAG_FIELD_NUMBER = 16;
        private static final MiningRankReq DEFAULT_INSTANCE = new MiningRankReq();
        private static final Parser<MiningRankReq> PARSER = new AbstractParser<MiningRankReq>() {
            @Override
            public MiningRankReq parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new MiningRankReq(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private boolean logined_;
        private byte memoizedIsInitialized;
        private volatile Object tag_;

        private MiningRankReq() {
            this.memoizedIsInitialized = -1;
            this.logined_ = false;
            this.tag_ = "";
        }

        private MiningRankReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            try {
                while (true) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.logined_ = codedInputStream.readBool();
                            } else if (readTag != 130) {
                                if (!codedInputStream.skipField(readTag)) {
                                    break;
                                }
                            } else {
                                this.tag_ = codedInputStream.readStringRequireUtf8();
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } catch (Throwable t) {
                makeExtensionsImmutable();
                throw t;
            }
            makeExtensionsImmutable();
        }

        private MiningRankReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static MiningRankReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_quadara_mfun_proto_mining_MiningRankReq_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MiningRankReq miningRankReq) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(miningRankReq);
        }

        public static MiningRankReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static MiningRankReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static MiningRankReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static MiningRankReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static MiningRankReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static MiningRankReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static MiningRankReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static MiningRankReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static MiningRankReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MiningRankReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<MiningRankReq> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiningRankReq)) {
                return super.equals(obj);
            }
            MiningRankReq miningRankReq = (MiningRankReq) obj;
            if (getLogined() == miningRankReq.getLogined() && getTag().equals(miningRankReq.getTag())) {
                return true;
            }
            return false;
        }

        @Override
        public MiningRankReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean getLogined() {
            return this.logined_;
        }

        @Override
        public Parser<MiningRankReq> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size;
            boolean logined = this.logined_;
            if (logined) {
                size = 0 + CodedOutputStream.computeBoolSize(1, logined);
            } else {
                size = 0;
            }
            if (!getTagBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(16, this.tag_);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public String getTag() {
            Object obj = this.tag_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.tag_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getTagBytes() {
            Object obj = this.tag_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.tag_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override // java.lang.Object
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + Internal.hashBoolean(getLogined())) * 37) + 16) * 53) + getTag().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_quadara_mfun_proto_mining_MiningRankReq_fieldAccessorTable.ensureFieldAccessorsInitialized(MiningRankReq.class, Builder.class);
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
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            boolean logined = this.logined_;
            if (logined) {
                codedOutputStream.writeBool(1, logined);
            }
            if (!getTagBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 16, this.tag_);
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MiningRankReqOrBuilder {
            private boolean logined_;
            private Object tag_;

            private Builder() {
                this.tag_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.tag_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = MiningRankReq.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_quadara_mfun_proto_mining_MiningRankReq_descriptor;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public MiningRankReq build() {
                MiningRankReq buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public MiningRankReq buildPartial() {
                MiningRankReq miningRankReq = new MiningRankReq(this);
                miningRankReq.logined_ = this.logined_;
                miningRankReq.tag_ = this.tag_;
                onBuilt();
                return miningRankReq;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.logined_ = false;
                this.tag_ = "";
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearLogined() {
                this.logined_ = false;
                onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clearTag() {
                this.tag_ = MiningRankReq.getDefaultInstance().getTag();
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public MiningRankReq getDefaultInstanceForType() {
                return MiningRankReq.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_quadara_mfun_proto_mining_MiningRankReq_descriptor;
            }

            @Override
            public boolean getLogined() {
                return this.logined_;
            }

            @Override
            public String getTag() {
                Object obj = this.tag_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.tag_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getTagBytes() {
                Object obj = this.tag_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.tag_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_quadara_mfun_proto_mining_MiningRankReq_fieldAccessorTable.ensureFieldAccessorsInitialized(MiningRankReq.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                MiningRankReq unfinished = null;
                MiningRankReq parsed;
                try {
                    try {
                        parsed = (MiningRankReq) MiningRankReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (MiningRankReq) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public Builder mergeFrom(MiningRankReq miningRankReq) {
                if (miningRankReq == MiningRankReq.getDefaultInstance()) {
                    return this;
                }
                if (miningRankReq.getLogined()) {
                    setLogined(miningRankReq.getLogined());
                }
                if (!miningRankReq.getTag().isEmpty()) {
                    this.tag_ = miningRankReq.tag_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder setLogined(boolean value) {
                this.logined_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder setTag(String str) {
                if (str != null) {
                    this.tag_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTagBytes(ByteString byteString) {
                if (byteString != null) {
                    MiningRankReq.checkByteStringIsUtf8(byteString);
                    this.tag_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof MiningRankReq) {
                    return mergeFrom((MiningRankReq) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }
        }
    }

    public static final class MiningRankResp extends GeneratedMessageV3 implements MiningRankRespOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int RANK_FIELD_NUMBER = 3;
        public static final int REASON_FIELD_NUMBER = 2;
        private static final MiningRankResp DEFAULT_INSTANCE = new MiningRankResp();
        private static final Parser<MiningRankResp> PARSER = new AbstractParser<MiningRankResp>() {
            @Override
            public MiningRankResp parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new MiningRankResp(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int code_;
        private byte memoizedIsInitialized;
        private List<MiningRank> rank_;
        private volatile Object reason_;

        private MiningRankResp() {
            this.memoizedIsInitialized = -1;
            this.code_ = 0;
            this.reason_ = "";
            this.rank_ = Collections.emptyList();
        }

        private MiningRankResp(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // bit 4 is set once rank_ has been replaced by a mutable list
            int mutableBits = 0;
            try {
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.code_ = codedInputStream.readUInt32();
                        } else if (readTag == 18) {
                            this.reason_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag != 26) {
                            if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            if ((mutableBits & 4) != 4) {
                                this.rank_ = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            this.rank_.add(codedInputStream.readMessage(MiningRank.parser(), extensionRegistryLite));
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } catch (Throwable t) {
                if ((mutableBits & 4) == 4) {
                    this.rank_ = Collections.unmodifiableList(this.rank_);
                }
                makeExtensionsImmutable();
                throw t;
            }
            if ((mutableBits & 4) == 4) {
                this.rank_ = Collections.unmodifiableList(this.rank_);
            }
            makeExtensionsImmutable();
        }

        private MiningRankResp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static MiningRankResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_quadara_mfun_proto_mining_MiningRankResp_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MiningRankResp miningRankResp) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(miningRankResp);
        }

        public static MiningRankResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static MiningRankResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static MiningRankResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static MiningRankResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static MiningRankResp parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static MiningRankResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static MiningRankResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static MiningRankResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static MiningRankResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MiningRankResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<MiningRankResp> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiningRankResp)) {
                return super.equals(obj);
            }
            MiningRankResp miningRankResp = (MiningRankResp) obj;
            if (!(getCode() == miningRankResp.getCode()) || !getReason().equals(miningRankResp.getReason()) || !getRankList().equals(miningRankResp.getRankList())) {
                return false;
            }
            return true;
        }

        @Override
        public MiningRankResp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getCode() {
            return this.code_;
        }

        @Override
        public Parser<MiningRankResp> getParserForType() {
            return PARSER;
        }

        @Override
        public MiningRank getRank(int i) {
            return this.rank_.get(i);
        }

        @Override
        public int getRankCount() {
            return this.rank_.size();
        }

        @Override
        public List<MiningRank> getRankList() {
            return this.rank_;
        }

        @Override
        public MiningRankOrBuilder getRankOrBuilder(int i) {
            return this.rank_.get(i);
        }

        @Override
        public List<? extends MiningRankOrBuilder> getRankOrBuilderList() {
            return this.rank_;
        }

        @Override
        public String getReason() {
            Object obj = this.reason_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.reason_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getReasonBytes() {
            Object obj = this.reason_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.reason_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getSerializedSize() {
            int size;
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int code = this.code_;
            if (code != 0) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, code);
            } else {
                size = 0;
            }
            if (!getReasonBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.reason_);
            }
            for (int i = 0; i < this.rank_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, this.rank_.get(i));
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override // java.lang.Object
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = (((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + getCode()) * 37) + 2) * 53;
            int reasonHash = getReason().hashCode();
            int hash = hashCode + reasonHash;
            if (getRankCount() > 0) {
                hash = (((hash * 37) + 3) * 53) + getRankList().hashCode();
            }
            int result = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_quadara_mfun_proto_mining_MiningRankResp_fieldAccessorTable.ensureFieldAccessorsInitialized(MiningRankResp.class, Builder.class);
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
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int code = this.code_;
            if (code != 0) {
                codedOutputStream.writeUInt32(1, code);
            }
            if (!getReasonBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.reason_);
            }
            for (int i = 0; i < this.rank_.size(); i++) {
                codedOutputStream.writeMessage(3, this.rank_.get(i));
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MiningRankRespOrBuilder {
            private int bitField0_;
            private int code_;
            private RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> rankBuilder_;
            private List<MiningRank> rank_;
            private Object reason_ = "";

            private Builder() {
                this.rank_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.rank_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void ensureRankIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.rank_ = new ArrayList<>(this.rank_);
                    this.bitField0_ |= 4;
                }
            }

            private RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> getRankFieldBuilder() {
                if (this.rankBuilder_ == null) {
                    this.rankBuilder_ = new RepeatedFieldBuilderV3<>(this.rank_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.rank_ = null;
                }
                return this.rankBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (MiningRankResp.alwaysUseFieldBuilders) {
                    getRankFieldBuilder();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_quadara_mfun_proto_mining_MiningRankResp_descriptor;
            }

            public Builder addAllRank(Iterable<? extends MiningRank> iterable) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRankIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.rank_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addRank(int i, MiningRank miningRank) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (miningRank != null) {
                        ensureRankIsMutable();
                        this.rank_.add(i, miningRank);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(i, miningRank);
                }
                return this;
            }

            public MiningRank.Builder getRankBuilder(int i) {
                return getRankFieldBuilder().getBuilder(i);
            }

            public List<MiningRank.Builder> getRankBuilderList() {
                return getRankFieldBuilder().getBuilderList();
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public MiningRankResp build() {
                MiningRankResp buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public MiningRankResp buildPartial() {
                MiningRankResp miningRankResp = new MiningRankResp(this);
                int fromBitField0 = this.bitField0_;
                miningRankResp.code_ = this.code_;
                miningRankResp.reason_ = this.reason_;
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.rank_ = Collections.unmodifiableList(this.rank_);
                        this.bitField0_ &= -5;
                    }
                    miningRankResp.rank_ = this.rank_;
                } else {
                    miningRankResp.rank_ = repeatedFieldBuilderV3.build();
                }
                miningRankResp.bitField0_ = 0;
                onBuilt();
                return miningRankResp;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.code_ = 0;
                this.reason_ = "";
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.rank_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder clearCode() {
                this.code_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clearReason() {
                this.reason_ = MiningRankResp.getDefaultInstance().getReason();
                onChanged();
                return this;
            }

            public Builder clearRank() {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.rank_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public MiningRankResp getDefaultInstanceForType() {
                return MiningRankResp.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_quadara_mfun_proto_mining_MiningRankResp_descriptor;
            }

            @Override
            public int getCode() {
                return this.code_;
            }

            @Override
            public String getReason() {
                Object obj = this.reason_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.reason_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getReasonBytes() {
                Object obj = this.reason_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.reason_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_quadara_mfun_proto_mining_MiningRankResp_fieldAccessorTable.ensureFieldAccessorsInitialized(MiningRankResp.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                MiningRankResp unfinished = null;
                MiningRankResp parsed;
                try {
                    try {
                        parsed = (MiningRankResp) MiningRankResp.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (MiningRankResp) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public Builder mergeFrom(MiningRankResp miningRankResp) {
                if (miningRankResp == MiningRankResp.getDefaultInstance()) {
                    return this;
                }
                if (miningRankResp.getCode() != 0) {
                    setCode(miningRankResp.getCode());
                }
                if (!miningRankResp.getReason().isEmpty()) {
                    this.reason_ = miningRankResp.reason_;
                    onChanged();
                }
                if (this.rankBuilder_ == null) {
                    if (!miningRankResp.rank_.isEmpty()) {
                        if (this.rank_.isEmpty()) {
                            this.rank_ = miningRankResp.rank_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureRankIsMutable();
                            this.rank_.addAll(miningRankResp.rank_);
                        }
                        onChanged();
                    }
                } else if (!miningRankResp.rank_.isEmpty()) {
                    if (this.rankBuilder_.isEmpty()) {
                        this.rankBuilder_.dispose();
                        this.rankBuilder_ = null;
                        this.rank_ = miningRankResp.rank_;
                        this.bitField0_ &= -5;
                        this.rankBuilder_ = MiningRankResp.alwaysUseFieldBuilders ? getRankFieldBuilder() : null;
                    } else {
                        this.rankBuilder_.addAllMessages(miningRankResp.rank_);
                    }
                }
                onChanged();
                return this;
            }

            public Builder removeRank(int i) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRankIsMutable();
                    this.rank_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            public Builder setCode(int value) {
                this.code_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder setReason(String str) {
                if (str != null) {
                    this.reason_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setReasonBytes(ByteString byteString) {
                if (byteString != null) {
                    MiningRankResp.checkByteStringIsUtf8(byteString);
                    this.reason_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof MiningRankResp) {
                    return mergeFrom((MiningRankResp) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            public Builder setRank(int i, MiningRank miningRank) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (miningRank != null) {
                        ensureRankIsMutable();
                        this.rank_.set(i, miningRank);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(i, miningRank);
                }
                return this;
            }

            public Builder addRank(int i, MiningRank.Builder builder) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRankIsMutable();
                    this.rank_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addRank(MiningRank miningRank) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (miningRank != null) {
                        ensureRankIsMutable();
                        this.rank_.add(miningRank);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(miningRank);
                }
                return this;
            }

            public Builder setRank(int i, MiningRank.Builder builder) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRankIsMutable();
                    this.rank_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            public MiningRank.Builder addRankBuilder() {
                return getRankFieldBuilder().addBuilder(MiningRank.getDefaultInstance());
            }

            public Builder addRank(MiningRank.Builder builder) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRankIsMutable();
                    this.rank_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            public MiningRank.Builder addRankBuilder(int i) {
                return getRankFieldBuilder().addBuilder(i, MiningRank.getDefaultInstance());
            }

            @Override
            public MiningRankOrBuilder getRankOrBuilder(int i) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.rank_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends MiningRankOrBuilder> getRankOrBuilderList() {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.rank_);
            }

            @Override
            public MiningRank getRank(int i) {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.rank_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            @Override
            public int getRankCount() {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.rank_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public List<MiningRank> getRankList() {
                RepeatedFieldBuilderV3<MiningRank, MiningRank.Builder, MiningRankOrBuilder> repeatedFieldBuilderV3 = this.rankBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.rank_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }
        }
    }

    public static final class TokenReceivedConfirmReq extends GeneratedMessageV3 implements TokenReceivedConfirmReqOrBuilder {
        public static final int CIDS_FIELD_NUMBER = 1;
        public static final int TAG_FIELD_NUMBER = 16;
        private static final TokenReceivedConfirmReq DEFAULT_INSTANCE = new TokenReceivedConfirmReq();
        private static final Parser<TokenReceivedConfirmReq> PARSER = new AbstractParser<TokenReceivedConfirmReq>() {
            @Override
            public TokenReceivedConfirmReq parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new TokenReceivedConfirmReq(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private List<Long> cids_;
        private int cidsMemoizedSerializedSize;
        private byte memoizedIsInitialized;
        private volatile Object tag_;

        private TokenReceivedConfirmReq() {
            this.memoizedIsInitialized = -1;
            this.cids_ = Collections.emptyList();
            this.cidsMemoizedSerializedSize = -1;
            this.tag_ = "";
        }

        private TokenReceivedConfirmReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // bit 1 is set once cids_ has been replaced by a mutable list
            int mutableBits = 0;
            try {
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            if ((mutableBits & 1) != 1) {
                                this.cids_ = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            this.cids_.add(Long.valueOf(codedInputStream.readUInt64()));
                        } else if (readTag == 10) {
                            int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            if ((mutableBits & 1) != 1 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.cids_ = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.cids_.add(Long.valueOf(codedInputStream.readUInt64()));
                            }
                            codedInputStream.popLimit(pushLimit);
                        } else if (readTag != 130) {
                            if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            this.tag_ = codedInputStream.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } catch (Throwable t) {
                if ((mutableBits & 1) == 1) {
                    this.cids_ = Collections.unmodifiableList(this.cids_);
                }
                makeExtensionsImmutable();
                throw t;
            }
            if ((mutableBits & 1) == 1) {
                this.cids_ = Collections.unmodifiableList(this.cids_);
            }
            makeExtensionsImmutable();
        }

        private TokenReceivedConfirmReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.cidsMemoizedSerializedSize = -1;
        }

        public static TokenReceivedConfirmReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TokenReceivedConfirmReq tokenReceivedConfirmReq) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(tokenReceivedConfirmReq);
        }

        public static TokenReceivedConfirmReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static TokenReceivedConfirmReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static TokenReceivedConfirmReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static TokenReceivedConfirmReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static TokenReceivedConfirmReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static TokenReceivedConfirmReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static TokenReceivedConfirmReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static TokenReceivedConfirmReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static TokenReceivedConfirmReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TokenReceivedConfirmReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<TokenReceivedConfirmReq> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TokenReceivedConfirmReq)) {
                return super.equals(obj);
            }
            TokenReceivedConfirmReq tokenReceivedConfirmReq = (TokenReceivedConfirmReq) obj;
            if (!(getCidsList().equals(tokenReceivedConfirmReq.getCidsList()) && getTag().equals(tokenReceivedConfirmReq.getTag()))) {
                return false;
            }
            return true;
        }

        @Override
        public TokenReceivedConfirmReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public long getCids(int i) {
            return this.cids_.get(i).longValue();
        }

        @Override
        public int getCidsCount() {
            return this.cids_.size();
        }

        @Override
        public List<Long> getCidsList() {
            return this.cids_;
        }

        @Override
        public Parser<TokenReceivedConfirmReq> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size;
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int dataSize = 0;
            for (int i = 0; i < this.cids_.size(); i++) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.cids_.get(i).longValue());
            }
            int total = dataSize + 0;
            if (!getCidsList().isEmpty()) {
                total = total + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }
            this.cidsMemoizedSerializedSize = dataSize;
            if (!getTagBytes().isEmpty()) {
                size = total + GeneratedMessageV3.computeStringSize(16, this.tag_);
            } else {
                size = total;
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public String getTag() {
            Object obj = this.tag_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.tag_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getTagBytes() {
            Object obj = this.tag_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.tag_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override // java.lang.Object
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = 779 + getDescriptorForType().hashCode();
            if (getCidsCount() > 0) {
                hashCode = (((hashCode * 37) + 1) * 53) + getCidsList().hashCode();
            }
            int result = (((((hashCode * 37) + 16) * 53) + getTag().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_fieldAccessorTable.ensureFieldAccessorsInitialized(TokenReceivedConfirmReq.class, Builder.class);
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
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if (getCidsList().size() > 0) {
                codedOutputStream.writeUInt32NoTag(10);
                codedOutputStream.writeUInt32NoTag(this.cidsMemoizedSerializedSize);
            }
            for (int i = 0; i < this.cids_.size(); i++) {
                codedOutputStream.writeUInt64NoTag(this.cids_.get(i).longValue());
            }
            if (!getTagBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 16, this.tag_);
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TokenReceivedConfirmReqOrBuilder {
            private int bitField0_;
            private List<Long> cids_;
            private Object tag_;

            private Builder() {
                this.cids_ = Collections.emptyList();
                this.tag_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.cids_ = Collections.emptyList();
                this.tag_ = "";
                maybeForceBuilderInitialization();
            }

            private void ensureCidsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.cids_ = new ArrayList<>(this.cids_);
                    this.bitField0_ |= 1;
                }
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = TokenReceivedConfirmReq.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_descriptor;
            }

            public Builder addAllCids(Iterable<? extends Long> iterable) {
                ensureCidsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.cids_);
                onChanged();
                return this;
            }

            public Builder addCids(long value) {
                ensureCidsIsMutable();
                this.cids_.add(Long.valueOf(value));
                onChanged();
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public TokenReceivedConfirmReq build() {
                TokenReceivedConfirmReq buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public TokenReceivedConfirmReq buildPartial() {
                TokenReceivedConfirmReq tokenReceivedConfirmReq = new TokenReceivedConfirmReq(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.cids_ = Collections.unmodifiableList(this.cids_);
                    this.bitField0_ &= -2;
                }
                tokenReceivedConfirmReq.cids_ = this.cids_;
                tokenReceivedConfirmReq.tag_ = this.tag_;
                tokenReceivedConfirmReq.bitField0_ = 0;
                onBuilt();
                return tokenReceivedConfirmReq;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.cids_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.tag_ = "";
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                TokenReceivedConfirmReq unfinished = null;
                TokenReceivedConfirmReq parsed;
                try {
                    try {
                        parsed = (TokenReceivedConfirmReq) TokenReceivedConfirmReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (TokenReceivedConfirmReq) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public Builder mergeFrom(TokenReceivedConfirmReq tokenReceivedConfirmReq) {
                if (tokenReceivedConfirmReq == TokenReceivedConfirmReq.getDefaultInstance()) {
                    return this;
                }
                if (!tokenReceivedConfirmReq.cids_.isEmpty()) {
                    if (this.cids_.isEmpty()) {
                        this.cids_ = tokenReceivedConfirmReq.cids_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureCidsIsMutable();
                        this.cids_.addAll(tokenReceivedConfirmReq.cids_);
                    }
                    onChanged();
                }
                if (!tokenReceivedConfirmReq.getTag().isEmpty()) {
                    this.tag_ = tokenReceivedConfirmReq.tag_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public Builder setCids(int index, long value) {
                ensureCidsIsMutable();
                this.cids_.set(index, Long.valueOf(value));
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder setTag(String str) {
                if (str != null) {
                    this.tag_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTagBytes(ByteString byteString) {
                if (byteString != null) {
                    TokenReceivedConfirmReq.checkByteStringIsUtf8(byteString);
                    this.tag_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof TokenReceivedConfirmReq) {
                    return mergeFrom((TokenReceivedConfirmReq) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clearTag() {
                this.tag_ = TokenReceivedConfirmReq.getDefaultInstance().getTag();
                onChanged();
                return this;
            }

            public Builder clearCids() {
                this.cids_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public TokenReceivedConfirmReq getDefaultInstanceForType() {
                return TokenReceivedConfirmReq.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_descriptor;
            }

            @Override
            public long getCids(int i) {
                return this.cids_.get(i).longValue();
            }

            @Override
            public int getCidsCount() {
                return this.cids_.size();
            }

            @Override
            public List<Long> getCidsList() {
                return Collections.unmodifiableList(this.cids_);
            }

            @Override
            public String getTag() {
                Object obj = this.tag_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.tag_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getTagBytes() {
                Object obj = this.tag_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.tag_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmReq_fieldAccessorTable.ensureFieldAccessorsInitialized(TokenReceivedConfirmReq.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public static final class TokenReceivedConfirmResp extends GeneratedMessageV3 implements TokenReceivedConfirmRespOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int REASON_FIELD_NUMBER = 2;
        private static final TokenReceivedConfirmResp DEFAULT_INSTANCE = new TokenReceivedConfirmResp();
        private static final Parser<TokenReceivedConfirmResp> PARSER = new AbstractParser<TokenReceivedConfirmResp>() {
            @Override
            public TokenReceivedConfirmResp parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new TokenReceivedConfirmResp(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int code_;
        private byte memoizedIsInitialized;
        private volatile Object reason_;

        private TokenReceivedConfirmResp() {
            this.memoizedIsInitialized = -1;
            this.code_ = 0;
            this.reason_ = "";
        }

        private TokenReceivedConfirmResp(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            try {
                while (true) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.code_ = codedInputStream.readUInt32();
                            } else if (readTag != 18) {
                                if (!codedInputStream.skipField(readTag)) {
                                    break;
                                }
                            } else {
                                this.reason_ = codedInputStream.readStringRequireUtf8();
                            }
                        } else {
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } catch (Throwable t) {
                makeExtensionsImmutable();
                throw t;
            }
            makeExtensionsImmutable();
        }

        private TokenReceivedConfirmResp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static TokenReceivedConfirmResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TokenReceivedConfirmResp tokenReceivedConfirmResp) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(tokenReceivedConfirmResp);
        }

        public static TokenReceivedConfirmResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static TokenReceivedConfirmResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static TokenReceivedConfirmResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static TokenReceivedConfirmResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static TokenReceivedConfirmResp parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static TokenReceivedConfirmResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static TokenReceivedConfirmResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static TokenReceivedConfirmResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static TokenReceivedConfirmResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TokenReceivedConfirmResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<TokenReceivedConfirmResp> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TokenReceivedConfirmResp)) {
                return super.equals(obj);
            }
            TokenReceivedConfirmResp tokenReceivedConfirmResp = (TokenReceivedConfirmResp) obj;
            if (!(getCode() == tokenReceivedConfirmResp.getCode()) || !getReason().equals(tokenReceivedConfirmResp.getReason())) {
                return false;
            }
            return true;
        }

        @Override
        public TokenReceivedConfirmResp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getCode() {
            return this.code_;
        }

        @Override
        public Parser<TokenReceivedConfirmResp> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size;
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int code = this.code_;
            if (code != 0) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, code);
            } else {
                size = 0;
            }
            if (!getReasonBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.reason_);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public String getReason() {
            Object obj = this.reason_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.reason_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getReasonBytes() {
            Object obj = this.reason_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.reason_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override // java.lang.Object
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + getCode()) * 37) + 2) * 53) + getReason().hashCode();
            int result = this.unknownFields.hashCode() + (hashCode * 29);
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_fieldAccessorTable.ensureFieldAccessorsInitialized(TokenReceivedConfirmResp.class, Builder.class);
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
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int code = this.code_;
            if (code != 0) {
                codedOutputStream.writeUInt32(1, code);
            }
            if (!getReasonBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.reason_);
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TokenReceivedConfirmRespOrBuilder {
            private int code_;
            private Object reason_;

            private Builder() {
                this.reason_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.reason_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = TokenReceivedConfirmResp.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_descriptor;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public TokenReceivedConfirmResp build() {
                TokenReceivedConfirmResp buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public TokenReceivedConfirmResp buildPartial() {
                TokenReceivedConfirmResp tokenReceivedConfirmResp = new TokenReceivedConfirmResp(this);
                tokenReceivedConfirmResp.code_ = this.code_;
                tokenReceivedConfirmResp.reason_ = this.reason_;
                onBuilt();
                return tokenReceivedConfirmResp;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.code_ = 0;
                this.reason_ = "";
                return this;
            }

            public Builder clearCode() {
                this.code_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clearReason() {
                this.reason_ = TokenReceivedConfirmResp.getDefaultInstance().getReason();
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public TokenReceivedConfirmResp getDefaultInstanceForType() {
                return TokenReceivedConfirmResp.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_descriptor;
            }

            @Override
            public int getCode() {
                return this.code_;
            }

            @Override
            public String getReason() {
                Object obj = this.reason_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.reason_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getReasonBytes() {
                Object obj = this.reason_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.reason_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_quadara_mfun_proto_mining_TokenReceivedConfirmResp_fieldAccessorTable.ensureFieldAccessorsInitialized(TokenReceivedConfirmResp.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                TokenReceivedConfirmResp unfinished = null;
                TokenReceivedConfirmResp parsed;
                try {
                    try {
                        parsed = (TokenReceivedConfirmResp) TokenReceivedConfirmResp.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (TokenReceivedConfirmResp) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public Builder mergeFrom(TokenReceivedConfirmResp tokenReceivedConfirmResp) {
                if (tokenReceivedConfirmResp == TokenReceivedConfirmResp.getDefaultInstance()) {
                    return this;
                }
                if (tokenReceivedConfirmResp.getCode() != 0) {
                    setCode(tokenReceivedConfirmResp.getCode());
                }
                if (!tokenReceivedConfirmResp.getReason().isEmpty()) {
                    this.reason_ = tokenReceivedConfirmResp.reason_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public Builder setCode(int value) {
                this.code_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder setReason(String str) {
                if (str != null) {
                    this.reason_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setReasonBytes(ByteString byteString) {
                if (byteString != null) {
                    TokenReceivedConfirmResp.checkByteStringIsUtf8(byteString);
                    this.reason_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof TokenReceivedConfirmResp) {
                    return mergeFrom((TokenReceivedConfirmResp) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return this;
            }
        }
    }
}
