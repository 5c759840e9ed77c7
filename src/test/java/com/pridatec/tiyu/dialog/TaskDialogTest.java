/*
 * Drives the task dialog opened from MainActivity's task button. Before any answer the first
 * task's label does nothing; after one answer posted through the server it offers a claim, and
 * claiming marks it done and adds its gold to the counter. tap clicks a row's status label and
 * then lets about 300 ms pass, since a tap that should do nothing has no reply to wait for. A
 * single toast from any tap fails the test at the end.
 */
package com.pridatec.tiyu.dialog;

import static org.junit.Assert.*;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatec.tiyu.R;
import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskDialogTest {

    private static RecyclerView openTasks(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_task).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recy_view);
        // The dialog lists three tasks once the task reply comes back.
        TestServer.await(() -> list.getChildCount() == 3);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps a row's label and gives a reply time to come back. */
    private static void tap(RecyclerView list, int row) throws Exception {
        list.getChildAt(row).findViewById(R.id.tv_status).performClick();
        // The condition given to await is only the clock, so each tap is followed by a fixed pause
        // of about 300 ms.
        long end = System.currentTimeMillis() + 300;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void reachedTaskPaysItsGoldAndOtherLabelsDoNothing() throws Exception {
        TestServer.reset(null);
        String token = TestServer.login("wx-task", "任务");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            TextView gold = controller.get().findViewById(R.id.tv_gold);
            RecyclerView list = openTasks(controller.get());
            // Nothing has been answered yet, so the first task reads as not done.
            assertEquals("未完成", text(list, 0, R.id.tv_status));
            tap(list, 0);

            // One posted answer counts towards every task and reaches the first task's goal of 1.
            TestServer.post("/api/user/user_answer", token, "{\"qid\":\"1\",\"user_answer\":\"A\"}");
            RecyclerView tasks = openTasks(controller.get());
            // Each row joins name, progress text, bar value and label; the bar is the percentage
            // of the goal, e.g. 1 of 5 gives 20 and 1 of 20 gives 5.
            String[] rows = {"答对1题 1/1 100 领金币", "答对5题 1/5 20 进行中", "答对20题 1/20 5 进行中"};
            for (int i = 0; i < 3; i++) {
                assertEquals(rows[i], text(tasks, i, R.id.tv_task_name) + " " + text(tasks, i, R.id.tv_progress) + " "
                        + ((ProgressBar) tasks.getChildAt(i).findViewById(R.id.progress_task)).getProgress()
                        + " " + text(tasks, i, R.id.tv_status));
            }
            // An in-progress task's label has nothing to claim.
            tap(tasks, 1);

            // Claiming the reached task relabels it done and pays its gold, taking the counter
            // from 0 to 20.
            tasks.getChildAt(0).findViewById(R.id.tv_status).performClick();
            TestServer.await(() -> "已完成".equals(text(tasks, 0, R.id.tv_status)));
            TestServer.await(() -> "20".contentEquals(gold.getText()));
            // A done task's label does nothing either.
            tap(tasks, 0);
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
