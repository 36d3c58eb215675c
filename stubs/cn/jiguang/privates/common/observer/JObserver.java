// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) type common.observer.JObserver. Stand-in written from the app's calls: the app only tests and
// casts to it, so it declares nothing.
package cn.jiguang.privates.common.observer;

public interface JObserver {
}
