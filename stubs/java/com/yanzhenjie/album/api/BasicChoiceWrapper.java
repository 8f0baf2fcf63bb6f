// Stand-in for yanzhenjie's Album (com.yanzhenjie.album, not loadable here): the options of a choice, then
// AlbumActivity is started and answers through onResult or onCancel.
package com.yanzhenjie.album.api;

import android.content.Context;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public abstract class BasicChoiceWrapper<Returner extends BasicChoiceWrapper<Returner>> {

    private final Context mContext;
    int mLimit;
    private boolean mCamera = true;
    private Widget mWidget;
    private Action<ArrayList<AlbumFile>> mResult;
    private Action<String> mCancel;

    BasicChoiceWrapper(Context context, int limit) {
        mContext = context;
        mLimit = limit;
    }

    @SuppressWarnings("unchecked")
    public Returner camera(boolean camera) {
        mCamera = camera;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public Returner widget(Widget widget) {
        mWidget = widget;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public Returner onResult(Action<ArrayList<AlbumFile>> result) {
        mResult = result;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public Returner onCancel(Action<String> cancel) {
        mCancel = cancel;
        return (Returner) this;
    }

    public void start() {
        // Only the widget's title reaches the picker here. In the library, the Widget also sets
        // the colors of the status bar, toolbar and navigation bar.
        AlbumActivity.start(mContext, mWidget == null ? null : mWidget.getTitle(), mCamera, mLimit, mResult, mCancel);
    }
}
