// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class common.observer.JObservable. Stand-in written from the app's calls: the observers
// registered in this process and their class names.
package cn.jiguang.privates.common.observer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class JObservable {
    private static final JObservable INSTANCE = new JObservable();

    public final Set<String> observerState = new LinkedHashSet<>();
    private final List<JObserver> observers = new ArrayList<>();

    public static JObservable getInstance() {
        return INSTANCE;
    }

    /** Used by the stand-in JCommonPrivatesApi.observer. */
    public synchronized void add(JObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
            observerState.add(observer.getClass().getName());
        }
    }
}
