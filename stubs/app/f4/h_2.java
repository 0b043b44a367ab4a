package f4;

/** Stand-in for the navigation-internal object that DispatchingFunction1 case 27 creates. */
public final class h_2 {
}
