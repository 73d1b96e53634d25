// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection), which no registry
// serves: whether the detector classifies smiles.
package com.google.mlkit.vision.face;

/**
 * Only classification mode exists here, while ML Kit's Builder also sets landmark, contour and
 * performance modes and tracking.
 */
public class FaceDetectorOptions {
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    final int classificationMode;

    private FaceDetectorOptions(int classificationMode) {
        this.classificationMode = classificationMode;
    }

    public static class Builder {
        private int classificationMode = CLASSIFICATION_MODE_NONE;

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(classificationMode);
        }
    }
}
