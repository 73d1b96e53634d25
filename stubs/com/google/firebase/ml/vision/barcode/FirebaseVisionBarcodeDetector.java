// Stand-in for Firebase ML Vision's barcode detector (com.google.firebase:firebase-ml-vision),
// which no registry serves. It decodes the image's luminance plane with ZXing core (a served
// package), turned upright first by the image's rotation, on the calling thread, and hands the
// result over as a completed play-services Task: no barcode gives an empty list.
package com.google.firebase.ml.vision.barcode;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class FirebaseVisionBarcodeDetector {

    private final MultiFormatReader reader = new MultiFormatReader();

    public FirebaseVisionBarcodeDetector() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @NonNull
    public Task<List<FirebaseVisionBarcode>> detectInImage(@NonNull FirebaseVisionImage image) {
        try {
            return Tasks.forResult(detect(image));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private synchronized List<FirebaseVisionBarcode> detect(FirebaseVisionImage image) {
        int width = image.getMetadata().getWidth();
        int height = image.getMetadata().getHeight();
        byte[] luminance = image.getData();
        // Quarter turns clockwise that make the picture upright.
        int turns = image.getMetadata().getRotation() & 3;
        for (int i = 0; i < turns; i++) {
            luminance = rotateClockwise(luminance, width, height);
            int swap = width;
            width = height;
            height = swap;
        }
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // Only the first barcode ZXing finds is returned, while Firebase ML Vision lists every
            // barcode in the image.
            return Collections.singletonList(new FirebaseVisionBarcode(result.getText()));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        } finally {
            reader.reset();
        }
    }

    private static byte[] rotateClockwise(byte[] plane, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + (height - 1 - y)] = plane[y * width + x];
            }
        }
        return rotated;
    }
}
