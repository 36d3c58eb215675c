/*
 * Maps string keys to InnerCommand handlers. init registers one new handler instance per key and
 * sets a flag so later init calls do nothing; getCommand drops one leading slash and looks the key
 * up; release empties the map and clears the flag. getCommand needs init to have run first,
 * because the map is created there, and after release it returns null until init runs again. Keys
 * are case-sensitive and some contain a slash, e.g. "/home/welfare" resolves to the
 * JumpWelfareCommand stored under "home/welfare".
 */
package com.prisalin.app.function.home.jsCallCommand;

import com.prisalin.app.function.home.jsCallCommand.command.AddressBookCommand;
import com.prisalin.app.function.home.jsCallCommand.command.AddressSelectCommand;
import com.prisalin.app.function.home.jsCallCommand.command.BatchSendCommand;
import com.prisalin.app.function.home.jsCallCommand.command.ContrabandCommand;
import com.prisalin.app.function.home.jsCallCommand.command.CouponCommand;
import com.prisalin.app.function.home.jsCallCommand.command.ExclusiveCourierCommand;
import com.prisalin.app.function.home.jsCallCommand.command.FreightPrescriptionCommand;
import com.prisalin.app.function.home.jsCallCommand.command.HomeCommand;
import com.prisalin.app.function.home.jsCallCommand.command.InnerCommand;
import com.prisalin.app.function.home.jsCallCommand.command.JumpHtmlCommand;
import com.prisalin.app.function.home.jsCallCommand.command.JumpLoginCommand;
import com.prisalin.app.function.home.jsCallCommand.command.JumpSettingCommand;
import com.prisalin.app.function.home.jsCallCommand.command.JumpWelfareCommand;
import com.prisalin.app.function.home.jsCallCommand.command.LoginCommand;
import com.prisalin.app.function.home.jsCallCommand.command.NetworkInquiryCommand;
import com.prisalin.app.function.home.jsCallCommand.command.OrderDetailMapCommand;
import com.prisalin.app.function.home.jsCallCommand.command.QueryExpressCommand;
import com.prisalin.app.function.home.jsCallCommand.command.RealNameCommand;
import com.prisalin.app.function.home.jsCallCommand.command.SaveImageCommand;
import com.prisalin.app.function.home.jsCallCommand.command.ScanCommand;
import com.prisalin.app.function.home.jsCallCommand.command.ScoreRecordCommand;
import com.prisalin.app.function.home.jsCallCommand.command.ShareWechatCommand;
import com.prisalin.app.function.home.jsCallCommand.command.SingleSendCommand;

import java.util.HashMap;

public class CommandManager implements IManager {
    /**
     * Stays null until the first init call.
     */
    private HashMap<String, InnerCommand> commands;
    private boolean initialized = false;

    public InnerCommand getCommand(String commandString) {
        String key = commandString;
        // Only one leading slash is removed, so "//homePage" becomes "/homePage" and finds
        // nothing; commandString must be non-null.
        if (commandString.startsWith("/")) {
            key = commandString.substring(1);
        }
        // Returns null for any key that is not registered, so callers must check before calling
        // process.
        return commands.get(key);
    }

    @Override
    public void init() {
        // A repeated init keeps the existing map and handler instances.
        if (initialized) return;
        commands = new HashMap<>();
        //注册所有的命令
        commands.put("singleSendPage", new SingleSendCommand());
        commands.put("batchSendPage", new BatchSendCommand());
        commands.put("homePage", new HomeCommand());
        commands.put("scanPage", new ScanCommand());
        commands.put("queryExpressPage", new QueryExpressCommand());
        commands.put("couponPage", new CouponCommand());
        commands.put("scoreRecordPage", new ScoreRecordCommand());
        commands.put("loginPage", new LoginCommand());
        commands.put("networkInquiryPage", new NetworkInquiryCommand());
        commands.put("addressBookPage", new AddressBookCommand());
        commands.put("selectBookPage", new AddressSelectCommand());
        commands.put("freightPrescriptionPage", new FreightPrescriptionCommand());
        commands.put("exclusiveCourierPage", new ExclusiveCourierCommand());
        commands.put("contrabandInquiryPage", new ContrabandCommand());
        commands.put("orderDetailMapPage", new OrderDetailMapCommand());
        commands.put("realNamePage", new RealNameCommand());
        // "JumpLogin" and "loginPage" are separate keys that both call goToLoginActivity, through
        // different command classes.
        commands.put("JumpLogin", new JumpLoginCommand());
        commands.put("push", new JumpHtmlCommand());
        commands.put("home/welfare", new JumpWelfareCommand());
        commands.put("user/setting", new JumpSettingCommand());
        commands.put("shareWeChat", new ShareWechatCommand());
        commands.put("saveImage", new SaveImageCommand());
        initialized = true;
    }

    @Override
    public void release() {
      // release needs init to have run first, because commands is null before that; the next init
      // builds a fresh map.
      commands.clear();
      initialized = false;
    }
}
