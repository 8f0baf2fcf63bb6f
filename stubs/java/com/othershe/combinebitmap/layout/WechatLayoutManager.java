// Stand-in for othershe's CombineBitmap (com.othershe.combinebitmap, not served here): WeChat's group picture
// layout: one picture alone, two to four in two columns, more in three; a short first row is centred, and the
// rows are centred in the square.
package com.othershe.combinebitmap.layout;

import android.graphics.Rect;

public class WechatLayoutManager {

    public Rect[] layout(int size, int count, int gap) {
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int sub = (size - gap * (columns + 1)) / columns;
        int top = (size - rows * sub - (rows - 1) * gap) / 2;
        int firstRow = count - (rows - 1) * columns;
        Rect[] rects = new Rect[count];
        for (int i = 0; i < count; i++) {
            int row = i < firstRow ? 0 : (i - firstRow) / columns + 1;
            int column = i < firstRow ? i : (i - firstRow) % columns;
            int inRow = row == 0 ? firstRow : columns;
            int left = (size - inRow * sub - (inRow - 1) * gap) / 2 + column * (sub + gap);
            int y = top + row * (sub + gap);
            rects[i] = new Rect(left, y, left + sub, y + sub);
        }
        return rects;
    }
}
