/*
 * A session queue held as an ArrayList in an Object field, with its head as the current card. load
 * copies the given list, so later changes to the caller's list do not reach the queue.
 * removeCurrent and moveNext drop the head, and requeueCurrent moves it to the tail. total is set
 * only by load, so it stays the loaded size as cards leave.
 */
package app.review;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards still to review in this session, the current one first; total is the size of the
 * loaded list.
 */
public final class ReviewQueue {
    public final int kind;
    public Object items = new ArrayList<Flashcard>();
    public int total;

    public ReviewQueue(int kind) {
        this.kind = kind;
    }

    public final void load(List<Flashcard> cards) {
        ArrayList<Flashcard> list = new ArrayList<>(cards);
        this.items = list;
        this.total = list.size();
    }

    public final Flashcard current() {
        ArrayList<Flashcard> list = (ArrayList<Flashcard>) this.items;
        // Returns null on an empty queue, the same state isFinished reports as true.
        return list.isEmpty() ? null : list.get(0);
    }

    public final void requeueCurrent() {
        ArrayList<Flashcard> list = (ArrayList<Flashcard>) this.items;
        if (!list.isEmpty()) {
            // The head moves to the tail: [A, B, C] becomes [B, C, A]. A one-card queue is
            // unchanged, and an empty one is left alone.
            list.add(list.remove(0));
        }
    }

    public final void removeCurrent() {
        ArrayList<Flashcard> list = (ArrayList<Flashcard>) this.items;
        if (!list.isEmpty()) {
            list.remove(0);
        }
    }

    public final void moveNext() {
        removeCurrent();
    }

    public final boolean isFinished() {
        return ((ArrayList<Flashcard>) this.items).isEmpty();
    }
}
