package com.quadara.mfun.proto.cash;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class CashCmd {
    private static Descriptors.FileDescriptor descriptor;

    private CashCmd() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public enum CmdType implements ProtocolMessageEnum {
        CREATE_MOBILE_CREDIT_ORDER(0),
        PAYMENT_VERIFY(1),
        DOWNLOAD_REWARD(2),
        COMMODITY_LIST(3),
        UNRECOGNIZED(-1);

        public static final int COMMODITY_LIST_VALUE = 3;
        public static final int CREATE_MOBILE_CREDIT_ORDER_VALUE = 0;
        public static final int DOWNLOAD_REWARD_VALUE = 2;
        public static final int PAYMENT_VERIFY_VALUE = 1;
        private static final Internal.EnumLiteMap<CmdType> internalValueMap = new Internal.EnumLiteMap<CmdType>() {
            public CmdType findValueByNumber(int number) {
                return CmdType.forNumber(number);
            }
        };
        private static final CmdType[] VALUES = values();
        private final int value;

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
                return CREATE_MOBILE_CREDIT_ORDER;
            }
            if (value == 1) {
                return PAYMENT_VERIFY;
            }
            if (value == 2) {
                return DOWNLOAD_REWARD;
            }
            if (value != 3) {
                return null;
            }
            return COMMODITY_LIST;
        }

        public static Internal.EnumLiteMap<CmdType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return CashCmd.getDescriptor().getEnumTypes().get(0);
        }

        public static CmdType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            } else {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        private CmdType(int value) {
            this.value = value;
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {
                "\n\u0013cash" +
                        "/cash_cmd.proto\u0012\u001bcom.quadara.mfun.proto.cash*f\n" +
                        "\u0007CmdType\u0012\u001e\n" +
                        "\u001aCREATE_MOBILE_CREDIT_ORDER\u0010" +
                        "\u0000\u0012\u0012\n" +
                        "\u000ePAYMENT_VERIFY\u0010\u0001\u0012\u0013\n" +
                        "\u000fDOWNLOAD_REWARD\u0010\u0002\u0012\u0012\n" +
                        "\u000eCOMMODITY_LIST\u0010" +
                        "\u0003b\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CashCmd.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
