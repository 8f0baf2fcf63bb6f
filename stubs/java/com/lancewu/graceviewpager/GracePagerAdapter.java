// Stand-in for lancewu's GracePagerAdapter (com.lancewu.graceviewpager, not served here): a pager adapter over a
// list whose pages the subclass makes and binds (first tells whether the view is new).
package com.lancewu.graceviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class GracePagerAdapter<T> extends PagerAdapter {

    private final List<T> mItems;

    public GracePagerAdapter(@NonNull List<T> items) {
        mItems = items;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T item = getItem(position);
        View view = instantiateItemView(container, item, position);
        bindItemView(view, item, position, true);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    protected abstract View instantiateItemView(@NonNull ViewGroup container, T item, int position);

    protected abstract void bindItemView(@NonNull View itemView, T item, int position, boolean first);
}
