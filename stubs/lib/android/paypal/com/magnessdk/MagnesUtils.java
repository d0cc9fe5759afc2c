// Stand-in for Magnes' MagnesUtils: logging of caught errors.
package lib.android.paypal.com.magnessdk;

final class MagnesUtils {
    private MagnesUtils() {}

    static final class Log {
        private Log() {}

        static void log(Class<?> source, int priority, Throwable t) {
            android.util.Log.println(priority, source.getSimpleName(), android.util.Log.getStackTraceString(t));
        }
    }
}
