// Stand-in for othershe's CombineBitmap (com.othershe.combinebitmap, not served here): loads the pictures with
// Glide off the main thread, draws them into one square bitmap after the layout manager's grid, and puts it in
// the ImageView; a tap on the view tells which picture was hit.
package com.othershe.combinebitmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.othershe.combinebitmap.listener.OnSubItemClickListener;

/**
 * The builder takes a size and gap in dp, the URLs and the target view. build() gets one rect per
 * URL from the layout manager, then loads each picture through Glide on a new thread and draws it
 * into its rect, painting a light grey square for any that fails. The bitmap is posted to the main
 * thread for the view and the progress listener. The tap listener is set only when the view and
 * the listener were given before build(); it scales the touch to bitmap coordinates and reports
 * every rect hit.
 */
public class CombineBitmap {

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context mContext;
        private WechatLayoutManager mLayoutManager = new WechatLayoutManager();
        private int mSize;
        private int mGap;
        private String[] mUrls = new String[0];
        private ImageView mImageView;
        private OnSubItemClickListener mSubItemClickListener;
        private OnProgressListener mProgressListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            mLayoutManager = layoutManager;
            return this;
        }

        /** The size of the combined square, in dp. */
        public Builder setSize(int size) {
            mSize = (int) (size * mContext.getResources().getDisplayMetrics().density);
            return this;
        }

        /** The gap between the pictures, in dp. */
        public Builder setGap(int gap) {
            mGap = (int) (gap * mContext.getResources().getDisplayMetrics().density);
            return this;
        }

        public Builder setUrls(String... urls) {
            mUrls = urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            mImageView = imageView;
            return this;
        }

        public Builder setOnSubItemClickListener(OnSubItemClickListener listener) {
            mSubItemClickListener = listener;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            mProgressListener = listener;
            return this;
        }

        public void build() {
            final Rect[] rects = mLayoutManager.layout(mSize, mUrls.length, mGap);
            final Handler main = new Handler(Looper.getMainLooper());
            if (mProgressListener != null) mProgressListener.onStart();
            listenSubItemClick(rects);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap combined = combine(rects);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mImageView != null) mImageView.setImageBitmap(combined);
                            if (mProgressListener != null) mProgressListener.onComplete(combined);
                        }
                    });
                }
            }).start();
        }

        private Bitmap combine(Rect[] rects) {
            Bitmap combined = Bitmap.createBitmap(Math.max(1, mSize), Math.max(1, mSize), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combined);
            canvas.drawColor(Color.parseColor("#FFDDDDDD"));
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            for (int i = 0; i < rects.length; i++) {
                try {
                    Bitmap bitmap = Glide.with(mContext.getApplicationContext()).asBitmap().load(mUrls[i])
                            .centerCrop().submit(rects[i].width(), rects[i].height()).get();
                    canvas.drawBitmap(bitmap, null, rects[i], paint);
                } catch (Exception e) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawRect(rects[i], paint);
                }
            }
            return combined;
        }

        @SuppressLint("ClickableViewAccessibility")
        private void listenSubItemClick(final Rect[] rects) {
            if (mImageView == null || mSubItemClickListener == null) return;
            mImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() != MotionEvent.ACTION_UP || v.getWidth() == 0) return true;
                    int x = (int) (event.getX() * mSize / v.getWidth());
                    int y = (int) (event.getY() * mSize / v.getHeight());
                    for (int i = 0; i < rects.length; i++) {
                        if (rects[i].contains(x, y)) mSubItemClickListener.onSubItemClick(i);
                    }
                    return true;
                }
            });
        }
    }
}
