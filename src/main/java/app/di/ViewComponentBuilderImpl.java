package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    public View view;

    // One build and one view method serve both builder interfaces through their return types.
    @Override
    public ViewComponentImpl build() {
        // The view goes only to c_2.i together with its class. ViewComponentImpl is built without
        // it.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewComponentImpl();
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
        // getClass dereferences view, so a null fails here with NullPointerException instead of at
        // build.
        view.getClass();
        this.view = view;
        return this;
    }
}
