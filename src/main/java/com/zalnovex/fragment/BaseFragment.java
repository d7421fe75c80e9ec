/*
 * Base for page fragments. A subclass names its layout, onCreateView inflates it, and
 * onViewCreated then runs init, initView and initData in that order; all three are empty by
 * default. findViewById searches the inflated root.
 */
package com.zalnovex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 页面fragment基类：加载 getLayoutId() 的布局，视图建好后依次调用 init()、initView()、initData()
 */
public abstract class BaseFragment extends Fragment {
    private View mRootView;

    protected abstract int getLayoutId();

    /**
     * Returns 0 by default; subclasses override it to give a title bar id.
     */
    protected int getTitleBarId() {
        return 0;
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
        initData();
    }

    public <V extends View> V findViewById(int id) {
        // Valid only after onCreateView; before that mRootView is null.
        return mRootView.findViewById(id);
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }
}
