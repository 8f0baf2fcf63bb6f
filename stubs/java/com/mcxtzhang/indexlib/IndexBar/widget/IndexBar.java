// Stand-in for mcxtzhang's IndexBar (com.mcxtzhang.indexlib, not served here): the side bar of index letters.
// It gives the source rows their pinyin (ICU's Han-Latin transliterator) and letter, sorts them by it, and a touch
// on a letter shows it in the hint view and scrolls the list to that letter's first row.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBar extends View {

    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static Transliterator sToPinyin;

    private final List<String> mIndexDatas = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private boolean isNeedRealIndex;
    private LinearLayoutManager mLayoutManager;
    private int mHeaderViewCount;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go to View but are not read, so text size, text colour and pressed background
     * are fixed here; the library's IndexBar reads them from its layout attributes.
     */
    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        Collections.addAll(mIndexDatas, INDEX_STRING);
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (!bean.isNeedToPinyin()) continue;
            String pinyin = toPinyin(bean.getTarget());
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            bean.setBaseIndexPinyin(pinyin);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
        Collections.sort(sourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    return Boolean.compare(a.isNeedToPinyin(), b.isNeedToPinyin());
                }
                if (!a.getBaseIndexTag().equals(b.getBaseIndexTag())) {
                    if ("#".equals(a.getBaseIndexTag())) return 1;
                    if ("#".equals(b.getBaseIndexTag())) return -1;
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
        if (isNeedRealIndex) {
            mIndexDatas.clear();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !mIndexDatas.contains(tag)) mIndexDatas.add(tag);
            }
        }
        requestLayout();
        return this;
    }

    static String toPinyin(String target) {
        if (target == null) return "";
        if (sToPinyin == null) sToPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        return sToPinyin.transliterate(target).trim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) return;
        float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float baseline = getPaddingTop() + gap * i + (gap - metrics.bottom - metrics.top) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) return false;
        float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        int index = Math.max(0, Math.min(mIndexDatas.size() - 1, (int) ((event.getY() - getPaddingTop()) / gap)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x39000000);
                String tag = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                scrollTo(tag);
                return true;
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(GONE);
                return true;
        }
    }

    private void scrollTo(String tag) {
        if (mLayoutManager == null || mSourceDatas == null) return;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
