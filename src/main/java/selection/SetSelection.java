/*
 * An immutable value that keeps the three parts together, so the header gets them as one object;
 * all fields are set once, in the constructor.
 */
package selection;

/**
 * The chapter the home header shows: its position in the chapter list, the name of its set
 * (category) and the chapter's own name.
 */
public final class SetSelection {
    public final int chapterIndex;
    public final String setName;
    public final String chapterName;

    public SetSelection(int chapterIndex, String setName, String chapterName) {
        this.chapterIndex = chapterIndex;
        this.setName = setName;
        this.chapterName = chapterName;
    }
}
