/*
 * Shows a notice that cannot be cancelled, with two tappable titles in its text and two buttons.
 * Each title opens a web page in WebviewX5Activity. Each button reports onClose or onSure to the
 * listener, then dismisses. onCreate sets the layout, then initView finds tv_content and wires the
 * buttons, then agreementListener builds the linked text; this order matters because
 * agreementListener writes into the tvContent field that initView fills.
 */
package com.pridatec.tiyu.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridatec.mclibrary.views.MyClickSpan;
import com.pridatec.tiyu.R;
import com.pridatec.tiyu.activity.WebviewX5Activity;
import com.pridatec.tiyu.base.BaseDialog;

/**
 * Agreement Notice Dialog
 **/
public class AgreementDialog extends BaseDialog {

    TextView tvContent;
    AgreementClickSureListener agreementClickSureListener;

    public AgreementDialog(@NonNull Context context) {
        super(context);
    }

    public void setAgreementClickSureListener(AgreementClickSureListener agreementClickSureListener) {
        this.agreementClickSureListener = agreementClickSureListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        if (null != getWindow()) {
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        //点击空白不取消
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        agreementListener();
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        // Cancel reports onClose, then dismisses; with no listener set it only dismisses.
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agreementClickSureListener != null) {
                    agreementClickSureListener.onClose();
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agreementClickSureListener != null) {
                    agreementClickSureListener.onSure();
                }
                dismiss();
            }
        });
    }

    /**
     * 给登录协议添加点击事件
     */
    private void agreementListener() {
        // The same string resource is read for the text and for finding each title, so the spans
        // line up only because every read returns the same string.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mContext.getString(R.string.login_agreement_info));
        //设置文字的单击事件
        MyClickSpan clickableSpan = new MyClickSpan(mContext,ContextCompat.getColor(mContext,R.color.blue), false) {
            @Override
            public void onClick(View widget) {
                //《用户隐私协议》
                openWebview("https://app.example/privacy_policy.html");
            }
        };
        MyClickSpan clickableSpan1 = new MyClickSpan(mContext,ContextCompat.getColor(mContext,R.color.blue), false) {
            @Override
            public void onClick(View widget) {
                //《用户服务协议》
                openWebview("https://app.example/index/index/user_agreement");
            }
        };
        //设置部分文字点击事件
        int start = mContext.getString(R.string.login_agreement_info).indexOf("《用户隐私协议》");
        int start2 = mContext.getString(R.string.login_agreement_info).indexOf("《用户服务协议》");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge of a title outside its
        // link.
        builder.setSpan(clickableSpan, start, start + "《用户隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan1, start2, start2 + "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the spans' onClick; without it the titles would be
        // colored but inert. The transparent highlight hides the pressed-state background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(builder);

    }

    private void openWebview(String url){
        // The page address goes under the "url" key and false under "full"; these keys must match
        // what the target activity looks up.
        mContext.startActivity(new Intent(mContext, WebviewX5Activity.class)
                .putExtra("url",url)
                .putExtra("full",false));
    }
    public interface AgreementClickSureListener {

        void onClose();

        void onSure();
    }
}
