// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection), which no registry serves.
// ML Kit's on-device model can't be had, so the detector is a plain one fed by the frames: the face
// is the box of the skin-coloured pixels (at least 3% of the frame), and the smiling probability
// grows with the share of light, greyish pixels (teeth) in the middle of the box's lower third.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public final class FaceDetection {
    private static final int STEP = 4;

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        boolean classify = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL;
        return image -> Tasks.forResult(detect(image.getBitmapInternal(), classify));
    }

    private static List<Face> detect(Bitmap bitmap, boolean classify) {
        List<Face> faces = new ArrayList<>();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1, skin = 0, sampled = 0;
        for (int y = 0; y < height; y += STEP) {
            for (int x = 0; x < width; x += STEP) {
                sampled++;
                if (!isSkin(pixels[y * width + x])) continue;
                skin++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
            }
        }
        if (sampled == 0 || skin * 100 < sampled * 3) return faces;
        Rect box = new Rect(left, top, right + 1, bottom + 1);
        // At most one face is returned, whereas ML Kit lists every face it finds.
        faces.add(new Face(box, classify ? smiling(pixels, width, box) : null));
        return faces;
    }

    private static boolean isSkin(int color) {
        int r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
        double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    private static float smiling(int[] pixels, int width, Rect box) {
        int teeth = 0, total = 0;
        for (int y = box.bottom - box.height() / 3; y < box.bottom; y++) {
            for (int x = box.left + box.width() / 4; x < box.right - box.width() / 4; x++) {
                int color = pixels[y * width + x];
                int r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
                total++;
                if (Math.min(r, Math.min(g, b)) > 180 && Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) < 40) teeth++;
            }
        }
        return total == 0 ? 0f : Math.min(1f, teeth * 5f / total);
    }
}
