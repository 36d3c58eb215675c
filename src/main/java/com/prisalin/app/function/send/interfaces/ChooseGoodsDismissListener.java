/*
 * Hands back the whole goods choice in one call, with tipsChoice as a list and otherTips as the
 * free text.
 */
package com.prisalin.app.function.send.interfaces;

import java.util.ArrayList;

/**
 * Result of ChooseGoodsType: goods position and type, weight, chosen tips and other tips.
 */
public interface ChooseGoodsDismissListener {

    void onDismiss(int position, String goodsType, String weight, ArrayList<String> tipsChoice, String otherTips);
}
