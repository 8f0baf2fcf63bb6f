// Stand-in for yanzhenjie's Album (com.yanzhenjie.album, not loadable here): previews pictures (paths or urls,
// loaded with Glide) full screen, one page each, from currentPosition on; when checkable, a box takes the page
// in or out of the list; on closing, onResult gets the pictures still checked.
package com.yanzhenjie.album.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public class GalleryWrapper {

    private final Context mContext;
    private ArrayList<String> mCheckedList = new ArrayList<>();
    private boolean mCheckable = true;
    private Widget mWidget;
    private Action<ArrayList<String>> mResult;
    private int mCurrentPosition;

    public GalleryWrapper(Context context) {
        mContext = context;
    }

    public GalleryWrapper checkedList(ArrayList<String> checkedList) {
        mCheckedList = checkedList == null ? new ArrayList<String>() : checkedList;
        return this;
    }

    public GalleryWrapper checkable(boolean checkable) {
        mCheckable = checkable;
        return this;
    }

    public GalleryWrapper widget(Widget widget) {
        mWidget = widget;
        return this;
    }

    public GalleryWrapper onResult(Action<ArrayList<String>> result) {
        mResult = result;
        return this;
    }

    public GalleryWrapper currentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    public void start() {
        if (mCheckedList.isEmpty()) return;
        final ArrayList<String> pictures = new ArrayList<>(mCheckedList);
        final ArrayList<String> checked = new ArrayList<>(mCheckedList);
        final String title = mWidget == null || mWidget.getTitle() == null ? "" : mWidget.getTitle();
        // A full-screen dialog shows the pages here, where Album starts its own gallery activity.
        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(mWidget == null ? Color.DKGRAY : mWidget.getToolBarColor());
        final TextView titleView = new TextView(mContext);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final CheckBox checkBox = new CheckBox(mContext);
        checkBox.setVisibility(mCheckable ? View.VISIBLE : View.GONE);
        bar.addView(checkBox);

        final ViewPager pager = new ViewPager(mContext);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView);
                Glide.with(container.getContext()).load(pictures.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                titleView.setText(title + " " + (position + 1) + "/" + pictures.size());
                checkBox.setChecked(checked.contains(pictures.get(position)));
            }
        };
        pager.addOnPageChangeListener(pageListener);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String picture = pictures.get(pager.getCurrentItem());
                checked.remove(picture);
                if (isChecked) checked.add(picture);
            }
        });
        int position = Math.max(0, Math.min(mCurrentPosition, pictures.size() - 1));
        pager.setCurrentItem(position);
        pageListener.onPageSelected(position);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(root);
        // Here onResult runs on every dismissal, including the back key, with the pictures still
        // checked; in Album the back key goes to the cancel action, and onResult runs only from
        // the confirm button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mResult != null) mResult.onAction(checked);
            }
        });
        dialog.show();
    }
}
