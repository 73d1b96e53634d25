// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection), which no registry serves:
// the type only, which the liveness camera holds; the detector itself comes from the document
// SDK's own LivenessFaceDetector.
package com.google.mlkit.vision.face;

public interface FaceDetector {
}
