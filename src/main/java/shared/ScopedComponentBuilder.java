/*
 * Holds the enclosing Hilt components and serves as the activity component builder itself.
 * fragmentBuilder returns an anonymous fragment builder that stores its fragment on this same
 * object. Each build requires its activity or fragment to be set first. The first constructor
 * leaves activityComponent null and the second supplies it, and the fragment build passes that
 * field on.
 */
package shared;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponentImpl;
import app.di.FragmentViewComponentImpl;
import app.di.SingletonComponentImpl;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component (tag 12) or the fragment component (tag 13) over the components
 * that enclose it.
 */
public final class ScopedComponentBuilder implements ActivityComponentBuilder {
    public final int tag;
    public final ApplicationComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl activityComponent;
    public Activity activity;
    public Fragment fragment;

    public ScopedComponentBuilder(int tag, ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.tag = tag;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        // On this path no activity component exists yet; build creates one from the other two
        // components.
        this.activityComponent = null;
    }

    public ScopedComponentBuilder(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, SingletonComponentImpl activityComponent, int tag) {
        this.tag = tag;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ScopedComponentBuilder activity(Activity activity) {
        // getClass() throws NullPointerException for a null activity before anything is stored.
        activity.getClass();
        this.activity = activity;
        return this;
    }


    @Override
    public SingletonComponentImpl build() {
        // Throws IllegalStateException when activity() was never called on this builder.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new SingletonComponentImpl(this.singletonComponent, this.activityRetainedComponent);
    }

    /** The fragment component's builder, for tag 13. */
    public FragmentComponentBuilder fragmentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                fragment.getClass();
                // Stored on the outer builder, so every fragment builder made from this object
                // shares the field, and a later call replaces it.
                ScopedComponentBuilder.this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Throws IllegalStateException when fragment() was never called.
                Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                return new FragmentViewComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
            }
        };
    }
}
