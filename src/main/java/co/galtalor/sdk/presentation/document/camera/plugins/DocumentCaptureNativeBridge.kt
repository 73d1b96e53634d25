/*
 * Scores one camera frame for the document capture and keeps statistics across calls. checkQuality
 * holds a lock while measure builds a Grey sample, finds the document box and measures a
 * whole-frame Region and an inner document Region. measure then turns the thresholds into a
 * bitmask of FLAG_ values, returned with the metrics. As a singleton object, its counters and
 * timestamps are shared by every caller for the life of the process, and each call advances them.
 */
package co.galtalor.sdk.presentation.document.camera.plugins

import co.galtalor.sdk.core.ImageQualityMetrics
import data.response.DocumentBlurrinessOptions
import data.response.DocumentLightnessOptions
import data.response.DocumentReflexOptions
import data.response.DocumentSizeOptions
import data.response.OpenCVSettings
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.opencv.core.Mat

/**
 * The image checks of the document capture, measured from the frame's pixels: the frame is shrunk
 * to about new_size pixels wide and turned grey; the document is the box of the rows and columns
 * that stand out from the frame's border; then its position and size, lightness (mean grey),
 * sharpness (variance of the Laplacian) and reflection (share of pixels at or over the reflex
 * threshold) are held against the remote-config thresholds. It also counts the frames it saw.
 */
object DocumentCaptureNativeBridge {
    /**
     * These are powers of two, so failures combine in one bitmask: too bright and blurry together
     * give 4 or 8 = 12.
     */
    const val FLAG_POSITION = 1
    const val FLAG_TOO_DARK = 2
    const val FLAG_TOO_BRIGHT = 4
    const val FLAG_SHARPNESS = 8
    const val FLAG_REFLECTION = 16

    /**
     * A pixel belongs to the document when it differs from the border median by more than
     * DOC_CONTRAST grey levels. A row or column joins the box when at least DOC_LINE_SHARE of its
     * pixels do.
     */
    private const val DOC_CONTRAST = 40
    private const val DOC_LINE_SHARE = 0.1f
    /**
     * Share of the box cut from each side before lightness, sharpness and reflection are measured,
     * which keeps the document's edges out of those measurements.
     */
    private const val DOC_MARGINS_EXCLUDE = 0.05f
    private val DEFAULT_SETTINGS = OpenCVSettings(
        DocumentSizeOptions(margin = 0.05f, minSize = 0.5f, newSize = 640f, meanRatio = 1.4f, maxDelta = 0.2f),
        DocumentReflexOptions(threshold = 240f, minArea = 0.01f, maxDist = 0.1f, insideDocs = 1f),
        DocumentLightnessOptions(minMeanThreshold = 60f, maxMeanThreshold = 200f),
        DocumentBlurrinessOptions(threshold = 100f)
    )

    private val lock = ReentrantLock()
    /**
     * Counts the calls that found the lock taken and had to wait.
     */
    private val nLockedCalls = AtomicInteger()
    private var nZeroImages = 0
    private var nFrames = 0
    private var nFramesOk = 0
    private var nFramesOkInARow = 0
    private var firstFrameAt = -1L
    private var lastFrameAt = 0L

    fun checkQuality(mat: Mat?, settings: OpenCVSettings?): ImageQualityMetrics {
        // tryLock comes first so that only contended calls are counted; lock then waits for the
        // running measurement to finish.
        if (!lock.tryLock()) {
            nLockedCalls.incrementAndGet()
            lock.lock()
        }
        try {
            return measure(mat, settings ?: DEFAULT_SETTINGS)
        } finally {
            lock.unlock()
        }
    }

