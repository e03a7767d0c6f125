package app.flashcard.dao;

import E3.H_2;

import b7.j_2;
import N6.p_2;
import q3.a_2;
import q3.c_2;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Subscription;

import java.util.ArrayList;

public final class DaoQueryAction implements a7.c_2 {
    public final int operation;
    public final int argument;

    // operation selects the statement run by invoke, argument is the id bound to it:
    // 0: delete card sets by server package id, 1: card set by id, 2: chapters of a set,
    // 3: chapter by id, 4: flashcard by id, 5: lowest order index in a chapter,
    // 6: delete flashcards of a chapter, 7: flashcards of a set, 8: flashcards of a chapter,
    // 9 and 10: flashcards of a chapter sorted by order index, 11: delete media items of a card,
    // 12: media items of a card, 13: subscription by id

    public DaoQueryAction(int index, int operation) {
        // The constructor takes the bound id first and the operation code second, the reverse of
        // the field order. A call written as (operation, id) compiles fine but runs the wrong
        // statement.
        this.operation = operation;
        this.argument = index;
    }

    private final Object queryFlashcardsByChapter(Object obj) throws Exception {
        int index = this.argument;
        a_2 sqlConnection = (a_2) obj;
        j_2.f(sqlConnection, "_connection");
        // Rows come back in ascending orderIndex, so the list order matches the display order
        // stored in that column.
        c_2 prepare = sqlConnection.u0("SELECT * FROM flashcards WHERE chapterId = ? ORDER BY orderIndex ASC");
        try {
            prepare.d(1, index);
            // Column positions are resolved by name once, before the loop. The reads below then
            // stay correct if the table's column order changes, but each name must still match the
            // schema exactly.
            int columnIndex = H_2.z(prepare, "id");
            int columnIndex2 = H_2.z(prepare, "chapterId");
            int columnIndex3 = H_2.z(prepare, "englishWord");
            int columnIndex4 = H_2.z(prepare, "translation");
            int columnIndex5 = H_2.z(prepare, "addedDate");
            int columnIndex6 = H_2.z(prepare, "orderIndex");
            int columnIndex7 = H_2.z(prepare, "isReminderActive");
            int columnIndex8 = H_2.z(prepare, "isForReview");
            int columnIndex9 = H_2.z(prepare, "questions");
            int columnIndex10 = H_2.z(prepare, "day1");
            int columnIndex11 = H_2.z(prepare, "day3");
            int columnIndex12 = H_2.z(prepare, "day7");
            int columnIndex13 = H_2.z(prepare, "day15");
            int columnIndex14 = H_2.z(prepare, "day30");
            int columnIndex15 = H_2.z(prepare, "updatedAt");
            int columnIndex16 = H_2.z(prepare, "isDay1ReviewDone");
            int columnIndex17 = H_2.z(prepare, "isDay3ReviewDone");
            int columnIndex18 = H_2.z(prepare, "isDay7ReviewDone");
            int columnIndex19 = H_2.z(prepare, "isDay15ReviewDone");
            int columnIndex20 = H_2.z(prepare, "isDay30ReviewDone");
            int columnIndex21 = H_2.z(prepare, "mistakesCount");
            int columnIndex22 = H_2.z(prepare, "totalReviews");
            int columnIndex23 = H_2.z(prepare, "userDifficulty");
            // An empty chapter yields an empty list, never null.
            ArrayList arrayList = new ArrayList();
            while (prepare.h0()) {
                // Whole-number columns are read as long and narrowed to int. A stored value beyond
                // the int range would wrap instead of failing.
                int i = (int) prepare.R(columnIndex);
                int i2 = (int) prepare.R(columnIndex2);
                String text = prepare.m(columnIndex3);
                String text2 = prepare.m(columnIndex4);
                String text3 = prepare.m(columnIndex5);
                // orderIndex stays a long, unlike the other numeric columns, and is passed on
                // unchanged.
                long j = prepare.R(columnIndex6);
                // Booleans are stored as integers; any nonzero value counts as true, and 0 counts
                // as false.
                boolean z = ((int) prepare.R(columnIndex7)) != 0;
                boolean z2 = ((int) prepare.R(columnIndex8)) != 0;
                // Only the questions, review-day and updatedAt columns are tested for SQL NULL
                // first and mapped to Java null. The remaining text columns are read without that
                // test, so they are expected to hold values.
                String text4 = prepare.c0(columnIndex9) ? null : prepare.m(columnIndex9);
                String text5 = prepare.c0(columnIndex10) ? null : prepare.m(columnIndex10);
                String text6 = prepare.c0(columnIndex11) ? null : prepare.m(columnIndex11);
                String text7 = prepare.c0(columnIndex12) ? null : prepare.m(columnIndex12);
                String text8 = prepare.c0(columnIndex13) ? null : prepare.m(columnIndex13);
                String text9 = prepare.c0(columnIndex14) ? null : prepare.m(columnIndex14);
                String text10 = prepare.c0(columnIndex15) ? null : prepare.m(columnIndex15);
                boolean z3 = ((int) prepare.R(columnIndex16)) != 0;
                boolean z4 = ((int) prepare.R(columnIndex17)) != 0;
                boolean z5 = ((int) prepare.R(columnIndex18)) != 0;
                boolean z6 = ((int) prepare.R(columnIndex19)) != 0;
                boolean z7 = ((int) prepare.R(columnIndex20)) != 0;
                int i4 = (int) prepare.R(columnIndex21);
                int i5 = (int) prepare.R(columnIndex22);
                int i6 = (int) prepare.R(columnIndex23);
                // The arguments follow the positional order of the Flashcard constructor.
                // Reordering them, or adding a column, must match that signature, since
                // neighbouring fields share a type and would not be caught by the compiler.
                arrayList.add(new Flashcard(i, i2, text, text2, text3, j, z, z2, text4, text5, text6, text7, text8, text9, text10, z3, z4, z5, z6, z7, i4, i5, i6));
            }
            return arrayList;
        } finally {
            // The statement is closed on every path, including when a read throws midway through
            // the rows.
            prepare.close();
        }
    }

