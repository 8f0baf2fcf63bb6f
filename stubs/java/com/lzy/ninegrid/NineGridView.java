// Stand-in for NineGridView (com.lzy.ninegrid, not served here): up to nine pictures in a grid (one picture alone, four in two rows of two, else rows of three),
// loaded with Glide; a tap goes to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;

    private NineGridViewAdapter mAdapter;
    private final int mGridSpacing;
    private int mColumnCount;
    private int mRowCount;
    private int mGridSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_SIZE);
        setVisibility(count == 0 ? GONE : VISIBLE);
        mColumnCount = count == 4 ? 2 : Math.min(count, 3);
        mRowCount = mColumnCount == 0 ? 0 : (count + mColumnCount - 1) / mColumnCount;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, index, mAdapter.getImageInfo());
                }
            });
            addView(imageView);
            // Loads thumbnails with Glide directly, whereas the library hands loading to an image
            // loader that the app sets.
            Glide.with(getContext()).load(infos.get(i).getThumbnailUrl()).into(imageView);
        }
        requestLayout();
    }

    public NineGridViewAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int available = width - getPaddingLeft() - getPaddingRight();
        if (mColumnCount > 0) {
            // A lone picture takes half the available width here, while the library sizes it from
            // its own single-image settings.
            mGridSize = getChildCount() == 1 ? available / 2 : (available - mGridSpacing * 2) / 3;
            height = mGridSize * mRowCount + mGridSpacing * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(mGridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int left = getPaddingLeft() + (mGridSize + mGridSpacing) * column;
            int top = getPaddingTop() + (mGridSize + mGridSpacing) * row;
            getChildAt(i).layout(left, top, left + mGridSize, top + mGridSize);
        }
    }
}
