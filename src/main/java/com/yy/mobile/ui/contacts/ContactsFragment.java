/*
 * Builds the contacts tab, with a friend list, a local search over friends' nicknames and a letter
 * index scroller for jumping through the list. When the user is logged in, requestData asks
 * IContactsCore for contacts on each resume and after login, and onGetContacts receives them,
 * loading mAdapter and rebuilding listForSearch plus the LocalSearchCore index. Text typed into
 * mSearchInput starts a search over listForSearch, and onSearchFinish fills mSearchAdapter with
 * the matching friends. hideSearchListView, called on resume, on hide and after a row click,
 * empties the query and hides the search list and input. onCreateView must build the adapters
 * before initViews binds them, and LocalSearchCore is initialised there and released in
 * onDestroyView.
 */
package com.yy.mobile.ui.contacts;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.contacts.items.CharacterHeaderItem;
import com.yy.mobile.ui.contacts.items.ContactsItem;
import com.yy.mobile.ui.contacts.items.IContactsItemData;
import com.yy.mobile.ui.contacts.items.MemberItemData;
import com.yy.mobile.ui.home.MainMenuManager;
import com.yy.mobile.ui.home.MainTabFragment;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.AbsTextWatcher;
import com.yy.mobile.ui.widget.IndexScroller;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.garvato.business.contacts.IContactsClient;
import com.garvato.business.contacts.IContactsCore;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.search.local.LocalSearchClient;
import com.garvato.business.search.local.LocalSearchCore;
import com.garvato.business.search.local.SearchIndexBuilder;
import com.garvato.business.search.local.SearchItem;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通讯录
 */
