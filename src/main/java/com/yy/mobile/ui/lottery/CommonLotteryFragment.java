/*
 * Lets a user build a list of up to ten gifts, each a name and a count typed into list rows, and
 * then start a lottery with them. onCreateView wires the add and start buttons to onClick, which
 * passes the click to ClickEventHook together with a CommonLotteryFragmentClickClosure that leads
 * to onClickBody; row delete buttons take the same route to onDeleteClickBody. Text watchers in
 * each row write edits straight into the Info objects held by LotteryAdapter, and that list is
 * what startLottery later reads. startLottery validates the list, serializes it to JSON and hands
 * it, with the two switch states, to GmStrategyApi.
 */
package com.yy.mobile.ui.lottery;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class CommonLotteryFragment extends BaseLotteryFragment implements View.OnClickListener {

    /**
     * Cap checked in onClickBody: once there are ten rows, a further add click is refused with a
     * toast.
     */
    private static final int MAX_GIFT_COUNT = 10;

    private static final String TAG = "StartLotteryFragment";

    private View mRoot;
    private View mGiftLayout;
    private View mAddGift;
    private View mStartLottery;
    private ListView mGiftList;



    private LotteryAdapter mAdapter;
    private View memberSwitchLayout;
    private Switch mSwitchGift;
    private Switch mSwitchMember;

    /**
     * Defaults to true when the fragment has no arguments; otherwise onCreateView overwrites it
     * from the bundle written by newInstance.
     */
    private boolean showMemberSwitch = true;


    @Override
    public void onClick(View v) {
        // Hands the click to ClickEventHook's filter together with a closure holding this
        // fragment, the view and a join point built from onClickSignature; the actual handling is
        // in onClickBody, reached through the closure's run.
        ClickEventHook.aspectOf().clickFilterHook(v, new CommonLotteryFragmentClickClosure(new Object[]{ this, v, Factory.makeJP(onClickSignature, this, this, v)}).linkClosureAndJoinPoint(69648));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(getArguments() != null){
            // Reads the key newInstance writes; if the bundle lacks it, getBoolean returns false
            // and the member switch is hidden.
            showMemberSwitch = getArguments().getBoolean("showMemberWitch");
        }
        mRoot = inflater.inflate(R.layout.fragment_start_lottery, container, false);
        memberSwitchLayout = mRoot.findViewById(R.id.member_switch_layout);
        mSwitchGift = (Switch)mRoot.findViewById(R.id.gift_switch);
        mSwitchMember = (Switch)mRoot.findViewById(R.id.member_switch);
        // When shown, the member switch starts checked, so startLottery sends limitRole true
        // unless the user turns it off; when hidden, startLottery ignores the switch and sends
        // false.
        if(showMemberSwitch){
            memberSwitchLayout.setVisibility(View.VISIBLE);
            mSwitchMember.setChecked(true);
        }else{
            memberSwitchLayout.setVisibility(View.GONE);
        }
        mGiftLayout = mRoot.findViewById(R.id.rl_gift);
        mAddGift = mRoot.findViewById(R.id.tv_add_gift);
        mStartLottery = mRoot.findViewById(R.id.tv_btn_ok);
        mGiftList = mRoot.findViewById(R.id.list_lottery);

        mAddGift.setOnClickListener(this);
        mStartLottery.setOnClickListener(this);
        // The adapter starts empty; rows appear only through the add button.
        mAdapter = new LotteryAdapter(getActivity());
        mGiftList.setAdapter(mAdapter);

        return mRoot;
    }

    /**
     * 发起抽奖
     */
    @Override
    protected void startLottery() {
        // These guards are repeated here, so any call still needs a network and at least one gift;
        // onClickBody only ensures the rows are filled.
        if(!checkNetToast()){
            return;
        }
        if (mAdapter.getCount() == 0) {
            toast("奖品不能为空");
            return;
        }
        // Reports the start with the current sub-channel id and the number of gift rows.
        CoreManager.getCore(StatisticReport.class).reportLotteryStart(CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(), 1, 0L, mAdapter.getCount());
        // Gift layout visibility follows the row count through notifyDataSetChanged, so the gift
        // switch only counts with two or more rows: with one row the layout is gone and canGetMore
        // is false whatever the switch shows.
        boolean canGetMore = mGiftLayout.getVisibility() == View.VISIBLE? mSwitchGift.isChecked():false;
        boolean limitRole = showMemberSwitch?mSwitchMember.isChecked():false;
        // Serializes the adapter's live Info list, so it carries whatever the row text watchers
        // last wrote.
        String giftStr = JsonParser.toJson(mAdapter.getData());
        MLog.info(TAG, "startLottery limitRole:%s  canGetMore:%s  giftStr:%s", limitRole, canGetMore, giftStr);
        getDialogManager().showProgressDialog(getContext(), "发起抽奖中");
        CoreManager.getCore(GmStrategyApi.class).startLottery(limitRole,canGetMore,giftStr,0);
    }

    /**
     * Returns false when any row has a count of 0 or an empty name; an empty list counts as valid
     * so the first row can be added. Example: rows ("A", 2) and ("", 1) fail on the second row.
     */
    private boolean checkGiftItem() {
        if (mAdapter.getCount() == 0)
            return true;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Info info = mAdapter.getItem(i);
            if (info.giftNumber == 0 || FP.empty(info.giftName)) {
                return false;
            }
        }
        return true;
    }


    @DontProguardClass
    static class Info {
        public int giftNumber = 0;
        public String giftName = "";

        public Info() {}

        @Override
        public String toString() {
            return "Info{" +
                    "giftNumber=" + giftNumber +
                    ", giftName='" + giftName + '\'' +
                    '}';
        }
    }

    /**
     * Backs the gift ListView with mData; rows are bound to the list's own Info objects, so edits
     * in a row land in the same objects that getData returns.
     */
    class LotteryAdapter extends BaseAdapter {

        List<Info> mData = new ArrayList<>();
        private LayoutInflater inflate;

        public LotteryAdapter(Context context) {
            inflate = LayoutInflater.from(context);
        }

        /**
         * Null items are ignored; each added item triggers notifyDataSetChanged, which also
         * updates the gift layout.
         */
        public void addGiftItem(Info item) {
            if (item != null) {
                mData.add(item);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        /**
         * Returns the backing list itself, not a copy.
         */
        public List<Info> getData() {
            return mData;
        }

        @Override
        public Info getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new view gets a ViewHolder whose watchers are attached once,
            // and a reused view takes its holder from the tag.
            if (null == convertView) {
                convertView = inflate.inflate(R.layout.item_lottery_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Info item = getItem(position);
            if (item != null) {
                // Watchers are pointed at this position's item before setText, because setText
                // fires afterTextChanged; in the other order a reused row's previous item would be
                // overwritten with this item's text.
                holder.myTextWatcherName.setInfo(item);
                holder.myTextWatcherNum.setInfo(item);
                holder.mEditNum.clearFocus();
                holder.mEditName.clearFocus();

                holder.mEditName.setText(item.giftName);
                // A count of 0 shows as an empty field; the number watcher then reads the empty
                // text back as 0, so the item stays unchanged.
                holder.mEditNum.setText(item.giftNumber > 0 ? String.valueOf(item.giftNumber) : "");

                // A new listener is set on each bind, capturing this position; the delete goes
                // through ClickEventHook and LotteryItemDeleteClosure to onDeleteClickBody.
                holder.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickEventHook.aspectOf().clickFilterHook(v, new LotteryItemDeleteClosure(new Object[]{LotteryAdapter.this, position, v, Factory.makeJP(onDeleteClickSignature, this, this, v)}).linkClosureAndJoinPoint(69648));
                    }
                });
            }
            return convertView;
        }


        /**
         * Also toggles the gift layout: visible with two or more rows, gone with zero or one.
         * Example: adding a second row shows it; deleting back to one row hides it.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

            if (mData.size() > 1) {
                mGiftLayout.setVisibility(View.VISIBLE);
            } else {
                mGiftLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Holds a row's views and its two watchers; a holder keeps the same watchers for its lifetime,
     * and getView only changes which Info they write to.
     */
    static class ViewHolder {
        public ImageView mDelete;
        public EditText mEditName;
        public EditText mEditNum;

        /**
         * Stores the trimmed name, so "  cake " is saved as "cake"; blank text saves an empty
         * name, which checkGiftItem rejects.
         */
        public MyTextWatcher myTextWatcherName = new MyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String giftName = editable.toString().trim();
                if (FP.empty(giftName)) {
                    setName("");
                } else {
                    setName(giftName);
                }
            }
        };
        /**
         * Empty text stores 0, which checkGiftItem treats as unfilled; other text goes through
         * StringUtils.safeParseInt.
         */
        public MyTextWatcher myTextWatcherNum = new MyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                if (FP.empty(number)) {
                    setNumber(0);
                } else {
                    setNumber(StringUtils.safeParseInt(number));
                }
            }
        };

        public ViewHolder(View convertView) {
            mDelete = convertView.findViewById(R.id.img_delete);
            mEditName = convertView.findViewById(R.id.et_gift);
            mEditNum = convertView.findViewById(R.id.et_num);
            mEditName.addTextChangedListener(myTextWatcherName);
            mEditNum.addTextChangedListener(myTextWatcherNum);
        }
    }

    /**
     * Base for the row watchers: keeps the Info the row is bound to and writes into it; setName
     * and setNumber do nothing until setInfo has been called.
     */
    static abstract class MyTextWatcher implements TextWatcher {
        private CommonLotteryFragment.Info info;

        public void setInfo(CommonLotteryFragment.Info info) {
            this.info = info;
        }

        public void setName(String name) {
            if (info != null) {
                info.giftName = name;
            }
        }

        public void setNumber(int number) {
            if (info != null) {
                info.giftNumber = number;
            }
        }
    }

    public static CommonLotteryFragment newInstance(boolean showMemberSwitch){
        CommonLotteryFragment fragment = new CommonLotteryFragment();
        Bundle bundle = new Bundle();
        // Uses the same key that onCreateView reads back.
        bundle.putBoolean("showMemberWitch", showMemberSwitch);
        fragment.setArguments(bundle);
        return fragment;
    }

    static final void onClickBody(CommonLotteryFragment fragment, View v, JoinPoint joinPoint){
        // Both buttons are blocked, with a toast, unless the lottery core reports the lottery
        // over.
        if (!CoreManager.getCore(ILotteryCore.class).isLotteryOver()) {
            fragment.toast("该频道正在抽奖");
            return;
        }

        // Add path: with ten rows the add is refused; otherwise every existing row must have a
        // name and a nonzero count before a blank row is appended.
        if (v.getId() == R.id.tv_add_gift) {
            if (fragment.mAdapter.getCount() >= MAX_GIFT_COUNT) {
                fragment.toast("奖品数已达上限");
            } else if (!fragment.checkGiftItem()) {
                fragment.toast("请填写正确的奖品信息");
            } else {
                fragment.mAdapter.addGiftItem(new Info());
                // Scrolls to getCount(), one past the new last index. Example: after the third row
                // is added, the count is 3 and the new row sits at index 2.
                fragment.mGiftList.smoothScrollToPosition(fragment.mAdapter.getCount());
            }

            // Reported on every add click that gets past the lottery-over check, refused ones
            // included.
            CoreManager.getCore(StatisticReport.class).reportAddLotteryGift();
        } else if (v.getId() == R.id.tv_btn_ok) {
            // Start path checks that the rows are filled; the empty-list check and a second
            // network check happen inside startLottery.
            if (!fragment.checkGiftItem()) {
                fragment.toast("请填写正确的奖品信息");
                return;
            }
            if (fragment.checkNetToast())
                fragment.startLottery();
        }
    }

    /**
     * The position was captured when the row was bound, so it can be stale; the range check skips
     * removal when it is past the end of the current list, e.g. a click on index 2 after the list
     * has shrunk to two rows.
     */
    static final void onDeleteClickBody(final CommonLotteryFragment.LotteryAdapter adapter, int position, View v, JoinPoint joinPoint){
        if (!FP.empty(adapter.mData) && position < adapter.mData.size()) {
            adapter.mData.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Static join-point descriptions used by Factory.makeJP in onClick and in the row delete
     * listener; the static initializer fills them when the class loads, before any click can
     * arrive.
     */
    private static JoinPoint.StaticPart onClickSignature;

    private static JoinPoint.StaticPart onDeleteClickSignature;


    private static void initJoinPoints() {
        Factory factory = new Factory("CommonLotteryFragment.java", CommonLotteryFragment.class);
        onClickSignature = (factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.CommonLotteryFragment", "android.view.View", "v", "", "void"), 87));
        // Describes the onClick of the adapter's anonymous delete listener, LotteryAdapter$1.
        onDeleteClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.lottery.CommonLotteryFragment$LotteryAdapter$1", "android.view.View", "v", "", "void"), 303);
    }

    static {
        initJoinPoints();
    }
}
