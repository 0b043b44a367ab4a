package app.random.platform;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomAdapter;

/** The generator over the JDK's ThreadLocalRandom (kotlin's internal PlatformThreadLocalRandom). */
public final class PlatformRandom extends RandomAdapter {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
