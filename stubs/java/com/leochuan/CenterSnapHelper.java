// Stand-in for leochuan ViewPagerLayoutManager: snaps the item nearest the centre to the centre after a fling.
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * This stub extends LinearSnapHelper; the library's CenterSnapHelper is its own fling listener
 * built for ViewPagerLayoutManager.
 */
public class CenterSnapHelper extends LinearSnapHelper {
}