    private final Object queryFlashcardsByChapterAsc(Object obj) throws Exception {
        int index = this.argument;
        a_2 sqlConnection = (a_2) obj;
        j_2.f(sqlConnection, "_connection");
        // This runs the same statement and mapping as the method above, so both produce identical
        // lists for the same chapter.
        c_2 prepare = sqlConnection.u0("SELECT * FROM flashcards WHERE chapterId = ? ORDER BY orderIndex ASC");
        try {
            prepare.d(1, index);
            int columnIndex = H_2.z(prepare, "id");
            int columnIndex2 = H_2.z(prepare, "chapterId");
            int columnIndex3 = H_2.z(prepare, "englishWord");
            int columnIndex4 = H_2.z(prepare, "translation");
            int columnIndex5 = H_2.z(prepare, "addedDate");
            int columnIndex6 = H_2.z(prepare, "orderIndex");
            int columnIndex7 = H_2.z(prepare, "isReminderActive");
            int columnIndex8 = H_2.z(prepare, "isForReview");
            int columnIndex9 = H_2.z(prepare, "questions");
            int columnIndex10 = H_2.z(prepare, "day1");
            int columnIndex11 = H_2.z(prepare, "day3");
            int columnIndex12 = H_2.z(prepare, "day7");
            int columnIndex13 = H_2.z(prepare, "day15");
            int columnIndex14 = H_2.z(prepare, "day30");
            int columnIndex15 = H_2.z(prepare, "updatedAt");
            int columnIndex16 = H_2.z(prepare, "isDay1ReviewDone");
            int columnIndex17 = H_2.z(prepare, "isDay3ReviewDone");
            int columnIndex18 = H_2.z(prepare, "isDay7ReviewDone");
            int columnIndex19 = H_2.z(prepare, "isDay15ReviewDone");
            int columnIndex20 = H_2.z(prepare, "isDay30ReviewDone");
            int columnIndex21 = H_2.z(prepare, "mistakesCount");
            int columnIndex22 = H_2.z(prepare, "totalReviews");
            int columnIndex23 = H_2.z(prepare, "userDifficulty");
            ArrayList arrayList = new ArrayList();
            while (prepare.h0()) {
                int i = (int) prepare.R(columnIndex);
                int i2 = (int) prepare.R(columnIndex2);
                String text = prepare.m(columnIndex3);
                String text2 = prepare.m(columnIndex4);
                String text3 = prepare.m(columnIndex5);
                long j = prepare.R(columnIndex6);
                boolean z = ((int) prepare.R(columnIndex7)) != 0;
                boolean z2 = ((int) prepare.R(columnIndex8)) != 0;
                String text4 = prepare.c0(columnIndex9) ? null : prepare.m(columnIndex9);
                String text5 = prepare.c0(columnIndex10) ? null : prepare.m(columnIndex10);
                String text6 = prepare.c0(columnIndex11) ? null : prepare.m(columnIndex11);
                String text7 = prepare.c0(columnIndex12) ? null : prepare.m(columnIndex12);
                String text8 = prepare.c0(columnIndex13) ? null : prepare.m(columnIndex13);
                String text9 = prepare.c0(columnIndex14) ? null : prepare.m(columnIndex14);
                String text10 = prepare.c0(columnIndex15) ? null : prepare.m(columnIndex15);
                boolean z3 = ((int) prepare.R(columnIndex16)) != 0;
                boolean z4 = ((int) prepare.R(columnIndex17)) != 0;
                boolean z5 = ((int) prepare.R(columnIndex18)) != 0;
                boolean z6 = ((int) prepare.R(columnIndex19)) != 0;
                boolean z7 = ((int) prepare.R(columnIndex20)) != 0;
                int i4 = (int) prepare.R(columnIndex21);
                int i5 = (int) prepare.R(columnIndex22);
                int i6 = (int) prepare.R(columnIndex23);
                arrayList.add(new Flashcard(i, i2, text, text2, text3, j, z, z2, text4, text5, text6, text7, text8, text9, text10, z3, z4, z5, z6, z7, i4, i5, i6));
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    private final Object queryMediaItemsByCard(Object obj) throws Exception {
        int index = this.argument;
        a_2 sqlConnection = (a_2) obj;
        j_2.f(sqlConnection, "_connection");
        // There is no ORDER BY, so the items of a card come back in no guaranteed order. A card
        // with no media gives an empty list.
        c_2 prepare = sqlConnection.u0("SELECT * FROM media_items WHERE cardId = ?");
        try {
            prepare.d(1, index);
            int columnIndex = H_2.z(prepare, "mediaId");
            int columnIndex2 = H_2.z(prepare, "cardId");
            int columnIndex3 = H_2.z(prepare, "side");
            int columnIndex4 = H_2.z(prepare, "description");
            int columnIndex5 = H_2.z(prepare, "audioPath");
            int columnIndex6 = H_2.z(prepare, "recordedAudioPath");
            int columnIndex7 = H_2.z(prepare, "imagePath");
            int columnIndex8 = H_2.z(prepare, "capturedImagePath");
            int columnIndex9 = H_2.z(prepare, "videoPath");
            int columnIndex10 = H_2.z(prepare, "capturedVideoPath");
            int columnIndex11 = H_2.z(prepare, "createdAt");
            ArrayList arrayList = new ArrayList();
            while (prepare.h0()) {
                // The side and createdAt columns are read directly. The seven descriptive and path
                // columns in between may each be NULL and become null.
                arrayList.add(new MediaItem(
                    (int) prepare.R(columnIndex),
                    (int) prepare.R(columnIndex2),
                    prepare.m(columnIndex3),
                    prepare.c0(columnIndex4) ? null : prepare.m(columnIndex4),
                    prepare.c0(columnIndex5) ? null : prepare.m(columnIndex5),
                    prepare.c0(columnIndex6) ? null : prepare.m(columnIndex6),
                    prepare.c0(columnIndex7) ? null : prepare.m(columnIndex7),
                    prepare.c0(columnIndex8) ? null : prepare.m(columnIndex8),
                    prepare.c0(columnIndex9) ? null : prepare.m(columnIndex9),
                    prepare.c0(columnIndex10) ? null : prepare.m(columnIndex10),
                    prepare.m(columnIndex11)
                ));
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    private final Object querySubscriptionById(Object obj) throws Exception {
        int index = this.argument;
        a_2 sqlConnection = (a_2) obj;
        j_2.f(sqlConnection, "_connection");
        // At most one row is read. When no subscription has this id, the result is null, not an
        // exception.
        c_2 prepare = sqlConnection.u0("SELECT * FROM subscriptions WHERE subscriptionId = ?");
        try {
            prepare.d(1, index);
            int columnIndex = H_2.z(prepare, "subscriptionId");
            int columnIndex2 = H_2.z(prepare, "name");
            int columnIndex3 = H_2.z(prepare, "price");
            int columnIndex4 = H_2.z(prepare, "maxFlashcards");
            int columnIndex5 = H_2.z(prepare, "maxTtsflashcards");
            int columnIndex6 = H_2.z(prepare, "maxSttflashcards");
            int columnIndex7 = H_2.z(prepare, "maxAitxtflashcards");
            int columnIndex8 = H_2.z(prepare, "maxDictionaryMediaDownloads");
            int columnIndex9 = H_2.z(prepare, "isActive");
            Subscription subscription = null;
            if (prepare.h0()) {
                int i = (int) prepare.R(columnIndex);
                String text = prepare.m(columnIndex2);
                // The price and every limit column are narrowed from long to int, in the order the
                // Subscription constructor takes them.
                int i2 = (int) prepare.R(columnIndex3);
                int i3 = (int) prepare.R(columnIndex4);
                int i4 = (int) prepare.R(columnIndex5);
                int i5 = (int) prepare.R(columnIndex6);
                int i6 = (int) prepare.R(columnIndex7);
                int i7 = (int) prepare.R(columnIndex8);
                // isActive is stored as an integer; only 0 counts as inactive.
                boolean z = ((int) prepare.R(columnIndex9)) != 0;
                subscription = new Subscription(i, text, i2, i3, i4, i5, i6, i7, z);
            }
            return subscription;
        } finally {
            prepare.close();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Each case opens, binds and closes its own statement, so an instance may run once per
            // connection it is given. It holds no state between calls apart from the two final
            // fields.
            switch (this.operation) {
                case 0: {
                    int index0 = this.argument;
                    a_2 sqlConnection0 = (a_2) obj;
                    j_2.f(sqlConnection0, "_connection");
                    // serverPackageId is not the primary key, so this can remove any number of
                    // sets, or none, for one id. Zero matches is not an error.
                    c_2 stmt0 = sqlConnection0.u0("DELETE FROM card_sets WHERE serverPackageId = ?");
                    try {
                        stmt0.d(1, index0);
                        // For a DELETE, stepping the statement once runs it; no rows are read
                        // back.
                        stmt0.h0();
                        // The delete cases return the same shared value rather than a row count,
                        // except operation 11.
                        return p_2.a;
                    } finally {
                        stmt0.close();
                    }
                }
                case 1: {
                    int index1 = this.argument;
                    a_2 sqlConnection1 = (a_2) obj;
                    j_2.f(sqlConnection1, "_connection");
                    c_2 stmt1 = sqlConnection1.u0("SELECT * FROM card_sets WHERE setId = ?");
                    // This stays null unless a row matches, so an unknown setId returns null.
                    CardSet set = null;
                    try {
                        stmt1.d(1, index1);
                        int idSetId = H_2.z(stmt1, "setId");
                        int idProfileId = H_2.z(stmt1, "profileId");
                        int idCategory = H_2.z(stmt1, "category");
                        int idDesc = H_2.z(stmt1, "description");
                        int idServerPkg = H_2.z(stmt1, "serverPackageId");
                        int idCreatedAt = H_2.z(stmt1, "createdAt");
                        int idUpdatedAt = H_2.z(stmt1, "updatedAt");
                        String desc = null;
                        if (stmt1.h0()) {
                            int setId = (int) stmt1.R(idSetId);
                            int profId = (int) stmt1.R(idProfileId);
                            String cat = stmt1.m(idCategory);
                            // The description and serverPackageId columns may be NULL.
                            // serverPackageId becomes a boxed Integer so that the absence of a
                            // value survives as null rather than 0.
                            if (!stmt1.c0(idDesc)) desc = stmt1.m(idDesc);
                            String desc2 = desc;
                            Integer serverPkg = null;
                            if (!stmt1.c0(idServerPkg)) serverPkg = Integer.valueOf((int) stmt1.R(idServerPkg));
                            Integer serverPackageId = serverPkg;
                            String createdAt = stmt1.m(idCreatedAt);
                            String updatedAt = stmt1.m(idUpdatedAt);
                            set = new CardSet(setId, profId, cat, desc2, serverPackageId, createdAt, updatedAt);
                        }
                        return set;
                    } finally {
                        stmt1.close();
                    }
                }
                case 2: {
                    int index2 = this.argument;
                    a_2 sqlConnection2 = (a_2) obj;
                    j_2.f(sqlConnection2, "_connection");
                    // Chapters come back with the highest orderIndex first, the opposite of the
                    // flashcard lists, which ascend.
                    c_2 stmt2 = sqlConnection2.u0("SELECT * FROM chapters WHERE setId = ? ORDER BY orderIndex DESC");
                    try {
                        stmt2.d(1, index2);
                        int idChapterId = H_2.z(stmt2, "chapterId");
                        int idSetId = H_2.z(stmt2, "setId");
                        int idName = H_2.z(stmt2, "name");
                        int idDesc = H_2.z(stmt2, "description");
                        int idOrderIndex = H_2.z(stmt2, "orderIndex");
                        int idCreatedAt = H_2.z(stmt2, "createdAt");
                        int idUpdatedAt = H_2.z(stmt2, "updatedAt");
                        ArrayList chapters = new ArrayList();
                        while (stmt2.h0()) {
                            chapters.add(new Chapter(
                                (int) stmt2.R(idChapterId),
                                (int) stmt2.R(idSetId),
                                stmt2.m(idName),
                                stmt2.c0(idDesc) ? null : stmt2.m(idDesc),
                                stmt2.R(idOrderIndex),
                                stmt2.m(idCreatedAt),
                                stmt2.m(idUpdatedAt)
                            ));
                        }
                        return chapters;
                    } finally {
                        stmt2.close();
                    }
                }
                case 3: {
                    int index3 = this.argument;
                    a_2 sqlConnection3 = (a_2) obj;
                    j_2.f(sqlConnection3, "_connection");
                    c_2 stmt3 = sqlConnection3.u0("SELECT * FROM chapters WHERE chapterId = ?");
                    // This returns null when no chapter has this id; at most the first row is
                    // read.
                    Chapter chap = null;
                    try {
                        stmt3.d(1, index3);
                        int idChapterId = H_2.z(stmt3, "chapterId");
                        int idSetId = H_2.z(stmt3, "setId");
                        int idName = H_2.z(stmt3, "name");
                        int idDesc = H_2.z(stmt3, "description");
                        int idOrderIndex = H_2.z(stmt3, "orderIndex");
                        int idCreatedAt = H_2.z(stmt3, "createdAt");
                        int idUpdatedAt = H_2.z(stmt3, "updatedAt");
                        if (stmt3.h0()) {
                            int chapterId = (int) stmt3.R(idChapterId);
                            int setId = (int) stmt3.R(idSetId);
                            String name = stmt3.m(idName);
                            // description is the only chapter column allowed to be NULL here.
                            String description = stmt3.c0(idDesc) ? null : stmt3.m(idDesc);
                            long orderIndex = stmt3.R(idOrderIndex);
                            String createdAt = stmt3.m(idCreatedAt);
                            String updatedAt = stmt3.m(idUpdatedAt);
                            chap = new Chapter(chapterId, setId, name, description, orderIndex, createdAt, updatedAt);
                        }
                        return chap;
                    } finally {
                        stmt3.close();
                    }
                }
                case 4: {
                    int index4 = this.argument;
                    a_2 sqlConnection4 = (a_2) obj;
                    j_2.f(sqlConnection4, "_connection");
                    c_2 stmt4 = sqlConnection4.u0("SELECT * FROM flashcards WHERE id = ?");
                    // This returns null when no flashcard has this id.
                    Flashcard flashcard = null;
                    try {
                        stmt4.d(1, index4);
                        int idId = H_2.z(stmt4, "id");
                        int idChapterId = H_2.z(stmt4, "chapterId");
                        int idEnglishWord = H_2.z(stmt4, "englishWord");
                        int idTranslation = H_2.z(stmt4, "translation");
                        int idAddedDate = H_2.z(stmt4, "addedDate");
                        int idOrderIndex = H_2.z(stmt4, "orderIndex");
                        int idReminder = H_2.z(stmt4, "isReminderActive");
                        int idForReview = H_2.z(stmt4, "isForReview");
                        int idQuestions = H_2.z(stmt4, "questions");
                        int idDay1 = H_2.z(stmt4, "day1");
                        int idDay3 = H_2.z(stmt4, "day3");
                        int idDay7 = H_2.z(stmt4, "day7");
                        int idDay15 = H_2.z(stmt4, "day15");
                        int idDay30 = H_2.z(stmt4, "day30");
                        int idUpdatedAt = H_2.z(stmt4, "updatedAt");
                        int idD1Done = H_2.z(stmt4, "isDay1ReviewDone");
                        int idD3Done = H_2.z(stmt4, "isDay3ReviewDone");
                        int idD7Done = H_2.z(stmt4, "isDay7ReviewDone");
                        int idD15Done = H_2.z(stmt4, "isDay15ReviewDone");
                        int idD30Done = H_2.z(stmt4, "isDay30ReviewDone");
                        int idMistakes = H_2.z(stmt4, "mistakesCount");
                        int idTotal = H_2.z(stmt4, "totalReviews");
                        int idDiff = H_2.z(stmt4, "userDifficulty");
                        // Declared outside the row block and assigned only when the column is not
                        // NULL, so it stays null otherwise.
                        String updatedAt = null;
                        if (stmt4.h0()) {
                            int cardId = (int) stmt4.R(idId);
                            int chapterId = (int) stmt4.R(idChapterId);
                            String english = stmt4.m(idEnglishWord);
                            String translation = stmt4.m(idTranslation);
                            String addedDate = stmt4.m(idAddedDate);
                            long orderIndex = stmt4.R(idOrderIndex);
                            boolean isReminder = ((int) stmt4.R(idReminder)) != 0;
                            boolean forReview = ((int) stmt4.R(idForReview)) != 0;
                            String questions = stmt4.c0(idQuestions) ? null : stmt4.m(idQuestions);
                            String day1 = stmt4.c0(idDay1) ? null : stmt4.m(idDay1);
                            String day3 = stmt4.c0(idDay3) ? null : stmt4.m(idDay3);
                            String day7 = stmt4.c0(idDay7) ? null : stmt4.m(idDay7);
                            String day15 = stmt4.c0(idDay15) ? null : stmt4.m(idDay15);
                            String day30 = stmt4.c0(idDay30) ? null : stmt4.m(idDay30);
                            if (!stmt4.c0(idUpdatedAt)) updatedAt = stmt4.m(idUpdatedAt);
                            String updatedAt2 = updatedAt;
                            boolean d1Done = ((int) stmt4.R(idD1Done)) != 0;
                            boolean d3Done = ((int) stmt4.R(idD3Done)) != 0;
                            boolean d7Done = ((int) stmt4.R(idD7Done)) != 0;
                            boolean d15Done = ((int) stmt4.R(idD15Done)) != 0;
                            boolean d30Done = ((int) stmt4.R(idD30Done)) != 0;
                            int mistakes = (int) stmt4.R(idMistakes);
                            int total = (int) stmt4.R(idTotal);
                            int diff = (int) stmt4.R(idDiff);
                            // The argument order here must stay identical to the list-building
                            // cases, since all of them feed the same Flashcard constructor.
                            flashcard = new Flashcard(cardId, chapterId, english, translation, addedDate, orderIndex, isReminder, forReview, questions, day1, day3, day7, day15, day30, updatedAt2, d1Done, d3Done, d7Done, d15Done, d30Done, mistakes, total, diff);
                        }
                        return flashcard;
                    } finally {
                        stmt4.close();
                    }
                }
                case 5: {
                    int index5 = this.argument;
                    a_2 sqlConnection5 = (a_2) obj;
                    j_2.f(sqlConnection5, "_connection");
                    c_2 stmt5 = sqlConnection5.u0("SELECT MIN(orderIndex) FROM flashcards WHERE chapterId = ?");
                    try {
                        stmt5.d(1, index5);
                        // An aggregate like MIN always yields exactly one row. When the chapter
                        // has no flashcards, that row holds SQL NULL, so this returns null for an
                        // empty chapter and the lowest orderIndex as a Long otherwise. For
                        // example, cards with orderIndex 4, 2 and 9 give 2.
                        return stmt5.h0() && !stmt5.c0(0) ? Long.valueOf(stmt5.R(0)) : null;
                    } finally {
                        stmt5.close();
                    }
                }
                case 6: {
                    int index6 = this.argument;
                    a_2 sqlConnection6 = (a_2) obj;
                    j_2.f(sqlConnection6, "_connection");
                    // This removes all flashcards of the chapter in one statement. A chapter with
                    // no cards leaves the table unchanged and still returns normally.
                    c_2 stmt6 = sqlConnection6.u0("DELETE FROM flashcards WHERE chapterId = ?");
                    try {
                        stmt6.d(1, index6);
                        stmt6.h0();
                        return p_2.a;
                    } finally {
                        stmt6.close();
                    }
                }
                case 7: {
                    int index7 = this.argument;
                    a_2 sqlConnection7 = (a_2) obj;
                    j_2.f(sqlConnection7, "_connection");
                    // Joining through chapters returns the cards of every chapter in the set.
                    // Because they are sorted only by orderIndex, cards from different chapters
                    // interleave when their indexes overlap. For example, chapter A with indexes 1
                    // and 3 and chapter B with index 2 give A1, B2, A3.
                    c_2 stmt7 = sqlConnection7.u0(
                            "\n        SELECT f.* FROM flashcards AS f\n        INNER JOIN chapters AS c ON f.chapterId = c.chapterId\n        WHERE c.setId = ?\n        ORDER BY f.orderIndex ASC\n    ");
                    try {
                        stmt7.d(1, index7);
                        int idId = H_2.z(stmt7, "id");
                        int idChapterId = H_2.z(stmt7, "chapterId");
                        int idEnglishWord = H_2.z(stmt7, "englishWord");
                        int idTranslation = H_2.z(stmt7, "translation");
                        int idAddedDate = H_2.z(stmt7, "addedDate");
                        int idOrderIndex = H_2.z(stmt7, "orderIndex");
                        int idReminder = H_2.z(stmt7, "isReminderActive");
                        int idForReview = H_2.z(stmt7, "isForReview");
                        int idQuestions = H_2.z(stmt7, "questions");
                        int idDay1 = H_2.z(stmt7, "day1");
                        int idDay3 = H_2.z(stmt7, "day3");
                        int idDay7 = H_2.z(stmt7, "day7");
                        int idDay15 = H_2.z(stmt7, "day15");
                        int idDay30 = H_2.z(stmt7, "day30");
                        int idUpdatedAt = H_2.z(stmt7, "updatedAt");
                        int idD1Done = H_2.z(stmt7, "isDay1ReviewDone");
                        int idD3Done = H_2.z(stmt7, "isDay3ReviewDone");
                        int idD7Done = H_2.z(stmt7, "isDay7ReviewDone");
                        int idD15Done = H_2.z(stmt7, "isDay15ReviewDone");
                        int idD30Done = H_2.z(stmt7, "isDay30ReviewDone");
                        int idMistakes = H_2.z(stmt7, "mistakesCount");
                        int idTotal = H_2.z(stmt7, "totalReviews");
                        int idDiff = H_2.z(stmt7, "userDifficulty");
                        // A set with no chapters, or with chapters that have no cards, yields an
                        // empty list.
                        ArrayList flashcards = new ArrayList();
                        while (stmt7.h0()) {
                            int cardId = (int) stmt7.R(idId);
                            int chapterId = (int) stmt7.R(idChapterId);
                            String english = stmt7.m(idEnglishWord);
                            String translation = stmt7.m(idTranslation);
                            String addedDate = stmt7.m(idAddedDate);
                            long orderIndex = stmt7.R(idOrderIndex);
                            boolean isReminder = ((int) stmt7.R(idReminder)) != 0;
                            boolean forReview = ((int) stmt7.R(idForReview)) != 0;
                            String questions = stmt7.c0(idQuestions) ? null : stmt7.m(idQuestions);
                            String day1 = stmt7.c0(idDay1) ? null : stmt7.m(idDay1);
                            String day3 = stmt7.c0(idDay3) ? null : stmt7.m(idDay3);
                            String day7 = stmt7.c0(idDay7) ? null : stmt7.m(idDay7);
                            String day15 = stmt7.c0(idDay15) ? null : stmt7.m(idDay15);
                            String day30 = stmt7.c0(idDay30) ? null : stmt7.m(idDay30);
                            String updatedAt = stmt7.c0(idUpdatedAt) ? null : stmt7.m(idUpdatedAt);
                            boolean d1Done = ((int) stmt7.R(idD1Done)) != 0;
                            boolean d3Done = ((int) stmt7.R(idD3Done)) != 0;
                            boolean d7Done = ((int) stmt7.R(idD7Done)) != 0;
                            boolean d15Done = ((int) stmt7.R(idD15Done)) != 0;
                            boolean d30Done = ((int) stmt7.R(idD30Done)) != 0;
                            int mistakes = (int) stmt7.R(idMistakes);
                            int total = (int) stmt7.R(idTotal);
                            int diff = (int) stmt7.R(idDiff);
                            flashcards.add(new Flashcard(cardId, chapterId, english, translation, addedDate, orderIndex, isReminder, forReview, questions, day1, day3, day7, day15, day30, updatedAt, d1Done, d3Done, d7Done, d15Done, d30Done, mistakes, total, diff));
                        }
                        return flashcards;
                    } finally {
                        stmt7.close();
                    }
                }
                case 8: {
                    int index8 = this.argument;
                    a_2 sqlConnection8 = (a_2) obj;
                    j_2.f(sqlConnection8, "_connection");
                    // This query has no ORDER BY, so SQL guarantees no row order. Callers that
                    // need a stable order must sort the result themselves or use operation 9 or
                    // 10.
                    c_2 stmt8 = sqlConnection8.u0("SELECT * FROM flashcards WHERE chapterId = ?");
                    try {
                        stmt8.d(1, index8);
                        int idId = H_2.z(stmt8, "id");
                        int idChapterId = H_2.z(stmt8, "chapterId");
                        int idEnglishWord = H_2.z(stmt8, "englishWord");
                        int idTranslation = H_2.z(stmt8, "translation");
                        int idAddedDate = H_2.z(stmt8, "addedDate");
                        int idOrderIndex = H_2.z(stmt8, "orderIndex");
                        int idReminder = H_2.z(stmt8, "isReminderActive");
                        int idForReview = H_2.z(stmt8, "isForReview");
                        int idQuestions = H_2.z(stmt8, "questions");
                        int idDay1 = H_2.z(stmt8, "day1");
                        int idDay3 = H_2.z(stmt8, "day3");
                        int idDay7 = H_2.z(stmt8, "day7");
                        int idDay15 = H_2.z(stmt8, "day15");
                        int idDay30 = H_2.z(stmt8, "day30");
                        int idUpdatedAt = H_2.z(stmt8, "updatedAt");
                        int idD1Done = H_2.z(stmt8, "isDay1ReviewDone");
                        int idD3Done = H_2.z(stmt8, "isDay3ReviewDone");
                        int idD7Done = H_2.z(stmt8, "isDay7ReviewDone");
                        int idD15Done = H_2.z(stmt8, "isDay15ReviewDone");
                        int idD30Done = H_2.z(stmt8, "isDay30ReviewDone");
                        int idMistakes = H_2.z(stmt8, "mistakesCount");
                        int idTotal = H_2.z(stmt8, "totalReviews");
                        int idDiff = H_2.z(stmt8, "userDifficulty");
                        ArrayList flashcards = new ArrayList();
                        while (stmt8.h0()) {
                            int cardId = (int) stmt8.R(idId);
                            int chapterId = (int) stmt8.R(idChapterId);
                            String english = stmt8.m(idEnglishWord);
                            String translation = stmt8.m(idTranslation);
                            String addedDate = stmt8.m(idAddedDate);
                            long orderIndex = stmt8.R(idOrderIndex);
                            boolean isReminder = ((int) stmt8.R(idReminder)) != 0;
                            boolean forReview = ((int) stmt8.R(idForReview)) != 0;
                            String questions = stmt8.c0(idQuestions) ? null : stmt8.m(idQuestions);
                            String day1 = stmt8.c0(idDay1) ? null : stmt8.m(idDay1);
                            String day3 = stmt8.c0(idDay3) ? null : stmt8.m(idDay3);
                            String day7 = stmt8.c0(idDay7) ? null : stmt8.m(idDay7);
                            String day15 = stmt8.c0(idDay15) ? null : stmt8.m(idDay15);
                            String day30 = stmt8.c0(idDay30) ? null : stmt8.m(idDay30);
                            String updatedAt = stmt8.c0(idUpdatedAt) ? null : stmt8.m(idUpdatedAt);
                            boolean d1Done = ((int) stmt8.R(idD1Done)) != 0;
                            boolean d3Done = ((int) stmt8.R(idD3Done)) != 0;
                            boolean d7Done = ((int) stmt8.R(idD7Done)) != 0;
                            boolean d15Done = ((int) stmt8.R(idD15Done)) != 0;
                            boolean d30Done = ((int) stmt8.R(idD30Done)) != 0;
                            int mistakes = (int) stmt8.R(idMistakes);
                            int total = (int) stmt8.R(idTotal);
                            int diff = (int) stmt8.R(idDiff);
                            flashcards.add(new Flashcard(cardId, chapterId, english, translation, addedDate, orderIndex, isReminder, forReview, questions, day1, day3, day7, day15, day30, updatedAt, d1Done, d3Done, d7Done, d15Done, d30Done, mistakes, total, diff));
                        }
                        return flashcards;
                    } finally {
                        stmt8.close();
                    }
                }
                case 9:
                    return queryFlashcardsByChapter(obj);
                case 10:
                    return queryFlashcardsByChapterAsc(obj);
                case 11: {
                    int index11 = this.argument;
                    a_2 sqlConnection11 = (a_2) obj;
                    j_2.f(sqlConnection11, "_connection");
                    // Media items are matched by cardId, so every item of the card goes, on either
                    // side. The Integer returned comes from the connection after the delete has
                    // run, so the delete must come first.
                    c_2 stmt11 = sqlConnection11.u0("DELETE FROM media_items WHERE cardId = ?");
                    try {
                        stmt11.d(1, index11);
                        stmt11.h0();
                        return Integer.valueOf(d7.a_2.u(sqlConnection11));
                    } finally {
                        stmt11.close();
                    }
                }
                case 12:
                    return queryMediaItemsByCard(obj);
                case 13:
                    return querySubscriptionById(obj);
                default:
                    ((Integer) obj).intValue();
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.argument + ".");
            }
        } catch (Throwable e) {
            // Every failure leaves invoke through here, so a checked exception reaches the caller
            // as itself, not wrapped in a RuntimeException.
            throw rethrowUndeclared(e);
        }
    }
    /**
     * Java erases the generic T, so the cast to T is never checked at runtime. This lets any
     * Throwable, checked or not, be thrown from a method that declares none. The return type
     * exists only so callers can write "throw rethrowUndeclared(e)", which tells the compiler that
     * the branch ends there.
     */
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable e) throws T {
        throw (T) e;
    }
}
