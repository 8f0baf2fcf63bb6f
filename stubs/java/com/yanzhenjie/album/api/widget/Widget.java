// Stand-in for yanzhenjie's Album (com.yanzhenjie.album, not loadable here): the title and bar colour of the
// picker and preview screens.
package com.yanzhenjie.album.api.widget;

import android.content.Context;
import android.graphics.Color;

public class Widget {

    private final String mTitle;
    private final int mToolBarColor;

    private Widget(Builder builder) {
        mTitle = builder.mTitle;
        mToolBarColor = builder.mToolBarColor;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getToolBarColor() {
        return mToolBarColor;
    }

    /**
     * The context is unused; Album's dark builder also sets the status bar, navigation bar and
     * selector colours.
     */
    public static Builder newDarkBuilder(Context context) {
        return new Builder(Color.parseColor("#FF353535"));
    }

    public static class Builder {

        private String mTitle;
        private final int mToolBarColor;

        private Builder(int toolBarColor) {
            mToolBarColor = toolBarColor;
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}
