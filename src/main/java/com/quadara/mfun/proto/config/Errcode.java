package com.quadara.mfun.proto.config;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class Errcode {
    private static Descriptors.FileDescriptor descriptor;

    private Errcode() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public enum ErrCode implements ProtocolMessageEnum {
        SUCC(0),
        TODAY_ALREADY_DONE(10000),
        TASK_UNVALID(10001),
        UNRECOGNIZED(-1);

        public static final int SUCC_VALUE = 0;
        public static final int TASK_UNVALID_VALUE = 10001;
        public static final int TODAY_ALREADY_DONE_VALUE = 10000;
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
            if (value == 10000) {
                return TODAY_ALREADY_DONE;
            }
            if (value != 10001) {
                return null;
            }
            return TASK_UNVALID;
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
            return Errcode.getDescriptor().getEnumTypes().get(0);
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
                "\n\u0014config/errcode.proto\u0012\u001dcom.quadara.mfun.proto.config*?\n" +
                        "\u0007ErrCode\u0012\b\n" +
                        "\u0004SUCC\u0010\u0000\u0012\u0017\n" +
                        "\u0012TODAY_ALREADY_DONE\u0010\u0090N\u0012\u0011\n" +
                        "\fTASK_UNVALID\u0010\u0091Nb\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Errcode.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
