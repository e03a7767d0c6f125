/*
 * Immutable value pairing an integer control code with a URL for use as a metadata entry; it adds
 * nothing to a builder, returns null for both its format and its data, and prints both fields for
 * debugging.
 */
package app.ait;

import app.text.DebugLog;

import app.metadata.EntryFormat;
import app.metadata.MetadataBuilder;
import app.metadata.MetadataEntry;

public final class AitEntry implements MetadataEntry {

    public final int controlCode;

    public final String url;

    public AitEntry(final int controlCode, final String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final void populate(final MetadataBuilder builder) {
    }

    @Override
    public final EntryFormat getFormat() {
        return null;
    }

    @Override
    public final byte[] getData() {
        return null;
    }

    @Override
    public final String toString() {
        return DebugLog.appendAll(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
