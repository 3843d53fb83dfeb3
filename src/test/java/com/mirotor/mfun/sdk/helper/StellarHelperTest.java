/*
 * Checks that a stored Stellar row survives a new database session and a new StellarHelper. The
 * row's encrypted key must decrypt to the seed with its own password, and decrypting with any
 * other password must throw. Resetting the singleton through reflection makes getInstance build a
 * helper on the newest session.
 */
package com.mirotor.mfun.sdk.helper;

import com.elnolin.common.Des3;
import com.mirotor.mfun.sdk.dao.Stellar;
import com.mirotor.mfun.sdk.greendao.GreenDaoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class StellarHelperTest {
    /**
     * The seed the test encrypts and expects to get back unchanged.
     */
    private static final String SEED = "SBZVMB74Z76QZ3ZOY7UTDFYKMEGKW5XFJEB6PFKBF4UYSSWHG4EDH7PY";

    @Test
    public void storedKeyOpensOnlyWithItsPasswordAfterANewSession() throws Exception {
        GreenDaoHelper.initHelper(RuntimeEnvironment.getApplication());
        // Without the reset, getInstance would return a helper still holding an earlier session.
        forgetStellarHelper();
        Stellar stellar = new Stellar();
        stellar.setAddress("GADDRESS");
        stellar.setPrivateKey(Des3.encrypt("password1", SEED));
        StellarHelper.getInstance().insertStellar(stellar);

        // as after a restart: a new session on the same database and a new StellarHelper
        GreenDaoHelper.initHelper(RuntimeEnvironment.getApplication());
        forgetStellarHelper();
        Stellar stored = StellarHelper.getInstance().getStellar();

        assertEquals("GADDRESS", stored.getAddress());
        assertEquals(SEED, Des3.decrypt("password1", stored.getPrivateKey()));
        // A wrong password has to fail with an exception rather than return different text.
        assertThrows(Exception.class, () -> Des3.decrypt("password2", stored.getPrivateKey()));
    }

    /**
     * Sets the static mInstance field to null so the next getInstance creates a new helper. The
     * lookup fails if that field is renamed.
     */
    private static void forgetStellarHelper() throws Exception {
        Field instance = StellarHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
