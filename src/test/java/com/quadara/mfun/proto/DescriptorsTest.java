/*
 * Checks that the generated protobuf classes build descriptors with the expected packages and file
 * names. It also checks that HeartbeatResp's coins field links to the very MiningCoins descriptor
 * that Mining loaded. Finally, it checks that a ServiceReq carrying a LoginReq packed in an Any
 * survives serialization and parsing unchanged.
 */
package com.quadara.mfun.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.protobuf.Any;
import com.quadara.mfun.proto.api.Service;
import com.quadara.mfun.proto.cash.CashCmd;
import com.quadara.mfun.proto.cash.CashErrcode;
import com.quadara.mfun.proto.config.Cmd;
import com.quadara.mfun.proto.config.Errcode;
import com.quadara.mfun.proto.hb.Hb;
import com.quadara.mfun.proto.mining.Mining;
import com.quadara.mfun.proto.session.CommonOuterClass;
import com.quadara.mfun.proto.survey.Survey;
import com.quadara.mfun.proto.user.User;

import org.junit.Test;

/**
 * The checked-in classes build their descriptors from embedded bytes when they load; the generated
 * schemas import mining.proto and common.proto and must link to those same descriptors.
 */
public class DescriptorsTest {

    @Test
    public void checkedInDescriptorsLoadAndServiceReqRoundTrips() throws Exception {
        assertEquals("com.quadara.mfun.proto.session", CommonOuterClass.getDescriptor().getPackage());
        assertEquals("com.quadara.mfun.proto.config", Errcode.getDescriptor().getPackage());
        assertEquals("com.quadara.mfun.proto.cash", CashCmd.getDescriptor().getPackage());
        assertEquals("com.quadara.mfun.proto.mining", Mining.getDescriptor().getPackage());
        assertEquals("cash/cash_errcode.proto", CashErrcode.getDescriptor().getName());
        assertEquals("config/cmd.proto", Cmd.getDescriptor().getName());
        assertEquals("survey/survey.proto", Survey.getDescriptor().getName());
        // assertSame rather than assertEquals: the imported message type must be the same
        // descriptor instance, not an equal copy built a second time.
        assertSame(Mining.MiningCoins.getDescriptor(),
                Hb.HeartbeatResp.getDescriptor().findFieldByName("coins").getMessageType());

        User.LoginReq login = User.LoginReq.newBuilder()
                .setCountryCode("86").setMobile("13800000000").setEncryptedPasswd("e10adc39")
                .setTs(1700000000).setNonce(1700000000).setSignature("ab12").build();
        Service.ServiceReq req = Service.ServiceReq.newBuilder()
                .setModuleIdx(Service.ModuleIdx.USER)
                .setCmdIdx(User.CmdType.LOGIN_VALUE)
                .setCommon(CommonOuterClass.Common.newBuilder()
                        .setSession(CommonOuterClass.SessionInfo.newBuilder().setUid(42L).setTs(1700000000))
                        .setMobile(CommonOuterClass.MobileInfo.newBuilder().setAppId(7).setOsVer("15")))
                .setReq(Any.pack(login))
                .build();

        // Round trip through the wire format: serialize to bytes, then parse them back into a new
        // message.
        Service.ServiceReq back = Service.ServiceReq.parseFrom(req.toByteArray());

        // Message equality compares every field, including the nested Common and the Any's type
        // URL and bytes.
        assertEquals(req, back);
        assertEquals(Service.ModuleIdx.USER, back.getModuleIdx());
        assertEquals(42L, back.getCommon().getSession().getUid());
        // unpack parses the Any's bytes as a LoginReq, throwing InvalidProtocolBufferException if
        // the type URL names another message.
        assertEquals(login, back.getReq().unpack(User.LoginReq.class));
    }
}
