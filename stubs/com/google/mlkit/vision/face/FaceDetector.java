// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection), which no registry serves:
// the interface the liveness camera calls; FaceDetection.getClient gives the stand-in detector.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * ML Kit's FaceDetector is also Closeable and has close(); this stub declares only process.
 */
public interface FaceDetector {
    Task<List<Face>> process(InputImage image);
}
