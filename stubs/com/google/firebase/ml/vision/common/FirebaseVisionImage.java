// Stand-in for Firebase ML Vision's FirebaseVisionImage (com.google.firebase:firebase-ml-vision),
// which no registry serves: a camera frame's bytes with their size, format and rotation.
package com.google.firebase.ml.vision.common;

import androidx.annotation.NonNull;

public class FirebaseVisionImage {

    private final byte[] data;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(byte[] data, FirebaseVisionImageMetadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    /** Only NV21 frames (luminance plane first) are taken. */
    @NonNull
    public static FirebaseVisionImage fromByteArray(@NonNull byte[] data, @NonNull FirebaseVisionImageMetadata metadata) {
        // Any other format is refused here, while Firebase ML Vision also takes NV16 and YV12
        // frames.
        if (metadata.getFormat() != FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21) {
            throw new IllegalArgumentException("Unsupported image format " + metadata.getFormat());
        }
        if (data.length < metadata.getWidth() * metadata.getHeight()) {
            throw new IllegalArgumentException("Image data shorter than " + metadata.getWidth() + "x" + metadata.getHeight());
        }
        return new FirebaseVisionImage(data, metadata);
    }

    @NonNull
    public byte[] getData() {
        return data;
    }

    @NonNull
    public FirebaseVisionImageMetadata getMetadata() {
        return metadata;
    }
}
