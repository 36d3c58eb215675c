/*
 * Follows unread messages from the bell badge on the home tab into the message centre, a type's
 * list and "read all". Messages are seeded into the shared server before a screen loads. The tests
 * then wait for each screen to reflect the server's answer. Opening a fresh activity afterwards
 * shows that a read state was stored on the server and not only on the screen. The row helper lays
 * a RecyclerView out so its view holders exist before they are read.
 */
package com.prisalin.app.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.AppRun;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.home.HomeFragment;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.ui.widget.TitleBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerMain;

/** The unread badge on the home bell, the message centre, a type's list, read all. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {

    @BeforeClass
    public static void startServer() {
        ServerMain.start(0);
    }

    @Before
    public void signedOut() {
        // Every test begins signed out and then signs in its own mobile on the shared server.
        SPManager.getInstance().clearUser();
        SPManager.setLastVersionName();
    }

    @Test
    public void bellShowsUnreadAndOpensTheCentreWhereAllAreRead() {
        String mobile = "13900060021";
        AppRun.signIn(mobile);
        // One unread NC message is seeded before the home tab loads, so the bell has something to
        // flag.
        ServerMain.state().sendMessage(mobile, "NC", "网点公告", "春节期间网点照常营业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is found as the HomeFragment among the activity's fragments; get() fails
        // the test when it is missing.
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        View badge = home.getView().findViewById(R.id.view_msg_tip);
        // The unread state comes from the server, so the badge is awaited rather than read at
        // once.
        AppRun.idleUntil(() -> badge.getVisibility() == View.VISIBLE, 20000);

        home.getView().findViewById(R.id.fragment_home_iv_msg).performClick();
        Intent intent = AppRun.nextStarted(main, 5000);
        assertEquals(MsgCenterActivity.class.getName(), intent.getComponent().getClassName());
        MsgCenterActivity centre = AppRun.open(MsgCenterActivity.class, intent);
        RecyclerView rows = centre.findViewById(R.id.rc_msg_center);
        // Row 1 is the NC type, and its content appears once the server answers. Row 0 holds a
        // message the server already has for a new user, and row 2 a type with no messages.
        AppRun.idleUntil(() -> "春节期间网点照常营业".equals(text(row(rows, 1), R.id.content)), 20000);
        assertEquals("欢迎使用寄件服务，送您100积分。", text(row(rows, 0), R.id.content));
        assertEquals("暂无消息", text(row(rows, 2), R.id.content));
        // Rows with unread messages show the reminder mark; the type with no messages has none.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.reminder).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.reminder).getVisibility());
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.reminder).getVisibility());

        ((TitleBar) centre.findViewById(R.id.titleBar)).getRightTvBtn().performClick();
        AppRun.idleUntil(() -> "全部已读".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // The marks clear on the same rows without the screen being reopened.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.reminder).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.reminder).getVisibility());

        // the server keeps them read: back on the home tab the badge goes
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home2 = again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        AppRun.idleUntil(() -> home2.getView().findViewById(R.id.view_msg_tip).getVisibility() == View.GONE, 20000);
    }

    @Test
    public void aTypeOpensItsListAndReadingItClearsItsMark() {
        String mobile = "13900060022";
        AppRun.signIn(mobile);
        ServerMain.state().sendMessage(mobile, "NC", "网点公告", "浦东网点搬迁至世纪大道100号");
        // Started directly, the centre loads the types on its own without the home tab.
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(R.id.rc_msg_center);
        AppRun.idleUntil(() -> row(rows, 1).findViewById(R.id.reminder).getVisibility() == View.VISIBLE, 20000);

        row(rows, 1).performClick();
        // The tapped row's type travels as the msgType extra.
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals("NC", intent.getStringExtra("msgType"));
        MsgListActivity list = AppRun.open(MsgListActivity.class, intent);
        RecyclerView messages = list.findViewById(R.id.rc_msg_express);
        // Only the seeded message belongs to NC for this user, so the list holds exactly one.
        AppRun.idleUntil(() -> messages.getAdapter().getItemCount() == 1, 20000);
        assertEquals("浦东网点搬迁至世纪大道100号", text(row(messages, 0), R.id.content));

        // back in the centre, the type read in its list has no mark; the others keep theirs
        MsgCenterActivity back = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        // The new centre reloads the marks from the server, so this reflects what opening the list
        // recorded there.
        RecyclerView rows2 = back.findViewById(R.id.rc_msg_center);
        AppRun.idleUntil(() -> row(rows2, 0).findViewById(R.id.reminder).getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, row(rows2, 1).findViewById(R.id.reminder).getVisibility());
    }

    @Test
    public void aTypeWithoutMessagesShowsTheEmptyView() {
        AppRun.signIn("13900060023");
        // Opened directly with a type and a title; type A has no messages for this user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class)
                .putExtra("msgType", "A").putExtra("title", "业务通知");
        MsgListActivity list = AppRun.open(MsgListActivity.class, intent);
        AppRun.idleUntil(() -> list.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE, 20000);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rc_msg_express)).getAdapter().getItemCount());
    }

    private static View row(RecyclerView list, int position) {
        // A fixed 1080 by 1920 layout makes the list create holders for the rows that fit. A
        // position outside them has no holder and the lookup gives null. Doing this on every call
        // picks up rows changed since the last call.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        // The view with that id has to be a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
