package rewards;

/**
 * Coins that a watched rewarded ad gives, per action that can ask for one.
 */
public final class AdRewardAmount {
    public final int play;
    public final int downloadRom;
    public final int saveState;
    public final int loadState;

    public AdRewardAmount(int play, int downloadRom, int saveState, int loadState) {
        this.play = play;
        this.downloadRom = downloadRom;
        this.saveState = saveState;
        this.loadState = loadState;
    }

    @Override
    public String toString() {
        return "AdRewardAmount(play=" + play + ", downloadRom=" + downloadRom + ", saveState=" + saveState + ", loadState=" + loadState + ")";
    }
}
