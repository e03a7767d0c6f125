/*
 * Turns flashcard-app entities into SQLite insert statements for Room, with one adapter class
 * covering seven tables. The integer kind given at construction picks both the SQL that
 * createQuery returns and the entity type that bind casts its argument to. Room prepares the
 * statement from createQuery and then calls bind for each entity, so the parameter positions in
 * bind must follow the column order written in the matching SQL string. Kinds 2 and 3 bind
 * flashcards the same way and differ only in their conflict clause, and any kind outside 0 to 6 is
 * treated as a subscription payment.
 */
package app.flashcard.dao;

import androidx.sqlite.SQLiteStatement;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.data.flashcard.entity.Subscription;
import com.brinetix.easyhefz.data.flashcard.entity.SubscriptionPayment;

/**
 * Room insert adapter whose table, conflict policy and bindings all depend on entityKind, so each
 * instance serves exactly one entity type for its whole life.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter {
    // Selects the entity type and the insert statement this adapter handles
    public final int entityKind;

    /**
     * No range check happens here, so a kind such as 7 or -1 is accepted and later behaves exactly
     * like the subscription payment kind through the default branches.
     */
    public EntityInsertAdapter(int kind) {
        this.entityKind = kind;
    }

    @Override
    public final String createQuery() {
        switch (entityKind) {
            case 0: return "INSERT OR IGNORE INTO `card_sets` (`setId`,`profileId`,`category`,`description`,`serverPackageId`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 1: return "INSERT OR REPLACE INTO `chapters` (`chapterId`,`setId`,`name`,`description`,`orderIndex`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            // Same columns and placeholder count as kind 3; only IGNORE differs, so inserting a
            // flashcard whose key already exists leaves the stored card and its review progress
            // unchanged.
            case 2: return "INSERT OR IGNORE INTO `flashcards` (`id`,`chapterId`,`englishWord`,`translation`,`addedDate`,`orderIndex`,`isReminderActive`,`isForReview`,`questions`,`day1`,`day3`,`day7`,`day15`,`day30`,`updatedAt`,`isDay1ReviewDone`,`isDay3ReviewDone`,`isDay7ReviewDone`,`isDay15ReviewDone`,`isDay30ReviewDone`,`mistakesCount`,`totalReviews`,`userDifficulty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3: return "INSERT OR REPLACE INTO `flashcards` (`id`,`chapterId`,`englishWord`,`translation`,`addedDate`,`orderIndex`,`isReminderActive`,`isForReview`,`questions`,`day1`,`day3`,`day7`,`day15`,`day30`,`updatedAt`,`isDay1ReviewDone`,`isDay3ReviewDone`,`isDay7ReviewDone`,`isDay15ReviewDone`,`isDay30ReviewDone`,`mistakesCount`,`totalReviews`,`userDifficulty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4: return "INSERT OR REPLACE INTO `media_items` (`mediaId`,`cardId`,`side`,`description`,`audioPath`,`recordedAudioPath`,`imagePath`,`capturedImagePath`,`videoPath`,`capturedVideoPath`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            // No nullif here, so a profileId of 0 is inserted as 0 rather than NULL; the twenty
            // placeholders match the twenty positions bound in the kind 5 branch.
            case 5: return "INSERT OR REPLACE INTO `profiles` (`profileId`,`username`,`email`,`phoneNumber`,`currentSubscriptionPlanId`,`isPremium`,`subscriptionPurchaseDate`,`subscriptionExpiryDate`,`AITxtFlashcardsUsed`,`AITtsUsed`,`AISttUsed`,`dictionaryMediaDownloadsUsed`,`totalImagesUploaded`,`lastResetDate`,`lastSyncDate`,`language`,`theme`,`lastLoginDate`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Subscription keys are also bound as given without nullif, and IGNORE keeps an
            // already stored plan when the same key arrives again.
            case 6: return "INSERT OR IGNORE INTO `subscriptions` (`subscriptionId`,`name`,`price`,`maxFlashcards`,`maxTtsflashcards`,`maxSttflashcards`,`maxAitxtflashcards`,`maxDictionaryMediaDownloads`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?)";
            // Reached for every kind other than 0 to 6, so its SQL must stay paired with the
            // default branch in bind.
            default: return "INSERT OR ABORT INTO `subscription_payments` (`paymentId`,`profileId`,`subscriptionId`,`amount`,`paymentDate`,`expirationDate`,`paymentMethod`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (entityKind) {
            case 0: {
                CardSet cardSet = (CardSet) obj;
                // Position 1 feeds nullif(?, 0), so a set with setId 0 is stored with a NULL key
                // in the statement, whereas setId 5 is inserted as 5.
                statement.bindLong(1, cardSet.getSetId());
                statement.bindLong(2, cardSet.getProfileId());
                statement.bindText(3, cardSet.getCategory());
                // Description is optional, so a null value becomes SQL NULL instead of being
                // passed to bindText.
                String description2 = cardSet.getDescription();
                if (description2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, description2);
                }
                // The boxed Integer is checked first because unboxing a null would throw; a
                // present value such as 42 is widened and bound as 42L.
                Integer serverPackageId = cardSet.getServerPackageId();
                if (serverPackageId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, serverPackageId.intValue());
                }
                // Timestamps are bound as text without a null branch, so both values are expected
                // to be present.
                statement.bindText(6, cardSet.getCreatedAt());
                statement.bindText(7, cardSet.getUpdatedAt());
                return;
            }
            case 1: {
                Chapter chapter = (Chapter) obj;
                // As with card sets, chapterId 0 turns into NULL through the nullif in the kind 1
                // SQL.
                statement.bindLong(1, chapter.getChapterId());
                statement.bindLong(2, chapter.getSetId());
                statement.bindText(3, chapter.getName());
                String description = chapter.getDescription();
                if (description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, description);
                }
                // orderIndex is bound as a plain integer, which keeps the chapter's ordering value
                // as it is.
                statement.bindLong(5, chapter.getOrderIndex());
                statement.bindText(6, chapter.getCreatedAt());
                statement.bindText(7, chapter.getUpdatedAt());
                return;
            }
            case 2: {
                // INSERT OR IGNORE flashcard binding; kind 3 repeats these exact positions, so a
                // change to one branch must be copied to the other.
                Flashcard flashcard = (Flashcard) obj;
                statement.bindLong(1, flashcard.getId());
                statement.bindLong(2, flashcard.getChapterId());
                statement.bindText(3, flashcard.getEnglishWord());
                statement.bindText(4, flashcard.getTranslation());
                statement.bindText(5, flashcard.getAddedDate());
                statement.bindLong(6, flashcard.getOrderIndex());
                // Booleans are stored as integers, true as 1 and false as 0, since SQLite has no
                // separate boolean storage class.
                statement.bindLong(7, flashcard.isReminderActive() ? 1L : 0L);
                statement.bindLong(8, flashcard.isForReview() ? 1L : 0L);
                String questions = flashcard.getQuestions();
                if (questions == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, questions);
                }
                // day1 through day30 fill positions 10 to 14 in that order, and each may be null,
                // which is stored as SQL NULL.
                String day1 = flashcard.getDay1();
                if (day1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, day1);
                }
                String day3 = flashcard.getDay3();
                if (day3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, day3);
                }
                String day7 = flashcard.getDay7();
                if (day7 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, day7);
                }
                String day15 = flashcard.getDay15();
                if (day15 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, day15);
                }
                String day30 = flashcard.getDay30();
                if (day30 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, day30);
                }
                // updatedAt is nullable for flashcards, unlike card sets and chapters, so it gets
                // its own null branch.
                String updatedAt = flashcard.getUpdatedAt();
                if (updatedAt == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, updatedAt);
                }
                // The five review-done flags take positions 16 to 20 in the same day order as the
                // text columns above, each stored as 1 or 0.
                statement.bindLong(16, flashcard.isDay1ReviewDone() ? 1L : 0L);
                statement.bindLong(17, flashcard.isDay3ReviewDone() ? 1L : 0L);
                statement.bindLong(18, flashcard.isDay7ReviewDone() ? 1L : 0L);
                statement.bindLong(19, flashcard.isDay15ReviewDone() ? 1L : 0L);
                statement.bindLong(20, flashcard.isDay30ReviewDone() ? 1L : 0L);
                // Counters and difficulty close the row at positions 21 to 23, matching the last
                // three columns of the flashcard SQL.
                statement.bindLong(21, flashcard.getMistakesCount());
                statement.bindLong(22, flashcard.getTotalReviews());
                statement.bindLong(23, flashcard.getUserDifficulty());
                return;
            }
            case 3: {
                // Same bindings as kind 2; only the REPLACE clause in the SQL differs, so an
                // existing card with the same key is overwritten by this one.
                Flashcard flashcard = (Flashcard) obj;
                statement.bindLong(1, flashcard.getId());
                statement.bindLong(2, flashcard.getChapterId());
                statement.bindText(3, flashcard.getEnglishWord());
                statement.bindText(4, flashcard.getTranslation());
                statement.bindText(5, flashcard.getAddedDate());
                statement.bindLong(6, flashcard.getOrderIndex());
                statement.bindLong(7, flashcard.isReminderActive() ? 1L : 0L);
                statement.bindLong(8, flashcard.isForReview() ? 1L : 0L);
                String questions2 = flashcard.getQuestions();
                if (questions2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, questions2);
                }
                String day12 = flashcard.getDay1();
                if (day12 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, day12);
                }
                String day32 = flashcard.getDay3();
                if (day32 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, day32);
                }
                String day72 = flashcard.getDay7();
                if (day72 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, day72);
                }
                String day152 = flashcard.getDay15();
                if (day152 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, day152);
                }
                String day302 = flashcard.getDay30();
                if (day302 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, day302);
                }
                String updatedAt2 = flashcard.getUpdatedAt();
                if (updatedAt2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, updatedAt2);
                }
                statement.bindLong(16, flashcard.isDay1ReviewDone() ? 1L : 0L);
                statement.bindLong(17, flashcard.isDay3ReviewDone() ? 1L : 0L);
                statement.bindLong(18, flashcard.isDay7ReviewDone() ? 1L : 0L);
                statement.bindLong(19, flashcard.isDay15ReviewDone() ? 1L : 0L);
                statement.bindLong(20, flashcard.isDay30ReviewDone() ? 1L : 0L);
                statement.bindLong(21, flashcard.getMistakesCount());
                statement.bindLong(22, flashcard.getTotalReviews());
                statement.bindLong(23, flashcard.getUserDifficulty());
                return;
            }
            case 4: {
                // mediaId 0 becomes NULL through nullif, and side at position 3 is bound without a
                // null check, so it must be present.
                MediaItem mediaItem = (MediaItem) obj;
                statement.bindLong(1, mediaItem.getMediaId());
                statement.bindLong(2, mediaItem.getCardId());
                statement.bindText(3, mediaItem.getSide());
                String description3 = mediaItem.getDescription();
                if (description3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, description3);
                }
                // Each of the six media paths at positions 5 to 10 is optional, so a media item
                // with only an image path stores NULL in the other five.
                String audioPath = mediaItem.getAudioPath();
                if (audioPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, audioPath);
                }
                String recordedAudioPath = mediaItem.getRecordedAudioPath();
                if (recordedAudioPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, recordedAudioPath);
                }
                String imagePath = mediaItem.getImagePath();
                if (imagePath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, imagePath);
                }
                String capturedImagePath = mediaItem.getCapturedImagePath();
                if (capturedImagePath == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, capturedImagePath);
                }
                String videoPath = mediaItem.getVideoPath();
                if (videoPath == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, videoPath);
                }
                String capturedVideoPath = mediaItem.getCapturedVideoPath();
                if (capturedVideoPath == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, capturedVideoPath);
                }
                // createdAt is the eleventh and last placeholder and is bound without a null
                // branch.
                statement.bindText(11, mediaItem.getCreatedAt());
                return;
            }
            case 5: {
                Profile profile = (Profile) obj;
                // Bound exactly as returned, because the profiles SQL has no nullif, so the caller
                // supplies the real key.
                statement.bindLong(1, profile.getProfileId());
                statement.bindText(2, profile.getUsername());
                statement.bindText(3, profile.getEmail());
                statement.bindText(4, profile.getPhoneNumber());
                statement.bindLong(5, profile.getCurrentSubscriptionPlanId());
                // Premium status is stored as 1 or 0, next to the plan id at position 5.
                statement.bindLong(6, profile.isPremium() ? 1L : 0L);
                String subscriptionPurchaseDate = profile.getSubscriptionPurchaseDate();
                if (subscriptionPurchaseDate == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, subscriptionPurchaseDate);
                }
                String subscriptionExpiryDate = profile.getSubscriptionExpiryDate();
                if (subscriptionExpiryDate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, subscriptionExpiryDate);
                }
                // The five usage counters fill positions 9 to 13 in the same order as the column
                // list.
                statement.bindLong(9, profile.getAITxtFlashcardsUsed());
                statement.bindLong(10, profile.getAITtsUsed());
                statement.bindLong(11, profile.getAISttUsed());
                statement.bindLong(12, profile.getDictionaryMediaDownloadsUsed());
                statement.bindLong(13, profile.getTotalImagesUploaded());
                String lastResetDate = profile.getLastResetDate();
                if (lastResetDate == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, lastResetDate);
                }
                String lastSyncDate = profile.getLastSyncDate();
                if (lastSyncDate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, lastSyncDate);
                }
                // Language and theme have no null branch, unlike the surrounding dates, so a
                // profile must carry both.
                statement.bindText(16, profile.getLanguage());
                statement.bindText(17, profile.getTheme());
                String lastLoginDate = profile.getLastLoginDate();
                if (lastLoginDate == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, lastLoginDate);
                }
                // Creation and update times take the final two of the twenty positions.
                statement.bindText(19, profile.getCreatedAt());
                statement.bindText(20, profile.getUpdatedAt());
                return;
            }
            case 6: {
                Subscription subscription = (Subscription) obj;
                // The key is bound as given, and the price is bound as an integer through
                // bindLong, so prices are stored as whole numbers.
                statement.bindLong(1, subscription.getSubscriptionId());
                statement.bindText(2, subscription.getName());
                statement.bindLong(3, subscription.getPrice());
                // The five limits fill positions 4 to 8 in the same order as the columns named in
                // the subscriptions SQL.
                statement.bindLong(4, subscription.getMaxFlashcards());
                statement.bindLong(5, subscription.getMaxTtsflashcards());
                statement.bindLong(6, subscription.getMaxSttflashcards());
                statement.bindLong(7, subscription.getMaxAitxtflashcards());
                statement.bindLong(8, subscription.getMaxDictionaryMediaDownloads());
                // The active flag is the ninth and last placeholder, stored as 1 or 0.
                statement.bindLong(9, subscription.isActive() ? 1L : 0L);
                return;
            }
            default: {
                // Any kind other than 0 to 6 lands here, so such an adapter must be given
                // SubscriptionPayment objects.
                SubscriptionPayment payment = (SubscriptionPayment) obj;
                // paymentId 0 turns into NULL through nullif, while profileId and subscriptionId
                // are bound as the keys they reference.
                statement.bindLong(1, payment.getPaymentId());
                statement.bindLong(2, payment.getProfileId());
                statement.bindLong(3, payment.getSubscriptionId());
                statement.bindLong(4, payment.getAmount());
                // Both dates, the method and the status are bound as text with no null branch, so
                // a payment must carry all four.
                statement.bindText(5, payment.getPaymentDate());
                statement.bindText(6, payment.getExpirationDate());
                statement.bindText(7, payment.getPaymentMethod());
                statement.bindText(8, payment.getStatus());
                return;
            }
        }
    }
}
