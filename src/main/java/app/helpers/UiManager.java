package app.helpers;

/**
 * Holder of the review sound players (each a MediaPlayer, or null when it could not be made).
 */
public final class UiManager {
    public final int kind;
    public Object passSound;
    public Object failSound;
    public Object actionSound;
    public Object extraSound;

    public UiManager(int kind) {
        this.kind = kind;
    }
}
