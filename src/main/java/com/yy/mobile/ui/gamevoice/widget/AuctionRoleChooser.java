/*
 * Pops up a list of four role rows, each with an icon from MemberIconSet, and reports the tapped
 * row to an OnClickItemListener as an integer value before dismissing. The constructor inflates
 * the layout and wires the rows and a menu-key handler on the root, and show opens the popup as a
 * drop-down. Taps go from onClick through ClickEventHook in an AuctionRoleChooserClickClosure,
 * whose run calls handleClick.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.CustomPopupWindow;
import com.garvato.business.channel.MemberIconSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AuctionRoleChooser extends CustomPopupWindow implements View.OnClickListener {
    private OnClickItemListener listener;
    private View root;
    private ImageView visitorRole;
    private ImageView memberRole;
    private ImageView subAdminRole;
    private ImageView adminRole;

    private View visitorItem;
    private View memberItem;
    private View subAdminItem;
    private View adminItem;

    private int mSelectedPosition = 0;

    /**
     * The listener may be null, in which case tapping a row still dismisses the popup.
     */
    public AuctionRoleChooser(View anchor, OnClickItemListener listerner){
        super(anchor);
        this.listener = listerner;
        root = View.inflate(anchor.getContext(), R.layout.layout_auction_role_chooser,null);
        setContentView(root);
        visitorItem = root.findViewById(R.id.visitor_line);
        visitorRole = (ImageView)root.findViewById(R.id.visitor_role);
        memberItem = root.findViewById(R.id.member_line);
        memberRole = (ImageView)root.findViewById(R.id.member_role);
        subAdminItem = root.findViewById(R.id.sub_admin_line);
        subAdminRole = (ImageView)root.findViewById(R.id.sub_admin_role);
        adminItem = root.findViewById(R.id.admin_line);
        adminRole = (ImageView)root.findViewById(R.id.admin_role);

        visitorItem.setOnClickListener(this);
        memberItem.setOnClickListener(this);
        subAdminItem.setOnClickListener(this);
        adminItem.setOnClickListener(this);

        visitorRole.setImageBitmap(MemberIconSet.getIconBitmap(20,true));
        memberRole.setImageBitmap(MemberIconSet.getIconBitmap(100,true));
        subAdminRole.setImageBitmap(MemberIconSet.getIconBitmap(175,true));
        adminRole.setImageBitmap(MemberIconSet.getIconBitmap(200,true));

        // The root must be focusable in touch mode to receive key events, so the menu key can
        // close the popup; only the first down event of a press is consumed, and other keys pass
        // through.
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0 &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    public int getPosition() {
        return mSelectedPosition;
    }

    /**
     * Opens the popup through CustomPopupWindow.showDropDown with both offsets set to zero.
     */
    public void show() {
        showDropDown(0,0);
    }

    /**
     * Built once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    // Builds the static join point used by the click aspect.
    private static void preClinit() {
        Factory jpf = new Factory("AuctionRoleChooser.java", AuctionRoleChooser.class);
        onClickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.AuctionRoleChooser", "android.view.View", "view", "", "void"), 86);
    }

    /**
     * Hands the click to ClickEventHook wrapped in a closure, and the row handling runs in
     * handleClick only when that closure is run.
     */
    @Override
    public void onClick(View view) {
        JoinPoint join = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        Object[] objs = new Object[3];
        objs[0] = this;
        objs[1] = view;
        objs[2] = join;
        aspect.clickFilterHook(view, new AuctionRoleChooserClickClosure(objs).linkClosureAndJoinPoint(69648));
    }

    /**
     * Maps the tapped row to the value passed to the listener, and a view that matches no row
     * reports nothing. The popup is dismissed in every case, whether or not a listener is set.
     */
    static final void handleClick(AuctionRoleChooser self, View view, JoinPoint join) {
        if(self.listener != null){
            if(view == self.visitorItem)
                self.listener.onClickItem(20);
            else if(view == self.memberItem)
                self.listener.onClickItem(100);
            else if(view == self.subAdminItem)
                self.listener.onClickItem(150);
            else if(view == self.adminItem)
                self.listener.onClickItem(200);
        }
        self.dismiss();
    }


    /**
     * Receives the value of the chosen row.
     */
    public static interface OnClickItemListener{
        void onClickItem(int role);
    }

}
