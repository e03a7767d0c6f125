/*
 * Builds a BackupMetadata from one JSON object by reading five named arrays, each through the same
 * Gson context with a List type parameterized by its entity class. Passing that type makes Gson
 * create entity objects; read with the raw List type, JSON objects would come back as maps.
 * getAsJsonObject throws when the metadata root is not an object.
 */
package app.backup;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads a backup's metadata.json: BackupMetadata's lists are untyped, so each is read as a list of
 * the entity it holds (what the restore's merge casts them to). Writing stays Gson's own.
 */
public final class BackupMetadataReader implements JsonDeserializer<BackupMetadata> {
    @Override
    public BackupMetadata deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject o = json.getAsJsonObject();
        return new BackupMetadata(list(o, "profiles", Profile.class, context), list(o, "cardSets", CardSet.class, context),
                list(o, "chapters", Chapter.class, context), list(o, "flashcards", Flashcard.class, context),
                list(o, "mediaItems", MediaItem.class, context));
    }

    private static List list(JsonObject o, String name, Class<?> entity, JsonDeserializationContext context) {
        // A missing key gives null from o.get, and that null is what the context is asked to read.
        return context.deserialize(o.get(name), TypeToken.getParameterized(List.class, entity).getType());
    }
}
