/*
 * Holds only THIN_WORM, while the library's enum has several other types.
 */
package com.rd.animation.type;

public enum AnimationType {
    THIN_WORM
}
