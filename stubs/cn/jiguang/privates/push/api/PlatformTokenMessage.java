// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class push.api.PlatformTokenMessage. Stand-in written from the app's calls (it is only printed).
package cn.jiguang.privates.push.api;

public class PlatformTokenMessage {
}
