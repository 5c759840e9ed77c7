/*
 * Each of the six overridden download status callbacks calls pf with its own fixed numeric code
 * and a second argument. That argument is null when the no-argument pf() returns true. Otherwise
 * it is a nested structure built by the chained pf and tf calls, holding the callback's arguments
 * under numeric keys, each passed through ry, pf or w. The listener given to the constructor is
 * kept in pf_4, which the superclass declares.
 */
package com.bytedance.sdk.openadsdk.api.pf;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

public class kd extends com.bytedance.sdk.openadsdk.api.tf implements DownloadStatusChangeListener {

    /**
     * Keeps the listener in the inherited field pf_4; nothing else in this class assigns it.
     */
    public kd(EventListener eventListener) {
        pf_4 = eventListener;
    }

    @Override
    public void onIdle() {
        // Idle carries no data, so only the code 223600 is passed.
        pf(223600);
    }

    @Override
    public void onDownloadStart(DownloadModel downloadModel, DownloadController downloadController) {
        // When pf() is false, the model goes in under key 223201 and the controller under key
        // 223203.
        pf(223601, pf() ?
                null :
                com.bykv.pf.pf.pf.pf.pf.pf()
                        .pf(com.bykv.pf.pf.pf.pf.tf.pf()
                                .pf(223201, new ry(downloadModel))
                                .pf(223203, new pf(downloadController))
                                .tf())
                        .tf());

    }

    @Override
    public void onDownloadActive(DownloadShortInfo downloadShortInfo, int i) {
        // Active and paused events both put the short info under 223607 and the int under 223608;
        // only their codes, 223602 and 223603, differ.
        pf(223602, pf() ?
                null :
                com.bykv.pf.pf.pf.pf.pf.pf()
                        .pf(com.bykv.pf.pf.pf.pf.tf.pf()
                                .pf(223607, new w(downloadShortInfo))
                                .pf(223608, i)
                                .tf())
                        .tf());
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo downloadShortInfo, int i) {
        pf(223603, pf() ?
                null :
                com.bykv.pf.pf.pf.pf.pf.pf()
                        .pf(com.bykv.pf.pf.pf.pf.tf.pf()
                                .pf(223607, new w(downloadShortInfo))
                                .pf(223608, i)
                                .tf())
                        .tf());
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo downloadShortInfo) {
        // Failed, installed and finished events carry only the short info under 223607, with codes
        // 223604, 223605 and 223606.
        pf(223604, pf() ?
                null :
                com.bykv.pf.pf.pf.pf.pf.pf()
                        .pf(com.bykv.pf.pf.pf.pf.tf.pf()
                                .pf(223607, new w(downloadShortInfo))
                                .tf())
                        .tf());
    }

    @Override
    public void onInstalled(DownloadShortInfo downloadShortInfo) {
        pf(223605, pf() ?
                null :
                com.bykv.pf.pf.pf.pf.pf.pf()
                        .pf(com.bykv.pf.pf.pf.pf.tf.pf()
                                .pf(223607, new w(downloadShortInfo))
                                .tf())
                        .tf());
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo downloadShortInfo) {
        pf(223606, pf() ?
                null :
                com.bykv.pf.pf.pf.pf.pf.pf()
                        .pf(com.bykv.pf.pf.pf.pf.tf.pf()
                                .pf(223607, new w(downloadShortInfo))
                                .tf())
                        .tf());
    }
}
