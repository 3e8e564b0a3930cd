// Stand-in for the app store that update.UpdateChecker asks; see the class comment and the README.
package store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app store that UpdateChecker asks for the newest version of an app. It offers
 * no newer version of any app unless a test's own call to setNewestVersionCode sets one.
 */
public final class AppStore {

    private static final Map<String, Integer> newestVersionCodes = new ConcurrentHashMap<>();

    private AppStore() {
    }

    public static int getNewestVersionCode(String packageName) {
        return newestVersionCodes.getOrDefault(packageName, 0);
    }

    public static void setNewestVersionCode(String packageName, int versionCode) {
        newestVersionCodes.put(packageName, versionCode);
    }
}
