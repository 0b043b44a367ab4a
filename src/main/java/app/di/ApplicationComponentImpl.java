package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Collections;
import java.util.Set;

import inject.SingleCheckProviders;
import inject.ValueProvider;
import repository.ContextRepository;
import app.callbacks.TypeTokenHelper;
import source.DataSource;
import util.CodegenUtils;

public final class ApplicationComponentImpl extends SingletonComponentBase {
    /**
     * Passed to builders so they can reach this component.
     */
    public final ApplicationComponentImpl self = this;
    public final ApplicationContextModule contextModule;
    // Providers are named by the switching id they are created with.
    public final ValueProvider provider5;
    public final ValueProvider provider4;
    public final ValueProvider provider3;
    public final ValueProvider provider2;
    public final ValueProvider provider6;
    public final ValueProvider provider7;
    public final ValueProvider provider10;
    public final ValueProvider provider9;
    public final ValueProvider provider11;
    public final ValueProvider provider13;
    public final ValueProvider provider12;
    public final ValueProvider provider14;
    public final ValueProvider provider8;
    public final ValueProvider provider15;
    public final ValueProvider dataSourceProvider;
    public final ValueProvider provider0;
    public final ValueProvider provider21;
    public final ValueProvider provider20;
    public final ValueProvider provider19;
    public final ValueProvider provider22;
    public final ValueProvider provider18;
    public final ValueProvider provider23;
    public final ValueProvider provider24;
    public final ValueProvider provider17;
    public final ValueProvider provider16;
    public final ValueProvider provider27;
    public final ValueProvider provider26;
    public final ValueProvider provider25;
    public final ValueProvider provider29;
    public final ValueProvider provider30;
    public final ValueProvider provider28;
    public final ValueProvider provider34;
    public final ValueProvider provider33;
    public final ValueProvider provider36;
    public final ValueProvider provider35;
    public final ValueProvider provider38;
    public final ValueProvider provider37;
    public final ValueProvider provider32;
    public final ValueProvider provider39;
    public final ValueProvider provider42;
    public final ValueProvider provider41;
    public final ValueProvider provider40;
    public final ValueProvider provider43;
    public final ValueProvider provider44;
    public final ValueProvider provider31;
    public final ValueProvider provider45;
    public final ValueProvider provider46;
    public final ValueProvider provider47;
    public final ValueProvider provider48;
    public final ValueProvider provider51;
    public final ValueProvider provider50;
    public final ValueProvider provider49;
    public final ValueProvider provider52;
    public final ValueProvider provider53;

    public ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {
        this.contextModule = applicationContextModule;
        // Fields are assigned out of numeric order. Each field's id is the second argument, not
        // its position in the list.
        this.provider5 = CodegenUtils.switchingProvider(this, 5);
        this.provider4 = CodegenUtils.switchingProvider(this, 4);
        this.provider3 = CodegenUtils.switchingProvider(this, 3);
        this.provider2 = CodegenUtils.switchingProvider(this, 2);
        this.provider6 = CodegenUtils.switchingProvider(this, 6);
        this.provider7 = CodegenUtils.switchingProvider(this, 7);
        this.provider10 = CodegenUtils.switchingProvider(this, 10);
        this.provider9 = CodegenUtils.switchingProvider(this, 9);
        this.provider11 = CodegenUtils.switchingProvider(this, 11);
        this.provider13 = CodegenUtils.switchingProvider(this, 13);
        this.provider12 = CodegenUtils.switchingProvider(this, 12);
        this.provider14 = CodegenUtils.switchingProvider(this, 14);
        this.provider8 = CodegenUtils.switchingProvider(this, 8);
        this.provider15 = CodegenUtils.switchingProvider(this, 15);
        // Id 1 is the data source that contextRepository reads.
        this.dataSourceProvider = CodegenUtils.switchingProvider(this, 1);
        // Id 0 is wrapped with SingleCheckProviders, as are ids 16, 25, 28 and 31. Every other id
        // comes from CodegenUtils.switchingProvider.
        this.provider0 = SingleCheckProviders.provider(new SwitchingProvider(this, 0));
        // this is handed to every provider before construction ends. Calling get on any provider
        // inside the constructor would see later fields still null.
        this.provider21 = CodegenUtils.switchingProvider(this, 21);
        this.provider20 = CodegenUtils.switchingProvider(this, 20);
        this.provider19 = CodegenUtils.switchingProvider(this, 19);
        this.provider22 = CodegenUtils.switchingProvider(this, 22);
        this.provider18 = CodegenUtils.switchingProvider(this, 18);
        this.provider23 = CodegenUtils.switchingProvider(this, 23);
        this.provider24 = CodegenUtils.switchingProvider(this, 24);
        this.provider17 = CodegenUtils.switchingProvider(this, 17);
        this.provider16 = SingleCheckProviders.provider(new SwitchingProvider(this, 16));
        this.provider27 = CodegenUtils.switchingProvider(this, 27);
        this.provider26 = CodegenUtils.switchingProvider(this, 26);
        this.provider25 = SingleCheckProviders.provider(new SwitchingProvider(this, 25));
        this.provider29 = CodegenUtils.switchingProvider(this, 29);
        this.provider30 = CodegenUtils.switchingProvider(this, 30);
        this.provider28 = SingleCheckProviders.provider(new SwitchingProvider(this, 28));
        this.provider34 = CodegenUtils.switchingProvider(this, 34);
        this.provider33 = CodegenUtils.switchingProvider(this, 33);
        this.provider36 = CodegenUtils.switchingProvider(this, 36);
        this.provider35 = CodegenUtils.switchingProvider(this, 35);
        this.provider38 = CodegenUtils.switchingProvider(this, 38);
        this.provider37 = CodegenUtils.switchingProvider(this, 37);
        this.provider32 = CodegenUtils.switchingProvider(this, 32);
        this.provider39 = CodegenUtils.switchingProvider(this, 39);
        this.provider42 = CodegenUtils.switchingProvider(this, 42);
        this.provider41 = CodegenUtils.switchingProvider(this, 41);
        this.provider40 = CodegenUtils.switchingProvider(this, 40);
        this.provider43 = CodegenUtils.switchingProvider(this, 43);
        this.provider44 = CodegenUtils.switchingProvider(this, 44);
        this.provider31 = SingleCheckProviders.provider(new SwitchingProvider(this, 31));
        this.provider45 = CodegenUtils.switchingProvider(this, 45);
        this.provider46 = CodegenUtils.switchingProvider(this, 46);
        this.provider47 = CodegenUtils.switchingProvider(this, 47);
        this.provider48 = CodegenUtils.switchingProvider(this, 48);
        this.provider51 = CodegenUtils.switchingProvider(this, 51);
        this.provider50 = CodegenUtils.switchingProvider(this, 50);
        this.provider49 = CodegenUtils.switchingProvider(this, 49);
        this.provider52 = CodegenUtils.switchingProvider(this, 52);
        this.provider53 = CodegenUtils.switchingProvider(this, 53);
    }

    public final ContextRepository contextRepository() {
        // Builds a new ContextRepository on every call from the application context and the data
        // source provider's value.
        return new ContextRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule), (DataSource) this.dataSourceProvider.get());
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // Empty: no fragment is listed here.
        return Collections.EMPTY_SET;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Both builders are TypeTokenHelper over this component, so one class serves both builder
        // interfaces.
        return new TypeTokenHelper(this.self);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new TypeTokenHelper(this.self);
    }
}
