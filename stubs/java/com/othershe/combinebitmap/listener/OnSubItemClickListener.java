// Stand-in for othershe's CombineBitmap (com.othershe.combinebitmap, not served here): a tap on one of the
// combined pictures, by its index.
package com.othershe.combinebitmap.listener;

public interface OnSubItemClickListener {

    void onSubItemClick(int index);
}
