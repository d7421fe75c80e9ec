/*
 * Base fragment that also acts as an HTTP listener with empty success and failure callbacks, so
 * subclasses override only what they need.
 */
package com.zalnovex.fragment;

import com.hjq.http.listener.OnHttpListener;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseMainFragment extends SupportFragment implements OnHttpListener<Object> {
    /**
     * Fragment 的返回键触发
     */
    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled here.
        return true;
    }

    /**
     * 请求成功
     */
    @Override
    public void onSucceed(Object result) {

    }

    /**
     * 请求失败
     */
    @Override
    public void onFail(Exception e) {

    }
}
