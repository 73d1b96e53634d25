// Stand-in for OpenCV's org.opencv.core.CvType (org.opencv:opencv), whose Android package needs its
// native library, which doesn't load on the JVM: the 8-bit matrix types and their channel count.
package org.opencv.core;

public final class CvType {
    public static final int CV_8UC1 = 0;
    public static final int CV_8UC3 = 16;
    public static final int CV_8UC4 = 24;

    private CvType() {
    }

    public static int channels(int type) {
        return (type >> 3) + 1;
    }
}
