// Stand-in for OpenCV's org.opencv.core.Mat (org.opencv:opencv), whose Android package needs its
// native library, which doesn't load on the JVM: an 8-bit matrix held in a Java byte array, rows
// after rows, the channels of each pixel side by side, as OpenCV lays out a continuous Mat.
package org.opencv.core;

public class Mat {
    private int rows;
    private int cols;
    private int type;
    private byte[] data = new byte[0];

    public Mat() {
    }

    /**
     * A new matrix's bytes start at zero here because Java zero-fills arrays, whereas OpenCV
     * leaves a newly created Mat's data uninitialized.
     */
    public Mat(int rows, int cols, int type) {
        create(rows, cols, type);
    }

    /** Reallocates the data unless the matrix already has this size and type. */
    public void create(int rows, int cols, int type) {
        if (rows == this.rows && cols == this.cols && type == this.type) return;
        this.rows = rows;
        this.cols = cols;
        this.type = type;
        data = new byte[rows * cols * CvType.channels(type)];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int type() {
        return type;
    }

    public int channels() {
        return CvType.channels(type);
    }

    public boolean empty() {
        return data.length == 0;
    }

    /** Copies bytes out from the element (row, col) on; returns the number copied. */
    public int get(int row, int col, byte[] out) {
        // OpenCV's get and put throw when the array length is not a multiple of the channel count,
        // but this stub copies any length.
        int start = (row * cols + col) * channels();
        int count = Math.min(out.length, data.length - start);
        System.arraycopy(data, start, out, 0, count);
        return count;
    }

    /** Copies bytes in from the element (row, col) on; returns the number copied. */
    public int put(int row, int col, byte[] in) {
        int start = (row * cols + col) * channels();
        int count = Math.min(in.length, data.length - start);
        System.arraycopy(in, 0, data, start, count);
        return count;
    }
}
