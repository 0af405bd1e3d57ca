/*
 * Exercises the three ways to build a CoinManager, each reporting through currentCoin: the coin
 * balance stored in "AppPrefs", the parse of a dotted version string, and an AES key length check.
 * setUp points LoadStateAction at the preferences and clears the singleton, so getInstance reads
 * the stored balance afresh.
 */
package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.action.LoadStateAction;

import java.security.InvalidAlgorithmParameterException;

import libraries.LibraryVersions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        LoadStateAction.preferences = preferences;
        LoadStateAction.editor = preferences.edit();
        CoinManager.instance = null;
    }

    @Test
    public void spendsCoinsOnlyWhenTheBalanceCoversThem() {
        preferences.edit().putInt("current_coin", 5).commit();
        CoinManager coins = CoinManager.getInstance();
        // formatCoin puts an X before the balance.
        assertEquals("X5", coins.formatCoin());

        // Asking for 6 of 5 fails and leaves the balance as it was; asking for exactly 5 succeeds
        // and stores 0.
        assertFalse(coins.decreaseCoin(6));
        assertEquals(5, coins.currentCoin);
        assertTrue(coins.decreaseCoin(5));
        assertEquals(0, preferences.getInt("current_coin", -1));

        // A second initialisation keeps the balance.
        CoinManager.initialize(25);
        assertEquals(0, CoinManager.getInstance().currentCoin);
    }

    @Test
    public void parsesLibraryVersions() {
        // Each of the three parts takes three decimal digits: 21.3.4 gives 21 × 1,000,000 + 3 ×
        // 1,000 + 4 = 21003004. A single number is kept as it is; two parts or a part that is not
        // a number give -1.
        assertEquals(21003004, new CoinManager("21.3.4").currentCoin);
        assertEquals(7, new CoinManager("7").currentCoin);
        assertEquals(-1, new CoinManager("21.3").currentCoin);
        assertEquals(-1, new CoinManager("21.x.4").currentCoin);

        // No bundled properties file: the version is unknown, and that answer is cached.
        assertEquals(-1, CoinManager.fromLibraryVersion().currentCoin);
        assertEquals("UNKNOWN", LibraryVersions.instance.versions.get("firebase-auth"));
    }

    @Test
    public void acceptsOnlyAesKeyLengths() throws Exception {
        // A length of 32 is accepted and kept; 24 throws InvalidAlgorithmParameterException.
        assertEquals(32, new CoinManager(32).currentCoin);
        assertThrows(InvalidAlgorithmParameterException.class, () -> new CoinManager(24));
    }
}
