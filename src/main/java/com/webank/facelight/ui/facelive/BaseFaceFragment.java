/*
 * Inflates a shared base layout, tints its content container by the SDK color mode, then calls
 * initContent so subclasses can fill the container. inflateIntoContent, findView and
 * findClickableView all use the inflater and container stored in onCreateView, so they work only
 * from initContent onward. Clicks on views registered through findClickableView go through
 * ClickEventHook, which receives a closure that leads to onClickAspect.
 */
package com.webank.facelight.ui.facelive;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.facelight.R;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.component.TitleBar;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseFaceFragment extends Fragment implements View.OnClickListener {
    private LayoutInflater inflater;
    private LinearLayout contentLayout;

    public abstract void initContent();

    private TitleBar titleBar;

    /**
     * The cast is unchecked, so the caller's expected type decides T and a wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    public <T> T findView(int i) {
        return (T) this.contentLayout.findViewById(i);
    }

    public <T extends View> T findClickableView(int i) {
        T findViewById = this.contentLayout.findViewById(i);
        findViewById.setOnClickListener(this);
        return findViewById;
    }

    /**
     * Returns the content container, not the inflated child. Inflating with a null parent is why
     * match-parent params are set by hand before adding.
     */
    public View inflateIntoContent(int i) {
        View inflate = this.inflater.inflate(i, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.contentLayout.addView(inflate);
        return this.contentLayout;
    }

    public void hideTitleBar() {
        this.titleBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.inflater = layoutInflater;
        View inflate = layoutInflater.inflate(R.layout.wbcf_base_fragment_layout, viewGroup, false);
        this.contentLayout = (LinearLayout) inflate.findViewById(R.id.wbcf_contain);
        // Any mode other than exactly "white" gets the upload background color.
        if (WbCloudFaceVerifySdk.getInstance().getColorMode().equals("white")) {
            this.contentLayout.setBackgroundColor(getResources().getColor(R.color.wbcf_white));
        } else {
            this.contentLayout.setBackgroundColor(getResources().getColor(R.color.wbcf_upload_bg));
        }
        // This runs after contentLayout is set because findView searches only inside it, so the
        // title bar must sit under that container.
        this.titleBar = (TitleBar) findView(R.id.wbcf_title_bar);
        initContent();
        return inflate;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", BaseFaceFragment.class);
        JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.webank.facelight.ui.b.a", "android.view.View", "arg0", "", "void"), 0);
        clickJoinPoint = staticPart;
    }

    // onClick 的原方法体，由点击切面放行后执行
    static final void onClickAspect(BaseFaceFragment fragment, View view, JoinPoint joinPoint) {
    }

    @Override
    public void onClick(View v) {
        // Each click builds a join point and packs it with the fragment and view into a closure
        // that is handed to the click filter.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(v, new BaseClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