    private fun measure(mat: Mat?, settings: OpenCVSettings): ImageQualityMetrics {
        val size = settings.documentSize
        val now = System.currentTimeMillis()
        if (firstFrameAt < 0) firstFrameAt = now
        lastFrameAt = now
        nFrames++
        val grey = if (mat == null || mat.empty()) null else Grey(mat, size.newSize)
        // A null or empty Mat gives no Grey and counts as a zero image. Its lightness and
        // sharpness are then 0, so under the default thresholds it fails position, darkness and
        // sharpness together (flags 1 or 2 or 8 = 11).
        if (grey == null) nZeroImages++

        val box = grey?.documentBox()
        var flags = 0
        if (box == null || !grey.fits(box, size)) flags = flags or FLAG_POSITION
        val whole = grey?.let { Region(it, 0, 0, it.width - 1, it.height - 1, settings.documentReflex.threshold) }
        // The inner region cuts DOC_MARGINS_EXCLUDE of the box size from each side. A box 100..499
        // wide (400 px) has dx 20 and is measured over 120..479. Without a box, the whole frame
        // stands in.
        val document = if (grey != null && box != null) {
            val dx = (box[2] - box[0] + 1) * DOC_MARGINS_EXCLUDE
            val dy = (box[3] - box[1] + 1) * DOC_MARGINS_EXCLUDE
            Region(grey, (box[0] + dx).toInt(), (box[1] + dy).toInt(), (box[2] - dx).toInt(), (box[3] - dy).toInt(),
                settings.documentReflex.threshold)
        } else whole
        val lightness = document?.mean ?: 0f
        if (lightness < settings.documentLightness.minMeanThreshold) flags = flags or FLAG_TOO_DARK
        if (lightness > settings.documentLightness.maxMeanThreshold) flags = flags or FLAG_TOO_BRIGHT
        if ((document?.sharpness ?: 0f) < settings.documentBlurriness.threshold) flags = flags or FLAG_SHARPNESS
        // Reflection is a share, so with minArea 0.01 the frame fails when more than 1 % of the
        // region is at or above the reflex threshold.
        if ((document?.reflection ?: 0f) > settings.documentReflex.minArea) flags = flags or FLAG_REFLECTION

        val ok = flags == 0
        if (ok) nFramesOk++
        nFramesOkInARow = if (ok) nFramesOkInARow + 1 else 0
        val step = grey?.step ?: 1
        val cols = mat?.cols() ?: 0
        val rows = mat?.rows() ?: 0
        // Multiplying by step maps the box corners back to frame pixels: with step 3, a left edge
        // of 40 becomes 120. No box gives zero corners, and the four edge distances are then 0.
        val pixels = box?.map { it * step } ?: listOf(0, 0, 0, 0)
        return ImageQualityMetrics(
            qMetricsOk = ok,
            qMetricFlags = flags,
            qMetricImageCols = cols,
            qMetricImageRows = rows,
            qMetricNLockedCalls = nLockedCalls.get(),
            qMetricNZeroImages = nZeroImages,
            qMetricNFrames = nFrames,
            qMetricNFramesOk = nFramesOk,
            qMetricNMaFramesOk = nFramesOkInARow,
            qMetricFirstTFrame = 0,
            qMetricLastTFrame = (lastFrameAt - firstFrameAt).toInt(),
            qMetricTop = if (box == null) 0 else pixels[1],
            qMetricBottom = if (box == null) 0 else max(0, rows - 1 - pixels[3]),
            qMetricLeft = if (box == null) 0 else pixels[0],
            qMetricRight = if (box == null) 0 else max(0, cols - 1 - pixels[2]),
            qMetricTlCornerX = pixels[0],
            qMetricTlCornerY = pixels[1],
            qMetricBrCornerX = pixels[2],
            qMetricBrCornerY = pixels[3],
            qConfigGeomImageMargins = size.margin,
            qConfigGeomImageMinSize = size.minSize,
            qConfigGeomDocMeanRatio = size.meanRatio,
            qConfigGeomDocMaxDelta = size.maxDelta,
            qConfigGeomDocMarginsExclude = DOC_MARGINS_EXCLUDE,
            qConfigReflexThreshold = settings.documentReflex.threshold,
            qConfigReflexMinArea = settings.documentReflex.minArea,
            qConfigLightMinMeanThreshold = settings.documentLightness.minMeanThreshold,
            qConfigLightMaxMeanThreshold = settings.documentLightness.maxMeanThreshold,
            qConfigSharpThreshold = settings.documentBlurriness.threshold,
            qMetricScale = 1f / step,
            qMetricILightness = whole?.mean ?: 0f,
            qMetricISharpness = whole?.sharpness ?: 0f,
            qMetricIReflection = whole?.reflection ?: 0f,
            qMetricMLightness = lightness,
            qMetricMSharpness = document?.sharpness ?: 0f,
            qMetricMReflection = document?.reflection ?: 0f,
        )
    }

    /** The frame in grey (0..255), every step-th pixel of every step-th row. */
    private class Grey(mat: Mat, newSize: Float) {
        /**
         * 1920 columns with newSize 640 give step 3 and a 640-wide sample. 1000 columns give
         * ceil(1.5625) = 2 and width 500. Frames narrower than newSize keep step 1. The height is
         * divided by the same step.
         */
        val step = max(1, Math.ceil(mat.cols() / newSize.toDouble()).toInt())
        val width = mat.cols() / step
        val height = mat.rows() / step
        val values = IntArray(width * height)

