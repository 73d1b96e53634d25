// Stand-in for Firebase ML Vision's FirebaseVisionBarcode (com.google.firebase:firebase-ml-vision),
// which no registry serves: one barcode found in an image.
package com.google.firebase.ml.vision.barcode;

import androidx.annotation.Nullable;

public class FirebaseVisionBarcode {

    private final String displayValue;

    public FirebaseVisionBarcode(@Nullable String displayValue) {
        this.displayValue = displayValue;
    }

    /** The barcode's content as text. */
    @Nullable
    public String getDisplayValue() {
        return displayValue;
    }
}
