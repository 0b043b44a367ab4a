package app.settings;

import androidx.lifecycle.Observer;

public final class ObserverForwarder implements Observer {
    public final f8.s_2 scope;

    public ObserverForwarder(f8.s_2 scope) {
        this.scope = scope;
    }

    /**
     * Every observed value is passed on to scope unfiltered.
     */
    @Override
    public final void onChanged(Object obj) {
        ((f8.r_2) scope).i(obj);
    }
}
