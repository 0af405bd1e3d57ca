package k6;

import app.reward.CoinManager;

/**
 * The coin balance under its short name: a view of the CoinManager singleton, so both names share
 * one balance.
 */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 b() {
        return INSTANCE;
    }

    /** The current balance, read as the property c. */
    public int getC() {
        return CoinManager.getInstance().currentCoin;
    }

    /** Sets and saves the balance. */
    public void f(int coin) {
        CoinManager.getInstance().setCurrentCoin(coin);
    }

    /** Takes coin from the balance; false, changing nothing, when the balance is short. */
    public boolean a(int coin) {
        return CoinManager.getInstance().decreaseCoin(coin);
    }
}
