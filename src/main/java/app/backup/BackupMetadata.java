/*
 * Value object for the contents of a backup: lists of profiles, card sets, chapters, flashcards
 * and media items, with equality, hashing and text built from all five. getEntries derives the
 * distinct file paths that the media items reference. Gson reads and writes this type through
 * BackupMetadataReader, as named by @JsonAdapter, instead of by reflecting over the fields.
 */
package app.backup;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonAdapter(BackupMetadataReader.class)
public final class BackupMetadata {

    /**
     * Only mediaItems is typed; the other four are raw lists whose element types depend on whoever
     * builds the object.
     */
    public final List profiles;

    public final List cardSets;

    public final List chapters;

    public final List flashcards;

    public final List<MediaItem> mediaItems;

    public BackupMetadata(List profiles, List cardSets, List chapters, List flashcards, List mediaItems) {
        this.profiles = profiles;
        this.cardSets = cardSets;
        this.chapters = chapters;
        this.flashcards = flashcards;
        this.mediaItems = mediaItems;
    }

    /**
     * The media files the archive holds, one media/ entry each: every distinct path the media
     * items name, as the export writes them.
     */
    public List<String> getEntries() {
        // LinkedHashSet drops repeats but keeps first-seen order: two items whose audio paths are
        // both a.mp3 yield one a.mp3 entry, placed where it first appeared.
        LinkedHashSet<String> paths = new LinkedHashSet<>();
        for (Object o : this.mediaItems) {
            MediaItem m = (MediaItem) o;
            // Each item contributes up to six paths in a fixed order: audio, recorded audio,
            // image, captured image, video, captured video.
            for (String path : Arrays.asList(m.getAudioPath(), m.getRecordedAudioPath(), m.getImagePath(), m.getCapturedImagePath(), m.getVideoPath(), m.getCapturedVideoPath())) {
                // Null paths are skipped, so an item with no media adds nothing; a null element in
                // mediaItems itself throws at the getter calls above.
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        return new ArrayList<>(paths);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupMetadata)) {
            return false;
        }
        BackupMetadata backupMetadata = (BackupMetadata) obj;
        // areEqual tolerates null lists on either side.
        return Intrinsics.areEqual(this.profiles, backupMetadata.profiles) && Intrinsics.areEqual(this.cardSets, backupMetadata.cardSets) && Intrinsics.areEqual(this.chapters, backupMetadata.chapters) && Intrinsics.areEqual(this.flashcards, backupMetadata.flashcards) && Intrinsics.areEqual(this.mediaItems, backupMetadata.mediaItems);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the five list hashes with 31 as the multiplier. With five empty lists (hash 1
        // each) the result is (((1*31+1)*31+1)*31+1)*31+1 = 954305. Each list is dereferenced, so
        // all five must be non-null here, and large values wrap around silently.
        int i = this.profiles.hashCode() * 31;
        int i1 = (this.cardSets.hashCode() + i) * 31;
        int i2 = (this.chapters.hashCode() + i1) * 31;
        int i3 = (this.flashcards.hashCode() + i2) * 31;
        return this.mediaItems.hashCode() + i3;
    }

    @Override // java.lang.Object
    public String toString() {
        List list = this.profiles;
        List list2 = this.cardSets;
        List list3 = this.chapters;
        List list4 = this.flashcards;
        List list5 = this.mediaItems;
        StringBuilder sb = new StringBuilder();
        sb.append("BackupMetadata(profiles=");
        sb.append(list);
        sb.append(", cardSets=");
        sb.append(list2);
        sb.append(", chapters=");
        sb.append(list3);
        sb.append(", flashcards=");
        sb.append(list4);
        sb.append(", mediaItems=");
        sb.append(list5);
        sb.append(")");
        return sb.toString();
    }
}
