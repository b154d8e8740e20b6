/*
 * A search screen for adding a friend or joining a group by a numeric id. onCreate picks the mode
 * from the "id" argument and builds the presenter. onCreateView wires the input, the search button
 * and the result list. doSearch parses the trimmed input into a long, shows a progress dialog and
 * passes the id to the presenter's friend or group request. The IMySearchAddView overrides let the
 * presenter fill the adapter, toggle the list and close the dialog. The inner adapter draws friend
 * or group rows, and its click listeners reach back here through package-visible fields.
 */
package com.yy.mobile.ui.im.addfriend;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.ui.widget.SuccessAndFailToast;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImConstants;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityCore;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.ArrayList;

/**
 * 添加我的好友
 */
public class MySearchAddFragment extends BaseFragment implements IMySearchAddView{
    /**
     * Static, so shared by every instance: ViewGroupClickListener sets it when a group row is
     * opened, and onResume resets it to false.
     */
    public static boolean HAS_GROUP_ITEM_BEEN_CLICKED = false;
    private MySearchFragmentAdapter mySearchFragmentAdapter;

    private MySearchAddPresenter mPresenter;
    /**
     * True while the fragment is resumed and false after onPause; the presenter reads it through
     * isForeground().
     */
    private boolean isForeground = false;
    private View mSearchView;
    private ListView mSearchListView;
    private TextView searchBtn;
    private LinearLayout mHistoryArea;
    /**
     * Package-visible so the row listeners can read the current search text for their click
     * reports.
     */
    EasyClearEditText mSearchInput;
    /**
     * Created lazily by whichever comes first, doSearch or AddFriendClickListener, and then shared
     * by both for the progress dialog.
     */
    DialogManager dialogManager;

    /**
     * Posted with a 5000 ms delay by AddFriendClickListener and removed by removeCallbacks; when
     * it fires it closes the progress dialog if it is still showing.
     */
    final Runnable mTaskTimeOutRunnable = new Runnable() {

        @Override
        public void run() {
            // The fragment may be detached by the time the delay ends; in that case nothing is
            // touched.
            if (getActivity() == null) {
                return;
            }
            if (dialogManager != null && dialogManager.isDialogShowing()) {
                dialogManager.dismissDialog();
            }
        }
    };
    /**
     * Selects friend or group search everywhere in this screen; SearchButtonClickListener also
     * reads it for its report.
     */
    boolean isAddFriend = true;

    public static MySearchAddFragment getInstance(Bundle args) {
        MySearchAddFragment instance = new MySearchAddFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.debug(this, "-->onCreate");
        if (getArguments() != null) {
            // True only when the "id" argument equals the str_add_friend string; a missing or
            // different value gives group mode, and with no arguments at all the default true
            // stays.
            isAddFriend = getString(R.string.str_add_friend).equals(getArguments().get("id"));
            MLog.info("MySearchAddFragment", "isAddFriend : %s", isAddFriend);
        }
        // The presenter is given the mode at construction, after it has been resolved above.
        mPresenter = new MySearchAddPresenter(this, isAddFriend);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_im, container, false);
        MLog.debug(this, "MySearchAddFragment onCreateView");

        searchBtn = (TextView) v.findViewById(R.id.search_cancel_tip);
        searchBtn.setText(getResources().getString(R.string.str_search));
        searchBtn.setOnClickListener(new SearchButtonClickListener(this));
        mHistoryArea = (LinearLayout) v.findViewById(R.id.history_area);
        mSearchListView = (ListView) v.findViewById(R.id.listview_pattern);
        // The field must be assigned before cleatData runs, because cleatData notifies through
        // mySearchFragmentAdapter rather than through itself.
        mySearchFragmentAdapter = new MySearchFragmentAdapter(getActivity());
        mSearchListView.setAdapter(mySearchFragmentAdapter);

