/*
 * Lets a fragment supply its view through setContentView and binds its annotated views to that
 * view, releasing the binding when the view goes away.
 */
package com.talnetra.douwork.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public abstract View setContentView(LayoutInflater inflater);

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = setContentView(inflater);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here, and not in onDestroy, drops the references to a view that is gone while
        // the fragment itself lives on.
        unbinder.unbind();
    }
}
