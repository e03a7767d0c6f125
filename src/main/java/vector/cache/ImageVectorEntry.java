/*
 * Value that pairs an ImageVector with int configFlags. Two entries are equal exactly when both
 * parts match, and hashCode combines the same two parts, so entries can serve as hash keys.
 */
package vector.cache;

import kotlin.jvm.internal.Intrinsics;

import app.graphics.ImageVector;
import app.support.BuilderAppendHelper;

public final class ImageVectorEntry {
    public final ImageVector imageVector;
    public final int configFlags;

    public ImageVectorEntry(ImageVector imageVector, int i) {
        this.imageVector = imageVector;
        this.configFlags = i;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry imageVectorEntry = (ImageVectorEntry) object;
        if (Intrinsics.areEqual(this.imageVector, imageVectorEntry.imageVector) && this.configFlags == imageVectorEntry.configFlags) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // imageVector must be non-null here even though equals tolerates null. A vector hash of 10
        // with flags 2 gives 10*31+2 = 312.
        return (this.imageVector.hashCode() * 31) + this.configFlags;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ImageVectorEntry(imageVector=");
        stringBuilder.append(this.imageVector);
        stringBuilder.append(", configFlags=");
        // The builder, configFlags and the closing ')' go to BuilderAppendHelper.appendField, and
        // its result is the string returned.
        return BuilderAppendHelper.appendField(stringBuilder, this.configFlags, ')');
    }
}
