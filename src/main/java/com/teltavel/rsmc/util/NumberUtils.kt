/*
 * One rounding helper; negatives also round downward, so −12.7 to the nearest 0.5 gives −13.0.
 */
package com.teltavel.rsmc.util

import kotlin.math.floor

object NumberUtils {
    /**
     * The largest multiple of step not above value, e.g. 12.7 to the nearest 0.5 gives 12.5.
     */
    fun floorToNearest(value: Double, step: Double) = floor(value / step) * step
}
