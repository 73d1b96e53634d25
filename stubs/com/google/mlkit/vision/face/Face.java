// Stand-in for ML Kit's Face (com.google.mlkit:face-detection), which no registry serves: a found
// face's box and, when classification was asked for, its smiling probability.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final Float smilingProbability;

    Face(Rect boundingBox, Float smilingProbability) {
        this.boundingBox = boundingBox;
        this.smilingProbability = smilingProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }
}
