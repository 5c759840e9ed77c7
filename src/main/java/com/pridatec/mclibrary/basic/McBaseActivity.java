/*
 * Base FragmentActivity with a typed view lookup, short toasts and one loading dialog per
 * activity, built the first time it is needed.
 */
package com.pridatec.mclibrary.basic;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pridatec.mclibrary.dialog.LoadingDialog;

public class McBaseActivity extends FragmentActivity {

    private LoadingDialog loadingDialog;

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public void toastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the dialog on first use and reuses it afterwards, and the isShowing check makes
     * repeated calls harmless.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
