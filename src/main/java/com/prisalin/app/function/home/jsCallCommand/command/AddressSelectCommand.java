/*
 * With an Activity context, starts the address book for a result, using mode 1 only when params
 * equals "1" (so null gives 0) and passing the caller's simple class name. Any other context
 * cannot receive results and gets a plain start.
 */
package com.prisalin.app.function.home.jsCallCommand.command;

import android.app.Activity;
import android.content.Context;

import com.prisalin.app.common.manager.ActivityStartManger;

//从地址簿选择地址
public class AddressSelectCommand implements InnerCommand {
    @Override
    public void process(Context context, String params) {
        if (context instanceof Activity) {
            ActivityStartManger.goToNewAddressBookActivityForResult((Activity)context, "1".equals(params) ? 1 : 0, context.getClass().getSimpleName());
        } else {
            ActivityStartManger.goToNewAddressBookActivity(context);
        }
    }
}
