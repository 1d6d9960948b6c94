/*
 * Converts a size for a screen density. Each branch scales size so that dividing by density gives
 * about two thirds of it; for example, size 30 at density 2.0 becomes 40, and 40 / 2 rounds to 20.
 */
package com.zenbevio.secure.customize.tc58.image;

/**
 * 屏幕分辨率适配类。
 *
 */
public final class DensityScaler {

    public static int scaleForDensity(float size, float density) {
        if (density == 1.5) {
            // 1.5 为基准密度，尺寸不变
        } else if (density == 1.0) {
            size = (float) (size * 2.0 / 3.0);
        } else if (density == 2.0) {
            size = (float) (size * 4.0 / 3.0);
        } else if (density == 0.5) {
            size = (float) (size / 3.0);
        } else if (density == 2.3) {
            size = (float) (size * 4.6 / 3.0);
        } else {
            size = (float) (2.0F * size * density / 3.0);
        }
        return (int) (size / density + 0.5f);
    }
}
