/*
 * Holds a card kind fixed at construction and a front and back mode, both starting as "TEXT";
 * setDisplayModes replaces the two together without checking the strings.
 */
package app.display;

/**
 * How each face of the review card is shown: TEXT, AUDIO, IMAGE or VIDEO.
 */
public final class DisplayPreferences {
    public final int kind;
    public String frontMode = "TEXT";
    public String backMode = "TEXT";

    public DisplayPreferences(int kind) {
        this.kind = kind;
    }

    public final void setDisplayModes(String front, String back) {
        this.frontMode = front;
        this.backMode = back;
    }
}