        mySearchFragmentAdapter.cleatData();
        mSearchInput = (EasyClearEditText) v.findViewById(R.id.search_input);
        // A numeric keyboard and a ten-character limit; doSearch still catches any text
        // Long.parseLong rejects.
        mSearchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mSearchInput.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
        mSearchInput.setHint(R.string.str_search_yy);
        mSearchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        if (!BlankUtil.isBlank(getArguments().getString("yy"))) {
            mSearchInput.setHint("");
            // A "yy" argument prefills the input and clears the hint; the parse normalises it,
            // e.g. "007" becomes "7", and non-numeric text throws NumberFormatException here.
            mSearchInput.setText("" + Long.parseLong(getArguments().getString("yy")));
        } else {
            if (isAddFriend) {
                mSearchInput.setHint(R.string.str_search_yy);
            } else {
                mSearchInput.setHint(R.string.str_search_group_yy);
            }
        }
        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The explicit search action and IME_NULL, as sent by an enter key, both run the
                // search; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {

                    doSearch();
                    return true;
                }
                return false;
            }
        });
        mSearchView = v.findViewById(R.id.search_fragment);
        mPresenter.onCreateView(savedInstanceState);

        mSearchInput.addTextChangedListener(new TextWatcher() {

            private int charCount = 0;
            int selectionEnd = 0;

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                charCount = count + after;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // showView also focuses the input and opens the keyboard after a delay.
        showView();
        return v;
    }

    @Override
    public void clearAdapterData() {
        mySearchFragmentAdapter.cleatData();
    }

    @Override
    public void dismissDialog() {
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
    }

    /**
     * Shared entry point for the search button and the keyboard action. The network check runs
     * first, then empty input is reported and rejected before any dialog appears. The friend and
     * group paths differ only in the request and the failure toast, and a parse failure closes the
     * dialog just shown. No timeout runnable is posted here.
     */
    final void doSearch() {
        if (!checkNetToast())
            return;
        MLog.debug(this, "zs --- mTouchBack");
        MLog.debug(this, "zs --- uid =" + CoreManager.getAuthCore().getUserId());
        // Trimmed, so input made only of spaces counts as empty and takes the report-and-toast
        // branch.
        String searchid = mSearchInput.getText().toString().trim();
        if (FP.empty(searchid)) {
            CoreManager.getStatisticCore().reportSearchEvent("3", isAddFriend ? "1" : "2", "");
            SuccessAndFailToast.show(getActivity(), getActivity().getString(R.string.str_search_null), false);
            return;
        }

        if (dialogManager == null) {
            dialogManager = new DialogManager(getActivity());
        }
        dialogManager.showProgressDialog(getActivity(), "加载中...");
        ((BaseActivity) getActivity()).hideIME();
        // e.g. "12345" gives setSearchuid(12345L) and then the friend request; in group mode the
        // same id goes to the group-alias request.
        if (isAddFriend) {
            try {
                mPresenter.setSearchuid(Long.parseLong(searchid));
            } catch (Exception e) {
                CoreManager.getStatisticCore().reportSearchEvent("2", "1", mSearchInput.getText().toString());
                MLog.debug(this, "ly--exception");
                dialogManager.dismissDialog();
                SuccessAndFailToast.show(getActivity(), "搜索不到好友", false);
                return;
            }

            mPresenter.requestSearchBuddyByYYCode();
        } else {
            try {
                mPresenter.setSearchuid(Long.parseLong(searchid));
            } catch (Exception e) {
                CoreManager.getStatisticCore().reportSearchEvent("2", "2", mSearchInput.getText().toString());
                dialogManager.dismissDialog();
                SuccessAndFailToast.show(getActivity(), "查找的群不存在", false);
                return;
            }
            mPresenter.requestGroupByGroupAliasId();
        }
    }

    @Override
    public boolean isForeground() {
        return isForeground;
    }

    @Override
    public void notifyDataSetChanged() {
        mySearchFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState oldState, IConnectivityCore.ConnectivityState newState) {
        super.onConnectivityChange(oldState, newState);
        // Only a change into NetworkUnavailable reacts: a toast is shown and any showing progress
        // dialog is closed.
        if (newState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            Toast.makeText(getContext(), R.string.str_network_not_capable, Toast.LENGTH_SHORT).show();
            if (dialogManager != null && dialogManager.isDialogShowing()) {
                dialogManager.dismissDialog();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.debug(this, "-->onDestroy");
        // The presenter is told to tear down after the fragment's own onDestroy has run.
        mPresenter.onDestory();
    }


    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        // Cleared on every resume, so the flag only records a group row opened since the last
        // resume.
        HAS_GROUP_ITEM_BEEN_CLICKED = false;
        // The hint is set again on each resume, since the prefill branch in onCreateView may have
        // blanked it.
        if (isAddFriend) {
            mSearchInput.setHint(R.string.str_search_yy);
        } else {
            mSearchInput.setHint(R.string.str_search_group_yy);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state goes into the same bundle after the base class has written its own.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void removeCallbacks() {
        // Cancels a pending timeout posted by AddFriendClickListener, using the same getHandler()
        // it posted on.
        getHandler().removeCallbacks(mTaskTimeOutRunnable);
    }

    @Override
    public void setSearchFragmentAdapterData(ArrayList<ImConstants> searchImGroupByGroupAliasId) {
        // Ignored until onCreateView has built the adapter.
        if (mySearchFragmentAdapter != null) {
            mySearchFragmentAdapter.setData(searchImGroupByGroupAliasId);
        }
    }


    @Override
    public void setSearchListViewVisibility(int visibility) {
        mSearchListView.setVisibility(visibility);
    }

    public void hideView() {
        // Hides the whole search area, not only the result list.
        mSearchView.setVisibility(View.GONE);
    }

    public void showView() {
        mSearchView.setVisibility(View.VISIBLE);
        showIME();
    }

    private void showIME() {
        if (mSearchInput != null) {
            mSearchInput.requestFocus();
            // Focus is requested first so the keyboard, shown after 500 ms, attaches to the search
            // input.
            ImeUtil.showIMEDelay(getActivity(), mSearchInput, 500);
        }
    }

    /**
     * Holds the current search results as a mixed list of ImConstants. ImFriendInfo entries draw
     * as user rows, and any other entry is treated as an ImGroupInfo. The list object is created
     * once and refilled in place, so listeners holding this adapter read its contents at click
     * time.
     */
    public class MySearchFragmentAdapter extends BaseAdapter {

        private LayoutInflater mInflater = null;
        private Context mContext;
        ArrayList<ImConstants> baseImListinfos;
        // Lets the item click listeners reach the owning fragment
        final MySearchAddFragment fragment = MySearchAddFragment.this;

        /**
         * 构造函数
         *
         * @param context
         */
        public MySearchFragmentAdapter(Context context) {
            mContext = context;
            mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            baseImListinfos = new ArrayList<>();
        }

        /**
         * Empties the list without replacing it and refreshes the view; the list stays non-null.
         */
        public void cleatData() {
            if (baseImListinfos != null) {
                baseImListinfos.clear();
                mySearchFragmentAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            if (baseImListinfos != null) {
                return baseImListinfos.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int arg0) {
            if (baseImListinfos != null) {
                return baseImListinfos.get(arg0);
            } else {
                // Placeholder returned only when the list is null.
                return new ImConstants();
            }
        }

        @Override
        public long getItemId(int arg0) {
            // Item ids are simply the positions.
            return arg0;
        }

        class Holder {

            CircleImageView mIcon;
            TextView mChildName;
            Button mSearchAcceptbtn;
            TextView mSearchAccepttxt;
            RelativeLayout mTopLayout;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View showView = null;
            Holder holder = null;
            if (convertView == null) {
                MLog.debug(this, "zs ---getView position = " + position);
                holder = new Holder();
                showView = mInflater.inflate(R.layout.im_searchfriendgroup_item, null);
                showView.setTag(holder);

                holder.mIcon = (CircleImageView) showView.findViewById(R.id.img_bg);
                holder.mChildName = (TextView) showView.findViewById(R.id.item_name);
                holder.mSearchAcceptbtn = (Button) showView.findViewById(R.id.search_acceptBtn);
                holder.mSearchAccepttxt = (TextView) showView.findViewById(R.id.search_acceptTxt);
                holder.mTopLayout = (RelativeLayout) showView.findViewById(R.id.top_layout);
            } else {
                showView = convertView;
                holder = (Holder) showView.getTag();
            }
            // Non-friend entries fall to the else branch and are cast to ImGroupInfo. In both
            // branches the listeners are built again on every bind, so a recycled row always
            // carries its current position.
            if (baseImListinfos.get(position) instanceof ImFriendInfo) {
                if (baseImListinfos.get(position) != null) {
                    holder.mChildName.setTextColor(Color.parseColor("#242424"));

                    // 加载头像
                    ImageManager.instance().loadImage(getContext(),
                            ((ImFriendInfo) baseImListinfos.get(position)).headPhotoUrl,
                            holder.mIcon, R.drawable.default_portrait, R.drawable.default_portrait);

                    holder.mChildName.setText(((ImFriendInfo) baseImListinfos.get(position)).nickName);

                    // Already a friend: the button hides and the accepted text shows; otherwise
                    // the reverse.
                    if (CoreManager.getCore(IImFriendCore.class).isFriend(((ImFriendInfo) baseImListinfos.get(position)).id)) {
                        holder.mSearchAcceptbtn.setVisibility(View.GONE);
                        holder.mSearchAccepttxt.setVisibility(View.VISIBLE);
                    } else {
                        holder.mSearchAcceptbtn.setVisibility(View.VISIBLE);
                        holder.mSearchAccepttxt.setVisibility(View.GONE);
                    }
                    // One's own id hides both the button and the text, overriding the friend check
                    // above.
                    if (((ImFriendInfo) baseImListinfos.get(position)).id == CoreManager.getAuthCore().getUserId()) {
                        holder.mSearchAcceptbtn.setVisibility(View.GONE);
                        holder.mSearchAccepttxt.setVisibility(View.GONE);
                    }


                    /**
                     * 添加好友
                     */
                    holder.mSearchAcceptbtn.setOnClickListener(new AddFriendClickListener(this, position));

                    /**
                     * 查看资料
                     */
                    holder.mTopLayout.setOnClickListener(new ViewUserClickListener(this, position));

                }
            } else {
                if (baseImListinfos.get(position) != null) {
                    holder.mChildName.setTextColor(Color.parseColor("#242424"));

                    FaceHelper.loadFaceWithPlaceholder(((ImGroupInfo) baseImListinfos.get(position)).logoUrl, ((ImGroupInfo) baseImListinfos.get(position)).logoIndex, FaceHelper.FaceType.GroupFace, holder.mIcon, R.drawable.quntouxiang);

                    // Folder entries show folderName; other groups show the filtered group name.
                    if (((ImGroupInfo) baseImListinfos.get(position)).isFolder()) {
                        holder.mChildName.setText(((ImGroupInfo) baseImListinfos.get(position)).folderName);
                    } else {
                        holder.mChildName.setText(((ImGroupInfo) baseImListinfos.get(position)).getFilterMGroupName());
                    }
                    // Membership is checked by groupId and folderId together; members see the text
                    // in place of the join button.
                    if (CoreManager.getCore(IImGroupCore.class).isGroupMember(((ImGroupInfo) baseImListinfos.get(position)).groupId,
                            ((ImGroupInfo) baseImListinfos.get(position)).folderId)) {//是群成员
                        holder.mSearchAcceptbtn.setVisibility(View.GONE);
                        holder.mSearchAccepttxt.setVisibility(View.VISIBLE);
                    } else {
                        holder.mSearchAcceptbtn.setVisibility(View.VISIBLE);
                        holder.mSearchAccepttxt.setVisibility(View.GONE);
                    }
                    /**
                     * 添加群
                     */
                    holder.mSearchAcceptbtn.setOnClickListener(new AddGroupClickListener(this));


                    /**
                     * 群详情
                     */
                    holder.mTopLayout.setOnClickListener(new ViewGroupClickListener(this, position));
                }
            }

            return showView;
        }

        /**
         * A null argument leaves the current rows unchanged. Otherwise the same list object is
         * cleared and refilled, and the view is refreshed through the fragment's adapter field.
         */
        public void setData(ArrayList<ImConstants> data) {
            if (data == null) {
                return;
            }
            if (baseImListinfos != null) {
                baseImListinfos.clear();
                baseImListinfos.addAll(data);
            } else {
                baseImListinfos = new ArrayList<>();
                baseImListinfos.addAll(data);
            }
            mySearchFragmentAdapter.notifyDataSetChanged();
        }
    }
}
