// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class push.api.AliasMessage. Stand-in written from the app's calls.
package cn.jiguang.privates.push.api;

public class AliasMessage {
    private int sequence;
    private int code;
    private String alias;

    public int getSequence() {
        return sequence;
    }

    public int getCode() {
        return code;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "AliasMessage{sequence=" + sequence + ", code=" + code + ", alias=" + alias + "}";
    }
}
