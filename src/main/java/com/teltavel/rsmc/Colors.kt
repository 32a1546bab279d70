/*
 * Packed 0xRRGGBB colour constants kept together in one object.
 */
package com.teltavel.rsmc

object Colors {
    const val COLOR_WHITE = 0xFFFFFF
    const val COLOR_RED = 0xFF5555
    const val COLOR_YELLOW = 0xFFFF55
}
