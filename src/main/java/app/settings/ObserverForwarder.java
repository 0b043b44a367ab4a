package app.settings;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.channels.ProducerScope;

public final class ObserverForwarder implements Observer {
    public final ProducerScope scope;

    public ObserverForwarder(ProducerScope scope) {
        this.scope = scope;
    }

    /**
     * Every observed value is passed on to scope unfiltered. offer is trySend under the name
     * Java can call.
     */
    @Override
    public final void onChanged(Object obj) {
        scope.offer(obj);
    }
}
