// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class push.api.TagMessage. Stand-in written from the app's calls.
package cn.jiguang.privates.push.api;

import java.util.Arrays;

public class TagMessage {
    private int sequence;
    private int code;
    private String[] tags;
    private String queryTag;
    private boolean queryTagValid;

    public int getSequence() {
        return sequence;
    }

    public int getCode() {
        return code;
    }

    public String[] getTags() {
        return tags;
    }

    public String getQueryTag() {
        return queryTag;
    }

    public boolean isQueryTagValid() {
        return queryTagValid;
    }

    @Override
    public String toString() {
        return "TagMessage{sequence=" + sequence + ", code=" + code + ", tags=" + Arrays.toString(tags)
                + ", queryTag=" + queryTag + ", queryTagValid=" + queryTagValid + "}";
    }
}
