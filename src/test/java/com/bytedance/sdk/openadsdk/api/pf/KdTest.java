/*
 * Checks that kd passes each download callback to the lambda given to its constructor, as a code
 * plus a result, and that the result carries the callback's arguments. The lambda records every
 * pair in codes and results in call order, so index i in both lists belongs to the i-th callback
 * made in the test.
 */
package com.bytedance.sdk.openadsdk.api.pf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadShortInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class KdTest {

    private final List<Integer> codes = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    /**
     * Casts the recorded result at index to pf and returns its getValues(), which the assertions
     * then read by integer key. It is used only for indices 1 to 6, since the onIdle result is
     * null.
     */
    private com.bykv.pf.pf.pf.pf.tf values(int index) {
        return ((com.bykv.pf.pf.pf.pf.pf) results.get(index)).getValues();
    }

    @Test
    public void handsEachDownloadStateToItsListener() {
        kd bridge = new kd((code, result) -> {
            codes.add(code);
            results.add(result);
            return null;
        });
        DownloadModel model = new DownloadModel() { };
        DownloadController controller = new DownloadController() { };
        DownloadShortInfo info = new DownloadShortInfo();

        bridge.onIdle();
        bridge.onDownloadStart(model, controller);
        bridge.onDownloadActive(info, 40);
        bridge.onDownloadPaused(info, 60);
        bridge.onDownloadFailed(info);
        bridge.onInstalled(info);
        bridge.onDownloadFinished(info);

        // Seven callbacks were made, so the expected codes run from 223600 to 223606, in the same
        // order as the calls.
        for (int i = 0; i < 7; i++) {
            assertEquals(223600 + i, (int) codes.get(i));
        }
        assertNull(results.get(0));
        assertSame(model, ((ry) values(1).get(223201)).getDownloadModel());
        assertSame(controller, ((pf) values(1).get(223203)).getDownloadController());
        assertSame(info, ((w) values(2).get(223607)).getDownloadShortInfo());
        assertEquals(40, values(2).get(223608));
        assertEquals(60, values(3).get(223608));
        // Indices 4 to 6 are onDownloadFailed, onInstalled and onDownloadFinished, which receive
        // only the info, so nothing is expected under key 223608.
        for (int i = 4; i < 7; i++) {
            assertSame(info, ((w) values(i).get(223607)).getDownloadShortInfo());
            assertNull(values(i).get(223608));
        }
    }
}
