/*
 * Base for pager pages that get onUserVisible only when the page is both chosen by the user and
 * resumed, and get onUserInvisible when either stops being true. The isVisible flag keeps the
 * calls paired, so each onUserVisible is followed by at most one onUserInvisible before the next.
 * A visibility hint can arrive before the view exists, so isPrepared makes it wait until initView
 * has run, and onResume then delivers the visible call.
 */
package com.selmeria.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 懒加载的Fragment：页面对用户可见时回调 onUserVisible，不可见时回调 onUserInvisible
 */
public abstract class LazyFragment extends Fragment {

    protected Context mContext;
    protected int nowPage = 1;
    protected int totalPage = 1;

    /**
     * True from the end of onViewCreated until onDestroyView; without it, a hint could call
     * onUserVisible before initView had set up the controls.
     */
    private boolean isPrepared;
    private boolean isVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        // 不解绑：ViewPager 移走页面后，页面仍会收到 EventBus 的刷新并用到这些控件
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        isPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isVisible) {
            isVisible = true;
            onUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view is ready, or while paused, the hint is only stored: onResume reads it
        // back through getUserVisibleHint, and onPause has already sent the invisible call.
        if (!isPrepared || !isResumed()) {
            return;
        }
        if (isVisibleToUser && !isVisible) {
            isVisible = true;
            onUserVisible();
        } else if (!isVisibleToUser && isVisible) {
            isVisible = false;
            onUserInvisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen counts as turning invisible, so a chosen page gets onUserInvisible
        // when its activity pauses and onUserVisible again on resume.
        if (isVisible) {
            isVisible = false;
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    protected abstract int setContentView();

    protected abstract void initView(View view);

    /**
     * 页面对用户可见
     */
    protected abstract void onUserVisible();

    /**
     * 页面对用户不可见
     */
    protected void onUserInvisible() {
    }

    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void startBaseActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
