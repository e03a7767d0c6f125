/*
 * Holds the add-media dialog's current selections, one field per source. The description, picked
 * audio, image and video are kept as Uris; recorded audio, the captured photo and the captured
 * video are kept as file paths; side is fixed. Updates are usually made by building a new object
 * through the masked static copy, where each clear bit takes the argument even when it is null.
 * equals compares all eight fields, hashCode mixes them with factor 31, and toString lists them in
 * declaration order.
 */
package app.media2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class to keep track of all temporary media selections in one place.
 */
public final class TemporaryMediaData {

  // The add-media dialog sets these in place as the user types, picks or clears media.
  public java.lang.String description;
  public android.net.Uri audioUri;
  public java.lang.String recordedAudioPath;
  public android.net.Uri imageUri;
  public java.lang.String capturedImagePath;
  public android.net.Uri videoUri;
  public java.lang.String capturedVideoPath;
  /**
   * side is final: a copy can carry it over or replace it, but an object never changes side in
   * place.
   */
  public final java.lang.String side;

  public TemporaryMediaData(
      java.lang.String description,
      Uri audioUri,
      java.lang.String recordedAudioPath,
      Uri imageUri,
      java.lang.String capturedImagePath,
      Uri videoUri,
      java.lang.String capturedVideoPath,
      java.lang.String side) {
    super();

    this.description = description;
    this.audioUri = audioUri;
    this.recordedAudioPath = recordedAudioPath;
    this.imageUri = imageUri;
    this.capturedImagePath = capturedImagePath;
    this.videoUri = videoUri;
    this.capturedVideoPath = capturedVideoPath;
    this.side = side;
  }

  // Bit 0x80 of mask leaves side null.
  public TemporaryMediaData(java.lang.String side, int mask) {
    // Starts with an empty description and every media field null; only side depends on the
    // arguments.
    this("", null, null, null, null, null, null, (mask & 0x80) != 0 ? null : side);
  }

  // An empty selection for no side yet, then one for the given side.
  public TemporaryMediaData() {
    // 0x80 is the side bit, so side comes out null whatever is passed.
    this(null, 0x80);
  }

  public TemporaryMediaData(java.lang.String side) {
    // Mask 0 keeps side exactly as given.
    this(side, 0);
  }

  // The dialog's copy: each null argument keeps this object's field, each other one replaces it.
  public TemporaryMediaData copy(
      java.lang.String description,
      Uri audioUri,
      java.lang.String recordedAudioPath,
      Uri imageUri,
      java.lang.String capturedImagePath,
      Uri videoUri,
      java.lang.String capturedVideoPath,
      java.lang.String side) {
    // Bit layout, low to high: description 1, audioUri 2, recordedAudioPath 4, imageUri 8,
    // capturedImagePath 16, videoUri 32, capturedVideoPath 64, side 128. Because a null argument
    // sets its bit, this form can replace fields but never clear one. Clearing needs the static
    // form with that bit clear, e.g. mask 253 to null audioUri.
    int mask = (description == null ? 1 : 0) | (audioUri == null ? 2 : 0) | (recordedAudioPath == null ? 4 : 0)
        | (imageUri == null ? 8 : 0) | (capturedImagePath == null ? 16 : 0) | (videoUri == null ? 32 : 0)
        | (capturedVideoPath == null ? 64 : 0) | (side == null ? 128 : 0);
    // With every argument null the mask is 255, and the result equals this object field for field.
    return copy(this, description, audioUri, recordedAudioPath, imageUri, capturedImagePath, videoUri, capturedVideoPath, side, mask);
  }

  // Each set bit of mask keeps the matching field of data instead of the given value.
  public static TemporaryMediaData copy(
      TemporaryMediaData data,
      java.lang.String description,
      Uri audioUri,
      java.lang.String recordedAudioPath,
      Uri imageUri,
      java.lang.String capturedImagePath,
      Uri videoUri,
      java.lang.String capturedVideoPath,
      java.lang.String side,
      int mask) {
    // Example: mask 251 (all bits but 4) copies seven fields from data and takes recordedAudioPath
    // from the argument, so a null there clears it.
    if ((mask & 1) != 0) {
      description = data.description;
    }

    if ((mask & 2) != 0) {
      audioUri = data.audioUri;
    }

    if ((mask & 4) != 0) {
      recordedAudioPath = data.recordedAudioPath;
    }

    if ((mask & 8) != 0) {
      imageUri = data.imageUri;
    }

    if ((mask & 16) != 0) {
      capturedImagePath = data.capturedImagePath;
    }

    if ((mask & 32) != 0) {
      videoUri = data.videoUri;
    }

    if ((mask & 64) != 0) {
      capturedVideoPath = data.capturedVideoPath;
    }

    if ((mask & 128) != 0) {
      side = data.side;
    }

    // Always a new object; data is left unchanged, so callers must store the returned value.
    return new TemporaryMediaData(
        description,
        audioUri,
        recordedAudioPath,
        imageUri,
        capturedImagePath,
        videoUri,
        capturedVideoPath,
        side);
  }

  /**
   * Field-by-field comparison with null-aware equality; Uris compare with their own equals.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof TemporaryMediaData)) {
      return false;
    } else {
      TemporaryMediaData that = (TemporaryMediaData) other;
      if (!Intrinsics.areEqual(this.description, that.description)) {
        return false;
      } else if (!Intrinsics.areEqual(this.audioUri, that.audioUri)) {
        return false;
      } else if (!Intrinsics.areEqual(this.recordedAudioPath, that.recordedAudioPath)) {
        return false;
      } else if (!Intrinsics.areEqual(this.imageUri, that.imageUri)) {
        return false;
      } else if (!Intrinsics.areEqual(this.capturedImagePath, that.capturedImagePath)) {
        return false;
      } else if (!Intrinsics.areEqual(this.videoUri, that.videoUri)) {
        return false;
      } else if (!Intrinsics.areEqual(this.capturedVideoPath, that.capturedVideoPath)) {
        return false;
      } else if (!Intrinsics.areEqual(this.side, that.side)) {
        return false;
      } else {
        return true;
      }
    }
  }

  /**
   * Uses the same eight fields as equals, so equal objects hash alike. Null media fields and a
   * null side each add 0 before the next multiply by 31.
   */
  public int hashCode() {
    int result = this.description.hashCode();
    result = result * 31 + (this.audioUri == null ? 0 : this.audioUri.hashCode());
    result = result * 31 + (this.recordedAudioPath == null ? 0 : this.recordedAudioPath.hashCode());
    result = result * 31 + (this.imageUri == null ? 0 : this.imageUri.hashCode());
    result = result * 31 + (this.capturedImagePath == null ? 0 : this.capturedImagePath.hashCode());
    result = result * 31 + (this.videoUri == null ? 0 : this.videoUri.hashCode());
    result = result * 31 + (this.capturedVideoPath == null ? 0 : this.capturedVideoPath.hashCode());
    return result * 31 + (this.side == null ? 0 : this.side.hashCode());
  }

  public java.lang.String toString() {
    // Lists the fields in declaration order in Kotlin data-class style.
    return "TemporaryMediaData(description=" + this.description + ", audioUri=" + this.audioUri + ", recordedAudioPath=" + this.recordedAudioPath + ", imageUri=" + this.imageUri + ", capturedImagePath=" + this.capturedImagePath + ", videoUri=" + this.videoUri + ", capturedVideoPath=" + this.capturedVideoPath + ", side=" + this.side + ")";
  }
}
