package com.solmeza.shudu.supermarket.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Screen base: sets the layout, then runs the set-up hooks in order, and hosts fragments in
 * containers of its layout.
 */
public abstract class SimpleActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        // The layout is set before super.onCreate, so the activity callbacks fired from it find
        // the title bar.
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        setUp();
        initViews();
        initView();
        initEventAndData();
        initListeners();
        initTitle();
    }

    protected abstract int getLayoutId();

    protected void setUp() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initEventAndData() {
    }

    protected void initListeners() {
    }

    protected void initTitle() {
    }

    protected void onBack() {
    }

    @Override
    public void onBackPressed() {
        onBack();
        super.onBackPressed();
    }

    public Activity getActivity() {
        return this;
    }

    public Activity host() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    public View getViewById(int id) {
        return findViewById(id);
    }

    /**
     * These screens have no swipe-back gesture, so there is nothing to switch.
     */
    public void setSwipeEnabled(boolean enabled) {
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /**
     * Adds every fragment to the container and shows only the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    public void showHideFragment(Fragment show, Fragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(show);
        if (hide != null) {
            transaction.hide(hide);
        }
        transaction.commit();
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
