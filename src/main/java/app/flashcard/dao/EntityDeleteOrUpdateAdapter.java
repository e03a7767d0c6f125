/*
 * Gives Room's delete-or-update adapter the SQL text and parameter binding for card sets,
 * chapters, flashcards, media items, profiles and subscriptions. Kinds 0, 2, 4 and 6 delete a row
 * by its primary key. Kinds 1, 3, 5 and 7 update card sets, chapters, flashcards and media items,
 * kind 8 updates profiles, and every other kind updates subscriptions. Room's base class prepares
 * the text from createQuery and then calls bind for each entity, so both switches share one
 * numbering. Each update rewrites every column and binds the entity's key twice: first as a SET
 * value and last for the WHERE match.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.data.flashcard.entity.Subscription;

/**
 * One adapter serves delete and update statements for several tables; kind picks the table and
 * operation, and bind must bind exactly the placeholders of the SQL that createQuery returns for the same kind.
 */
public final class EntityDeleteOrUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    /**
     * Fixed at construction and read by both bind and createQuery. Nothing checks it against the
     * entity type passed to bind, so a mismatched object fails at the cast with
     * ClassCastException.
     */
    public final int kind;

    @Override
    public final void bind(SQLiteStatement _statement, Object obj) {
        // Bind positions are 1-based and follow the column order of the matching SQL text. Adding
        // a column means changing both places together.
        switch (this.kind) {
            case 0:
                CardSet cardSet = (CardSet) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(cardSet, "entity");
                // A delete binds only the key, because its SQL has a single placeholder in the
                // WHERE clause.
                _statement.bindLong(1, cardSet.getSetId());
                return;
            case 1:
                CardSet cardSet2 = (CardSet) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(cardSet2, "entity");
                _statement.bindLong(1, cardSet2.getSetId());
                _statement.bindLong(2, cardSet2.getProfileId());
                _statement.bindText(3, cardSet2.getCategory());
                String description = cardSet2.getDescription();
                // A null description binds SQL NULL at position 4. Any other value binds as text.
                if (description == null) {
                    _statement.bindNull(4);
                } else {
                    _statement.bindText(4, description);
                }
                Integer serverPackageId = cardSet2.getServerPackageId();
                if (serverPackageId == null) {
                    _statement.bindNull(5);
                } else {
                    // The boxed Integer is unboxed only after the null test and then widened to
                    // long. For example, 17 binds as 17L and null binds NULL.
                    _statement.bindLong(5, serverPackageId.intValue());
                }
                _statement.bindText(6, cardSet2.getCreatedAt());
                _statement.bindText(7, cardSet2.getUpdatedAt());
                // The eighth placeholder is the WHERE key. With setId 5, positions 1 and 8 both
                // get 5, so row 5 is matched and its setId stays 5.
                _statement.bindLong(8, cardSet2.getSetId());
                return;
            case 2:
                Chapter chapter = (Chapter) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(chapter, "entity");
                _statement.bindLong(1, chapter.getChapterId());
                return;
            case 3:
                Chapter chapter2 = (Chapter) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(chapter2, "entity");
                // Position 1 sets chapterId to the entity's own id, and position 8 repeats that id
                // to select the row.
                _statement.bindLong(1, chapter2.getChapterId());
                _statement.bindLong(2, chapter2.getSetId());
                _statement.bindText(3, chapter2.getName());
                String description2 = chapter2.getDescription();
                if (description2 == null) {
                    _statement.bindNull(4);
                } else {
                    _statement.bindText(4, description2);
                }
                // orderIndex is bound as a long, the same type QueryCallable reads it back with.
                _statement.bindLong(5, chapter2.getOrderIndex());
                _statement.bindText(6, chapter2.getCreatedAt());
                _statement.bindText(7, chapter2.getUpdatedAt());
                _statement.bindLong(8, chapter2.getChapterId());
                return;
            case 4:
                Flashcard flashcard = (Flashcard) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(flashcard, "entity");
                _statement.bindLong(1, flashcard.getId());
                return;
            case 5:
                Flashcard flashcard2 = (Flashcard) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(flashcard2, "entity");
                _statement.bindLong(1, flashcard2.getId());
                _statement.bindLong(2, flashcard2.getChapterId());
                _statement.bindText(3, flashcard2.getEnglishWord());
                _statement.bindText(4, flashcard2.getTranslation());
                _statement.bindText(5, flashcard2.getAddedDate());
                _statement.bindLong(6, flashcard2.getOrderIndex());
                // SQLite has no boolean type, so flags are stored as 1 or 0. QueryCallable turns
                // them back into booleans by testing for non-zero.
                _statement.bindLong(7, flashcard2.isReminderActive() ? 1L : 0L);
                _statement.bindLong(8, flashcard2.isForReview() ? 1L : 0L);
                // Positions 9 through 15 are nullable text columns, and each binds NULL when its
                // getter returns null.
                String questions = flashcard2.getQuestions();
                if (questions == null) {
                    _statement.bindNull(9);
                } else {
                    _statement.bindText(9, questions);
                }
                String day1 = flashcard2.getDay1();
                if (day1 == null) {
                    _statement.bindNull(10);
                } else {
                    _statement.bindText(10, day1);
                }
                String day3 = flashcard2.getDay3();
                if (day3 == null) {
                    _statement.bindNull(11);
                } else {
                    _statement.bindText(11, day3);
                }
                String day7 = flashcard2.getDay7();
                if (day7 == null) {
                    _statement.bindNull(12);
                } else {
                    _statement.bindText(12, day7);
                }
                String day15 = flashcard2.getDay15();
                if (day15 == null) {
                    _statement.bindNull(13);
                } else {
                    _statement.bindText(13, day15);
                }
                String day30 = flashcard2.getDay30();
                if (day30 == null) {
                    _statement.bindNull(14);
                } else {
                    _statement.bindText(14, day30);
                }
                String updatedAt = flashcard2.getUpdatedAt();
                if (updatedAt == null) {
                    _statement.bindNull(15);
                } else {
                    _statement.bindText(15, updatedAt);
                }
                // The five review-done flags fill positions 16 to 20 in the same order as their
                // columns in the SET list.
                _statement.bindLong(16, flashcard2.isDay1ReviewDone() ? 1L : 0L);
                _statement.bindLong(17, flashcard2.isDay3ReviewDone() ? 1L : 0L);
                _statement.bindLong(18, flashcard2.isDay7ReviewDone() ? 1L : 0L);
                _statement.bindLong(19, flashcard2.isDay15ReviewDone() ? 1L : 0L);
                _statement.bindLong(20, flashcard2.isDay30ReviewDone() ? 1L : 0L);
                _statement.bindLong(21, flashcard2.getMistakesCount());
                _statement.bindLong(22, flashcard2.getTotalReviews());
                _statement.bindLong(23, flashcard2.getUserDifficulty());
                // Position 24 is the WHERE id: 23 SET columns plus one key. For example, a
                // flashcard with id 42 binds 42 at positions 1 and 24.
                _statement.bindLong(24, flashcard2.getId());
                return;
            case 6:
                MediaItem mediaItem = (MediaItem) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(mediaItem, "entity");
                _statement.bindLong(1, mediaItem.getMediaId());
                return;
            case 7:
                MediaItem mediaItem2 = (MediaItem) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(mediaItem2, "entity");
                // The media item's key comes first for the SET list and again at position 12 for
                // the WHERE clause.
                _statement.bindLong(1, mediaItem2.getMediaId());
                _statement.bindLong(2, mediaItem2.getCardId());
                _statement.bindText(3, mediaItem2.getSide());
                String description3 = mediaItem2.getDescription();
                if (description3 == null) {
                    _statement.bindNull(4);
                } else {
                    _statement.bindText(4, description3);
                }
                String audioPath = mediaItem2.getAudioPath();
                if (audioPath == null) {
                    _statement.bindNull(5);
                } else {
                    _statement.bindText(5, audioPath);
                }
                String recordedAudioPath = mediaItem2.getRecordedAudioPath();
                if (recordedAudioPath == null) {
                    _statement.bindNull(6);
                } else {
                    _statement.bindText(6, recordedAudioPath);
                }
                String imagePath = mediaItem2.getImagePath();
                if (imagePath == null) {
                    _statement.bindNull(7);
                } else {
                    _statement.bindText(7, imagePath);
                }
                String capturedImagePath = mediaItem2.getCapturedImagePath();
                if (capturedImagePath == null) {
                    _statement.bindNull(8);
                } else {
                    _statement.bindText(8, capturedImagePath);
                }
                String videoPath = mediaItem2.getVideoPath();
                if (videoPath == null) {
                    _statement.bindNull(9);
                } else {
                    _statement.bindText(9, videoPath);
                }
                String capturedVideoPath = mediaItem2.getCapturedVideoPath();
                if (capturedVideoPath == null) {
                    _statement.bindNull(10);
                } else {
                    _statement.bindText(10, capturedVideoPath);
                }
                // createdAt has no null branch here, unlike the path columns above. It is always
                // bound with bindText.
                _statement.bindText(11, mediaItem2.getCreatedAt());
                _statement.bindLong(12, mediaItem2.getMediaId());
                return;
            // Profiles have an update kind here but no delete kind, so 8 is the only profile
            // entry.
            case 8:
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(profile, "entity");
                _statement.bindLong(1, profile.getProfileId());
                _statement.bindText(2, profile.getUsername());
                _statement.bindText(3, profile.getEmail());
                _statement.bindText(4, profile.getPhoneNumber());
                _statement.bindLong(5, profile.getCurrentSubscriptionPlanId());
                // The premium flag is stored as 1 or 0, like the other boolean columns.
                _statement.bindLong(6, profile.isPremium() ? 1L : 0L);
                String subscriptionPurchaseDate = profile.getSubscriptionPurchaseDate();
                if (subscriptionPurchaseDate == null) {
                    _statement.bindNull(7);
                } else {
                    _statement.bindText(7, subscriptionPurchaseDate);
                }
                String subscriptionExpiryDate = profile.getSubscriptionExpiryDate();
                if (subscriptionExpiryDate == null) {
                    _statement.bindNull(8);
                } else {
                    _statement.bindText(8, subscriptionExpiryDate);
                }
                // Positions 9 to 13 are the usage counters, bound as longs in the column order of
                // the profiles SET list.
                _statement.bindLong(9, profile.getAITxtFlashcardsUsed());
                _statement.bindLong(10, profile.getAITtsUsed());
                _statement.bindLong(11, profile.getAISttUsed());
                _statement.bindLong(12, profile.getDictionaryMediaDownloadsUsed());
                _statement.bindLong(13, profile.getTotalImagesUploaded());
                String lastResetDate = profile.getLastResetDate();
                if (lastResetDate == null) {
                    _statement.bindNull(14);
                } else {
                    _statement.bindText(14, lastResetDate);
                }
                String lastSyncDate = profile.getLastSyncDate();
                if (lastSyncDate == null) {
                    _statement.bindNull(15);
                } else {
                    _statement.bindText(15, lastSyncDate);
                }
                _statement.bindText(16, profile.getLanguage());
                _statement.bindText(17, profile.getTheme());
                String lastLoginDate = profile.getLastLoginDate();
                if (lastLoginDate == null) {
                    _statement.bindNull(18);
                } else {
                    _statement.bindText(18, lastLoginDate);
                }
                _statement.bindText(19, profile.getCreatedAt());
                _statement.bindText(20, profile.getUpdatedAt());
                // The 21st placeholder is the WHERE key after 20 SET columns.
                _statement.bindLong(21, profile.getProfileId());
                return;
            // Every kind not matched above lands here and is treated as a subscription update.
            // createQuery's default returns the matching SQL, so the two defaults must stay
            // paired.
            default:
                Subscription subscription = (Subscription) obj;
                Intrinsics.checkNotNull(_statement, "statement");
                Intrinsics.checkNotNull(subscription, "entity");
                _statement.bindLong(1, subscription.getSubscriptionId());
                _statement.bindText(2, subscription.getName());
                _statement.bindLong(3, subscription.getPrice());
                _statement.bindLong(4, subscription.getMaxFlashcards());
                _statement.bindLong(5, subscription.getMaxTtsflashcards());
                _statement.bindLong(6, subscription.getMaxSttflashcards());
                _statement.bindLong(7, subscription.getMaxAitxtflashcards());
                _statement.bindLong(8, subscription.getMaxDictionaryMediaDownloads());
                // isActive is stored as 1 or 0. Position 10 then repeats the subscription id for
                // the WHERE clause.
                _statement.bindLong(9, subscription.isActive() ? 1L : 0L);
                _statement.bindLong(10, subscription.getSubscriptionId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        // The text for a kind fixes the number and order of placeholders that bind fills for that
        // same kind.
        switch (this.kind) {
            case 0:
                // A delete that matches no row changes nothing and raises no error from SQLite.
                return "DELETE FROM `card_sets` WHERE `setId` = ?";
            case 1:
                // UPDATE OR ABORT makes SQLite abort the statement and undo its changes if a
                // constraint is violated, for example when the new setId collides with another
                // row.
                return "UPDATE OR ABORT `card_sets` SET `setId` = ?,`profileId` = ?,`category` = ?,`description` = ?,`serverPackageId` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `setId` = ?";
            case 2:
                return "DELETE FROM `chapters` WHERE `chapterId` = ?";
            case 3:
                return "UPDATE OR ABORT `chapters` SET `chapterId` = ?,`setId` = ?,`name` = ?,`description` = ?,`orderIndex` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `chapterId` = ?";
            case 4:
                return "DELETE FROM `flashcards` WHERE `id` = ?";
            case 5:
                // The 23 SET columns appear in exactly the order bind fills positions 1 to 23,
                // with the id at position 24.
                return "UPDATE OR ABORT `flashcards` SET `id` = ?,`chapterId` = ?,`englishWord` = ?,`translation` = ?,`addedDate` = ?,`orderIndex` = ?,`isReminderActive` = ?,`isForReview` = ?,`questions` = ?,`day1` = ?,`day3` = ?,`day7` = ?,`day15` = ?,`day30` = ?,`updatedAt` = ?,`isDay1ReviewDone` = ?,`isDay3ReviewDone` = ?,`isDay7ReviewDone` = ?,`isDay15ReviewDone` = ?,`isDay30ReviewDone` = ?,`mistakesCount` = ?,`totalReviews` = ?,`userDifficulty` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `media_items` WHERE `mediaId` = ?";
            case 7:
                return "UPDATE OR ABORT `media_items` SET `mediaId` = ?,`cardId` = ?,`side` = ?,`description` = ?,`audioPath` = ?,`recordedAudioPath` = ?,`imagePath` = ?,`capturedImagePath` = ?,`videoPath` = ?,`capturedVideoPath` = ?,`createdAt` = ? WHERE `mediaId` = ?";
            case 8:
                // The profiles update has 21 placeholders, matching the 21 bindings in case 8 of
                // bind.
                return "UPDATE OR ABORT `profiles` SET `profileId` = ?,`username` = ?,`email` = ?,`phoneNumber` = ?,`currentSubscriptionPlanId` = ?,`isPremium` = ?,`subscriptionPurchaseDate` = ?,`subscriptionExpiryDate` = ?,`AITxtFlashcardsUsed` = ?,`AITtsUsed` = ?,`AISttUsed` = ?,`dictionaryMediaDownloadsUsed` = ?,`totalImagesUploaded` = ?,`lastResetDate` = ?,`lastSyncDate` = ?,`language` = ?,`theme` = ?,`lastLoginDate` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `profileId` = ?";
            default:
                // The default text must match the default branch of bind, which fills its 10
                // placeholders.
                return "UPDATE OR ABORT `subscriptions` SET `subscriptionId` = ?,`name` = ?,`price` = ?,`maxFlashcards` = ?,`maxTtsflashcards` = ?,`maxSttflashcards` = ?,`maxAitxtflashcards` = ?,`maxDictionaryMediaDownloads` = ?,`isActive` = ? WHERE `subscriptionId` = ?";
        }
    }

    /**
     * The int passed here selects both the SQL text and the binding code, so it has to be one of
     * the kinds handled by bind and createQuery.
     */
    public EntityDeleteOrUpdateAdapter(int i) {
        // Assigned once, so one instance always prepares the same SQL and binds the same entity
        // type.
        this.kind = i;
    }
}
