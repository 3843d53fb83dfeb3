package com.quadara.mfun.proto.config;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class Cmd {
    private static Descriptors.FileDescriptor descriptor;

    private Cmd() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public enum CmdType implements ProtocolMessageEnum {
        GET_PARA(0),
        EXECUTE_TASK(1),
        TASK_STATUS(2),
        ME_SETTING(3),
        CHECK_VERSION(4),
        PROMO_CODE(5),
        BIND_FCM_TOKEN(6),
        UNRECOGNIZED(-1);

        public static final int BIND_FCM_TOKEN_VALUE = 6;
        public static final int CHECK_VERSION_VALUE = 4;
        public static final int EXECUTE_TASK_VALUE = 1;
        public static final int GET_PARA_VALUE = 0;
        public static final int ME_SETTING_VALUE = 3;
        public static final int PROMO_CODE_VALUE = 5;
        public static final int TASK_STATUS_VALUE = 2;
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
            switch (value) {
                case 0:
                    return GET_PARA;
                case 1:
                    return EXECUTE_TASK;
                case 2:
                    return TASK_STATUS;
                case 3:
                    return ME_SETTING;
                case 4:
                    return CHECK_VERSION;
                case 5:
                    return PROMO_CODE;
                case 6:
                    return BIND_FCM_TOKEN;
                default:
                    return null;
            }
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
            return Cmd.getDescriptor().getEnumTypes().get(0);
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
                "\n\u0010config/cmd.proto\u0012\u001ecom.akasanet.mfun.proto.config*\u0081\u0001\n" +
                        "\u0007CmdType\u0012\f\n" +
                        "\bGET_PARA\u0010\u0000\u0012\u0010\n" +
                        "\fEXECUTE_TASK\u0010\u0001\u0012\u000f\n" +
                        "\u000bTASK_STATUS\u0010\u0002\u0012\u000e\n" +
                        "\nME_SETTING\u0010\u0003\u0012\u0011\n" +
                        "\rCHECK_VERSION\u0010\u0004\u0012\u000e\n" +
                        "\nPROMO_CODE\u0010\u0005\u0012\u0012\n" +
                        "\u000eBIND_FCM_TOKEN\u0010" +
                        "\u0006b\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Cmd.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
