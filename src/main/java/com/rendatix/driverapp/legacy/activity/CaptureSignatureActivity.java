/*
 * Turns finger strokes into a PNG file whose path goes back to the caller. onCreate puts a
 * SignatureView into the layout's pad and wires the buttons. The view collects every touch into
 * one Path that both the screen and the saved bitmap draw, so the file holds exactly what was
 * shown. Clearing resets that Path, and saving refuses while it holds nothing.
 */
package com.rendatix.driverapp.legacy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * The receiver signs on the screen. "Salvar" writes the drawing as a PNG in the app's files and
 * returns RESULT_OK with "status" = "done" and "uri" = the file's path (what RequestSignatureFragment
 * hands to the signature upload); "Limpar" starts over; back cancels.
 */
public class CaptureSignatureActivity extends BaseActivity {

    private SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_signature);
        setActionBarTitle(getString(R.string.title_activity_capture_signature));

        TextView name = findViewById(R.id.signature_name);
        name.setText(getIntent().getStringExtra("name"));

        // Sized MATCH_PARENT so it fills the pad, and the pad's size becomes the saved bitmap's
        // size.
        signatureView = new SignatureView(this);
        ViewGroup pad = findViewById(R.id.signature_pad);
        pad.addView(signatureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        findViewById(R.id.signature_clear).setOnClickListener(v -> signatureView.clear());
        findViewById(R.id.signature_save).setOnClickListener(v -> save());
    }

    private void save() {
        if (signatureView.isEmpty()) {
            showMessage(R.string.message_signature_empty);
            return;
        }
        // The millisecond timestamp gives each save its own file in the app's private files
        // directory.
        File file = new File(getFilesDir(), "signature_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            signatureView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On failure no result is set and the screen stays open for another try.
            Timber.e(e);
            showMessage(R.string.message_signature_not_saved);
            return;
        }
        Intent data = new Intent();
        data.putExtra("status", "done");
        data.putExtra("uri", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    /** Draws the finger's strokes in black on white. */
    static class SignatureView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // Stroke width is in pixels; scaling 4 by density keeps it about 4dp, so a density of
            // 2.0 gives 8 pixels.
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        boolean isEmpty() {
            return path.isEmpty();
        }

        void clear() {
            path.reset();
            invalidate();
        }

        Bitmap getBitmap() {
            // createBitmap rejects a zero width or height, so a view not yet laid out still yields
            // a 1×1 bitmap. View.draw paints the white background before onDraw, so the PNG is not
            // transparent.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new stroke without joining it to the last one, MOVE extends it to the
            // newest point, and other actions only redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so its MOVE events keep coming to this view.
            return true;
        }
    }
}