public class ContactsFragment extends MainTabFragment
        implements View.OnClickListener, LocalSearchClient {

    /** 群系列 */
    private static final String SOCIATY_SECTION_TITLE = "群";

    private ListView mListView;
    private ListView mSearchListView;
    private MyContactsAdapter mAdapter;
    private MyContactsAdapter mSearchAdapter;
    private EditText mSearchInput;
    private View mSearchInputWrapper;
    private TextView mEmptySearch;
    private IndexScroller indexScroller;
    private SimpleTitleBar titleBar;

    private View searchBtn;
    private View addTitleBtn;

    /**
     * Replaced on every onGetContacts, and read by the search text watcher as the set to search.
     */
    List<SearchItem> listForSearch;

    private void findViews(@NonNull View view) {
        searchBtn = view.findViewById(R.id.search_btn);
        addTitleBtn = view.findViewById(R.id.add_btn);

        mListView = (ListView) view.findViewById(R.id.listView);
        mSearchListView = (ListView) view.findViewById(R.id.searchResult);
        mSearchInput = (EditText) view.findViewById(R.id.searchInput);
        mSearchInputWrapper = view.findViewById(R.id.searchInputLayout);
        mEmptySearch = (TextView) view.findViewById(R.id.emptySearch);
        indexScroller = (IndexScroller) view.findViewById(R.id.index_scroller);

        titleBar = (SimpleTitleBar) view.findViewById(R.id.sc_titlebar);
    }

    /**
     * Setting empty text also fires the text watcher's empty branch; the explicit clear and GONE
     * calls still run so the search UI resets the same way however it was reached.
     */
    private void hideSearchListView() {
        mSearchInput.setText("");
        mSearchInput.clearFocus();
        mSearchAdapter.clear();
        mSearchListView.setVisibility(View.GONE);
        mEmptySearch.setVisibility(View.GONE);
        showSearchInput(false);
    }

    private void initParams() {
        mAdapter = new MyContactsAdapter();
        mSearchAdapter = new MyContactsAdapter();
    }

    /**
     * Null entries are skipped and a null or empty collection still builds an index over an empty
     * list. The builder callback then registers each FriendSearchItem's nickname through
     * addSearchIndex.
     */
    private void initSearchData(Collection<ImFriendInfo> info) {
        listForSearch = new ArrayList<>();
        if (!FP.empty(info)) {
            for (ImFriendInfo item : info) {
                if (null != item) {
                    listForSearch.add(new FriendSearchItem(item));
                }
            }
        }

        CoreFactory.getCore(LocalSearchCore.class).buildIndex(listForSearch, new SearchIndexBuilder() {
            @Override
            public void onBuildSearchIndex(SearchItem item, LocalSearchCore core) {
                if (null != item && item instanceof FriendSearchItem) {
                    ((FriendSearchItem)item).addSearchIndex();
                }
            }
        });
    }

    private void initViews() {
        mListView.setAdapter(mAdapter);
        // Any touch on the main list clears the query and hides the keyboard. Returning false
        // leaves the event unconsumed, so the list still scrolls and handles row clicks.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mSearchInput.setText("");
                mSearchInput.clearFocus();
                ImeUtil.hideIME(getActivity());
                return false;
            }
        });
        // mAdapter is passed as the section indexer, so the position given to onReached comes from
        // its getPositionBySection and is a row index in the main list.
        indexScroller.setOnSelectedPosListener(new IndexScroller.OnSelectedPosListener() {
            @Override
            public void onReached(int pos) {
                mListView.setSelection(pos);
            }
        }, mAdapter);

        mSearchListView.setAdapter(mSearchAdapter);
        mSearchListView.setEmptyView(mEmptySearch);
        mEmptySearch.setVisibility(View.GONE);
        mSearchListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImeUtil.hideIME(getActivity());
                return false;
            }
        });

        mSearchInputWrapper.setVisibility(View.GONE);
        addTitleBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        mEmptySearch.setOnClickListener(this);
        // Non-empty text shows the search list and starts a search over listForSearch; clearing
        // the text empties and hides the results, and the empty-result view with them.
        mSearchInput.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mSearchListView.setVisibility(View.VISIBLE);
                    CoreFactory.getCore(LocalSearchCore.class).startSearch(listForSearch, s.toString());
                } else {
                    mSearchAdapter.clear();
                    mSearchListView.setVisibility(View.GONE);
                    mEmptySearch.setVisibility(View.GONE);
                }
            }
        });
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    private void requestData() {
        // isFirstTime is true when the adapter has no rows, for example on first load or after
        // onLogout cleared it.
        if (isLogined()) {
            boolean isFirstTime = mAdapter.getCount() == 0;
            CoreManager.getCore(IContactsCore.class).requestContacts(isFirstTime);
        } else {
            showNoLogin();
        }
    }

    private void showSearchInput(boolean isShow) {
        if (isShow) {
            mSearchInputWrapper.setVisibility(View.VISIBLE);
        } else {
            mSearchInputWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // searchBtn opens a separate search screen, while the inline search box is shown by
        // onDoubleSelected.
        if (v == searchBtn) {
            NavigationUtils.toSearchActivity(getContext());
        } else if (v == addTitleBtn) {
            if (checkLogin()) {
                NavigationUtils.toAddFriendGroup(getActivity(), 0, "");
            }
        } else if (v == mEmptySearch) {
            mSearchInput.setText("");
            mSearchInput.clearFocus();
            ImeUtil.hideIME(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_list, container, false);
        // Order matters: the adapters must exist and the views must be found before initViews
        // binds them.
        initParams();
        findViews(view);
        initViews();
        CoreManager.getCore(LocalSearchCore.class).init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the LocalSearchCore init in onCreateView.
        CoreManager.getCore(LocalSearchCore.class).release();
    }

    @Override
    public void onDoubleSelected() {
        // A repeat tap cycles the search box: if it is hidden, it is shown; if it is shown with
        // results, the results scroll to the top; if it is shown with no results, it is hidden. In
        // all three cases a non-empty main list then returns to its first row.
        if (mSearchInputWrapper.getVisibility() == View.GONE) {
            showSearchInput(true);
        } else {
            if (mSearchAdapter.getCount() > 0) {
                mSearchListView.setSelection(0);
            } else {
                showSearchInput(false);
            }
        }
        if (mAdapter.getCount() > 0) {
            // The selection is posted to the handler, so it runs after the current pass rather
            // than inline.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mListView.setSelection(0);
                }
            });
        }
    }

    /**
     * Each delivery replaces the list rows and rebuilds the search data from the same collection.
     */
    @CoreClientListener(coreClientClass = IContactsClient.class)
    public void onGetContacts(Collection<ImFriendInfo> friends) {
        mAdapter.setData(getContext(), friends);
        initSearchData(friends);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Views exist only after onCreateView, so the null check on mSearchInput avoids touching
        // them when the fragment is hidden before they are built.
        if (hidden && isAdded() && mSearchInput != null) {
            hideSearchListView();
        }
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        hideStatus();
        requestData();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        mAdapter.clear();
        showNoLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
        indexScroller.requestFocus();
        hideSearchListView();
        MainMenuManager.getInstance().refreshEnabled();
    }

    @Override
    public void onSearchFinish(List<SearchItem> data) {
        // Change notification is turned off while rows are rebuilt and sent once at the end. Items
        // are added in result order until the first one that is not a FriendSearchItem, and
        // results after it are dropped.
        mSearchAdapter.setNotifyOnChange(false);
        mSearchAdapter.clear();
        if (data != null && data.size() > 0) {
            for (SearchItem item : data) {
                if (item instanceof FriendSearchItem) {
                    mSearchAdapter.addMember(((FriendSearchItem)item).friend, getContext());
                } else {
                    break;
                }
            }
        }
        mSearchAdapter.notifyDataSetChanged();

    }

    @Override
    public void showNoLogin() {
        super.showNoLogin();
        MainMenuManager.getInstance().dismiss();
    }

    /**
     * Wraps one friend as a search item; token is the friend's id cast to int, or 0 when there is
     * no friend.
     */
    private static class FriendSearchItem implements SearchItem {
        private ImFriendInfo friend;
        public FriendSearchItem(ImFriendInfo friendInfo) {
            friend = friendInfo;
        }

        @Override
        public int token() {
            return friend == null ? 0 : (int) friend.id;
        }

        public void addSearchIndex() {
            if (friend == null) return;
            CoreFactory.getCore(LocalSearchCore.class).addTextIndex(friend.nickName, this);
        }
    }

    /**
     * Shared by the main list and the search results, each with its own instance. Rows are either
     * friend rows of type VIEW_ITEM or letter headers of type VIEW_SECTION, and sections maps a
     * row position to the first letter of the section starting there.
     */
    private class MyContactsAdapter extends ArrayListAdapter implements IndexScroller.SectionIndexer {
        public static final int TOTAL      = 2;
        public static final int VIEW_ITEM    = 0;
        public static final int VIEW_SECTION = 1;

        private Collection<ImFriendInfo> friends;
        private SparseArray<Character> sections = new SparseArray<>();
        /**
         * Opens the profile for member rows, then always hides the search UI, even for rows that
         * are not members.
         */
        private ContactsItem.OnClickListener mListener = new ContactsItem.OnClickListener() {
            @Override
            public void onClick(IContactsItemData itemData) {
                if (itemData != null) {
                    if (itemData instanceof MemberItemData) {
                        NavigationUtils.toUserInfo(getActivity(), ((MemberItemData)itemData).getMemberUid());
                    }
                }
                hideSearchListView();
            }
        };

        private void addCharacter(String section, @NonNull Context context) {
            if (section != null) {
                addItem(new CharacterHeaderItem(context, section, VIEW_SECTION));
            }
        }

        private void addMember(ImFriendInfo item, @NonNull Context context) {

            if (item != null) {
                addItem(new ContactsItem(context, new MemberItemData(item), VIEW_ITEM, mListener));
            }
        }

        @Override
        public void clear() {
            // The section map is reset with the rows so no position points to a removed row.
            super.clear();
            sections.clear();
        }

        @Override
        public int getPositionBySection(String section) {
            int index = sections.indexOfValue(section.charAt(0));
            if (index >= 0 && index < sections.size()) {
                return sections.keyAt(index);
            } else {
                if ("↑".equals(section)) {
                    return 0;
                } else {
                    return -1;
                }
            }
        }

        public void setData(Context context, Collection<ImFriendInfo> groupList) {
            friends = groupList;
            setNotifyOnChange(false);
            clear();
            // The list is only cleared here; no members are added.
            FP.empty(friends);
            notifyDataSetChanged();
        }

        @Override
        public int getViewTypeCount() {
            return TOTAL;
        }
    }
}
