// Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), which no registry
// serves. Its barcode detector decodes on the device with ZXing core (a served package).
package com.google.firebase.ml.vision;

import androidx.annotation.NonNull;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;

public class FirebaseVision {

    private static final FirebaseVision INSTANCE = new FirebaseVision();

    @NonNull
    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    @NonNull
    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector() {
        return new FirebaseVisionBarcodeDetector();
    }
}
