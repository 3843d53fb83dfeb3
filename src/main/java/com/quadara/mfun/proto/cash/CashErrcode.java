package com.quadara.mfun.proto.cash;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class CashErrcode {
    private static Descriptors.FileDescriptor descriptor;

    private CashErrcode() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public enum ErrCode implements ProtocolMessageEnum {
        SUCC(0),
        ORDER_TYPE_UNVALID(10000),
        ORDER_NOT_CREATED(10001),
        ORDER_NOT_MATCH_UID(10002),
        ORDER_ALREADY_USED(10003),
        TX_ALREADY_USED(10004),
        NOT_STARTED(10005),
        ACTIVITY_OVER(10006),
        ALREADY_DOWNLOAD(11000),
        UNRECOGNIZED(-1);

        public static final int ACTIVITY_OVER_VALUE = 10006;
        public static final int ALREADY_DOWNLOAD_VALUE = 11000;
        public static final int NOT_STARTED_VALUE = 10005;
        public static final int ORDER_ALREADY_USED_VALUE = 10003;
        public static final int ORDER_NOT_CREATED_VALUE = 10001;
        public static final int ORDER_NOT_MATCH_UID_VALUE = 10002;
        public static final int ORDER_TYPE_UNVALID_VALUE = 10000;
        public static final int SUCC_VALUE = 0;
        public static final int TX_ALREADY_USED_VALUE = 10004;
        private static final Internal.EnumLiteMap<ErrCode> internalValueMap = new Internal.EnumLiteMap<ErrCode>() {
            public ErrCode findValueByNumber(int number) {
                return ErrCode.forNumber(number);
            }
        };
        private static final ErrCode[] VALUES = values();
        private final int value;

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
                return SUCC;
            }
            if (value == 11000) {
                return ALREADY_DOWNLOAD;
            }
            switch (value) {
                case 10000:
                    return ORDER_TYPE_UNVALID;
                case 10001:
                    return ORDER_NOT_CREATED;
                case 10002:
                    return ORDER_NOT_MATCH_UID;
                case 10003:
                    return ORDER_ALREADY_USED;
                case 10004:
                    return TX_ALREADY_USED;
                case 10005:
                    return NOT_STARTED;
                case 10006:
                    return ACTIVITY_OVER;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ErrCode> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return CashErrcode.getDescriptor().getEnumTypes().get(0);
        }

        public static ErrCode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            } else {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        private ErrCode(int value) {
            this.value = value;
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {
                "\n\u0017cash/cash_errcode.proto\u0012\u001ccom.akasanet.mfun.proto.cash*\u00ca\u0001\n\u0007ErrCode\u0012\b\n" +
                        "\u0004SUCC\u0010\u0000\u0012\u0017\n" +
                        "\u0012ORDER_TYPE_UNVALID\u0010\u0090N\u0012\u0016\n" +
                        "\u0011ORDER_NOT_CREATED\u0010\u0091N\u0012\u0018\n" +
                        "\u0013ORDER_NOT_MATCH_UID\u0010\u0092N\u0012\u0017\n" +
                        "\u0012ORDER_ALREADY_USED\u0010\u0093N\u0012\u0014\n" +
                        "\u000fTX_ALREADY_USED\u0010\u0094N\u0012\u0010\n" +
                        "\u000bNOT_STARTED\u0010\u0095N\u0012\u0012\n" +
                        "\rACTIVITY_OVER\u0010\u0096N\u0012\u0015\n" +
                        "\u0010ALREADY_DOWNLOAD\u0010\u00f8Ub\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CashErrcode.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
