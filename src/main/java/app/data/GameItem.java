package app.data;

/**
 * One row of the game list: a game of the games table, named in the loaded language.
 */
public final class GameItem {
    public final String gameId;
    public final String name;
    public final String genre;
    public final int playCount;

    public GameItem(String gameId, String name, String genre, int playCount) {
        this.gameId = gameId;
        this.name = name;
        this.genre = genre;
        this.playCount = playCount;
    }

    /** The name, which a plain adapter row shows. */
    @Override
    public String toString() {
        return name;
    }
}
