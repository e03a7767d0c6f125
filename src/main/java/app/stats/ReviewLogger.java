/*
 * Counts one session's answers. recordCorrect and recordWrong each raise their own total, then add
 * the card id to the seen set and raise one side of the label's pair. logCorrect and logIncorrect
 * only forward to them. The totals count answers while seenIds counts distinct cards, so one card
 * answered twice adds 2 to the totals but only 1 id.
 */
package app.stats;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Pair;

/**
 * Tallies of one review session: right and wrong answers, the cards seen, and per label the
 * (correct, wrong) pair.
 */
public final class ReviewLogger {
    public final int kind;
    public int correctCount;
    public int wrongCount;
    public Object seenIds = new LinkedHashSet<Integer>();
    public Object categoryPerformance = new LinkedHashMap<String, Pair<Integer, Integer>>();

    public ReviewLogger(int kind, boolean flag) {
        this.kind = kind;
    }

    public final void recordCorrect(int id, String label) {
        this.correctCount++;
        record(id, label, true);
    }

    public final void recordWrong(int id, String label) {
        this.wrongCount++;
        record(id, label, false);
    }

    public final void logCorrect(int id, String label) {
        recordCorrect(id, label);
    }

    public final void logIncorrect(int id, String label) {
        recordWrong(id, label);
    }

    private void record(int id, String label, boolean correct) {
        ((LinkedHashSet<Integer>) this.seenIds).add(id);
        LinkedHashMap<String, Pair<Integer, Integer>> map = (LinkedHashMap<String, Pair<Integer, Integer>>) this.categoryPerformance;
        Pair<Integer, Integer> old = map.get(label);
        int right = old == null ? 0 : old.getFirst();
        int wrong = old == null ? 0 : old.getSecond();
        // Pairs cannot be changed, so a new one replaces the old. A label at (2, 1) becomes (3, 1)
        // after a right answer, and a label's first answer starts from (0, 0).
        map.put(label, correct ? new Pair<>(right + 1, wrong) : new Pair<>(right, wrong + 1));
    }
}
