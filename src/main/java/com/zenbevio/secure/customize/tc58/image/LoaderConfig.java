/*
 * Declares one constant, enabledFlag, which is implicitly public static final and holds false.
 */
package com.zenbevio.secure.customize.tc58.image;

public interface LoaderConfig {
    Boolean enabledFlag = false;
}
