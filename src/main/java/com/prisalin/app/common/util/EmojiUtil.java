/*
 * Input check that uses CheckUtils.isEmoji and, on a match, shows a toast built from the field
 * name, then returns true so the caller can stop.
 */
package com.prisalin.app.common.util;

import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.UIUtils;

public class EmojiUtil {

    /**
     * text 含表情时提示 "name不能包含表情" 并返回 true
     */
    public static boolean hasEmoji(String name, String text) {
        if (CheckUtils.isEmoji(text)) {
            UIUtils.showToastSafe(name + "不能包含表情");
            return true;
        }
        return false;
    }
}