        init {
            val channels = mat.channels()
            val bytes = ByteArray(mat.rows() * mat.cols() * channels)
            mat.get(0, 0, bytes)
            for (y in 0 until height) for (x in 0 until width) {
                val i = ((y * step) * mat.cols() + x * step) * channels
                // With three or more channels, the first three bytes get the BT.601 luma weights
                // 299/587/114 per thousand, and any fourth byte is ignored. The mask with 0xff
                // reads each signed byte as 0..255.
                values[y * width + x] = if (channels >= 3) {
                    (299 * (bytes[i].toInt() and 0xff) + 587 * (bytes[i + 1].toInt() and 0xff) +
                        114 * (bytes[i + 2].toInt() and 0xff)) / 1000
                } else bytes[i].toInt() and 0xff
            }
        }

        operator fun get(x: Int, y: Int) = values[y * width + x]

        /** left, top, right, bottom of the document, or null when nothing stands out. */
        fun documentBox(): IntArray? {
            if (width < 3 || height < 3) return null
            val border = (0 until width).flatMap { listOf(get(it, 0), get(it, height - 1)) } +
                (0 until height).flatMap { listOf(get(0, it), get(width - 1, it)) }
            // The median border value stands for the background, so a few extreme border pixels do
            // not shift it.
            val background = border.sorted()[border.size / 2]
            val rowCounts = IntArray(height)
            val colCounts = IntArray(width)
            for (y in 0 until height) for (x in 0 until width) {
                if (abs(get(x, y) - background) > DOC_CONTRAST) {
                    rowCounts[y]++
                    colCounts[x]++
                }
            }
            // With width 640, a row needs at least 64 contrasting pixels. The box runs from the
            // first to the last qualifying row and column, including any gaps between them.
            val rows = rowCounts.indices.filter { rowCounts[it] >= width * DOC_LINE_SHARE }
            val cols = colCounts.indices.filter { colCounts[it] >= height * DOC_LINE_SHARE }
            if (rows.isEmpty() || cols.isEmpty()) return null
            return intArrayOf(cols.first(), rows.first(), cols.last(), rows.last())
        }

        /**
         * Trace with the defaults on a 640 × 480 sample. The margins are 32 and 24. A box 100..499
         * by 100..379 is 400 × 280, fills 400/640 = 0.625 ≥ 0.5, and has ratio 1.43, within 1.4 ±
         * 0.28, so it fits. Dividing the longer side by the shorter judges portrait and landscape
         * alike.
         */
        fun fits(box: IntArray, size: DocumentSizeOptions): Boolean {
            val marginX = width * size.margin
            val marginY = height * size.margin
            val boxWidth = (box[2] - box[0] + 1).toFloat()
            val boxHeight = (box[3] - box[1] + 1).toFloat()
            val ratio = max(boxWidth, boxHeight) / min(boxWidth, boxHeight)
            return box[0] >= marginX && box[1] >= marginY && width - 1 - box[2] >= marginX &&
                height - 1 - box[3] >= marginY &&
                max(boxWidth / width, boxHeight / height) >= size.minSize &&
                abs(ratio - size.meanRatio) <= size.maxDelta * size.meanRatio
        }
    }

    /** Mean, Laplacian variance and share of reflex pixels inside a rectangle of the grey frame. */
    private class Region(grey: Grey, left: Int, top: Int, right: Int, bottom: Int, reflexThreshold: Float) {
        var mean = 0f
        var sharpness = 0f
        var reflection = 0f

        init {
            var sum = 0.0
            var reflex = 0
            var count = 0
            for (y in top..bottom) for (x in left..right) {
                val value = grey[x, y]
                sum += value
                if (value >= reflexThreshold) reflex++
                count++
            }
            var lapSum = 0.0
            var lapSquares = 0.0
            var lapCount = 0
            // The Laplacian needs all four neighbours, so the sample's outermost rows and columns
            // are skipped even when the rectangle includes them.
            for (y in max(top, 1)..min(bottom, grey.height - 2)) for (x in max(left, 1)..min(right, grey.width - 2)) {
                val laplacian = 4 * grey[x, y] - grey[x - 1, y] - grey[x + 1, y] - grey[x, y - 1] - grey[x, y + 1]
                lapSum += laplacian
                lapSquares += laplacian.toDouble() * laplacian
                lapCount++
            }
            if (count > 0) {
                mean = (sum / count).toFloat()
                reflection = reflex.toFloat() / count
            }
            // Sharpness is the variance, computed as the mean of squares minus the squared mean; a
            // rectangle with no interior pixel leaves it at 0.
            if (lapCount > 0) {
                val lapMean = lapSum / lapCount
                sharpness = (lapSquares / lapCount - lapMean * lapMean).toFloat()
            }
        }
    }
}
