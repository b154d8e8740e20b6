/*
 * Provides a developer test panel whose buttons open the login, settings, user info, chat, search,
 * favorite-game and channel-creation screens through NavigationUtils. onClick passes each tap to
 * ClickEventHook.clickFilterHook with a closure, and onClickBody dispatches by view id only when
 * that closure runs. LocalSearchCore is initialized in onCreate and released in onDestroy, so the
 * two calls stay paired over the fragment's life. onSearchFinish is marked as a LocalSearchClient
 * listener and logs how many items a search returned.
 */
package com.yy.mobile.ui.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.channel.CreateMobileChannelActivity;
import com.yy.mobile.ui.gamevoice.channel.TempActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.search.local.LocalSearchClient;
import com.garvato.business.search.local.LocalSearchCore;
import com.garvato.business.search.local.SearchItem;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class DevTestFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Describes the onClick join point; it is set once by ajc$preClinit in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DevTestFragment.java", DevTestFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.DevTestFragment", "android.view.View",
                        "v", "", "void"), 84);
    }

    public static DevTestFragment newInstance() {
        return new DevTestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with release in onDestroy; removing either leaves the core's init and release
        // unbalanced.
        CoreFactory.getCore(LocalSearchCore.class).init();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_me, container, false);
        // Each id must exist in fragment_main_me, or findViewById returns null and
        // setOnClickListener throws.
        view.findViewById(R.id.login).setOnClickListener(this);
        view.findViewById(R.id.gamevoice).setOnClickListener(this);
        view.findViewById(R.id.setting).setOnClickListener(this);

        view.findViewById(R.id.test_lj).setOnClickListener(this);
        view.findViewById(R.id.test_chat).setOnClickListener(this);
        view.findViewById(R.id.test_search).setOnClickListener(this);
        view.findViewById(R.id.gamevoice_favor_game).setOnClickListener(this);
        view.findViewById(R.id.gamevoice_create_channel).setOnClickListener(this);
        view.findViewById(R.id.test_crash_java).setOnClickListener(this);
        view.findViewById(R.id.test_crash_native).setOnClickListener(this);


        view.findViewById(R.id.test_goto_group_chat).setOnClickListener(this);
        view.findViewById(R.id.test_show_invite_join_team_dialog).setOnClickListener(this);
        return view;
    }

    private void toChat() {
        NavigationUtils.toMyChatActivity(getActivity(), false);
    }

    private void toSearch() {
        NavigationUtils.toSearchActivity(getActivity());
    }

    public void login(View view) {
        NavigationUtils.toLogin(getActivity(), true, true);
    }

    public void toGameVoice(View view) {

    }

    public void toSetting() {
        NavigationUtils.toSetting(getContext());
    }

    // clicks are filtered by ClickEventHook; the actual handling is done in onClickBody
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order must match the casts in DevTestFragmentOnClickClosure.run: fragment, view,
        // join point.
        Object[] state = {this, v, joinPoint};
        // If the hook does not proceed with the closure, onClickBody does not run and the tap has
        // no effect.
        hook.clickFilterHook(v, new DevTestFragmentOnClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Compares the view id against each resource id in turn; an id matching no branch is ignored.
     */
    static final void onClickBody(DevTestFragment fragment, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.login) {
            fragment.login(v);
        } else if (v.getId() == R.id.gamevoice) {
            fragment.toGameVoice(v);
        } else if (v.getId() == R.id.setting) {
            fragment.toSetting();
        } else if (v.getId() == R.id.test_lj) {
            // test_lj opens the user info screen for the fixed id in test().
            fragment.test();
        } else if (v.getId() == R.id.test_chat) {
            fragment.toChat();
        } else if (v.getId() == R.id.test_search) {
            fragment.toSearch();
        } else if (v.getId() == R.id.gamevoice_favor_game) {
            fragment.toFavorGame();
        } else if (v.getId() == R.id.gamevoice_create_channel) {
            fragment.toCreateChannel();
        } else if (v.getId() == R.id.test_crash_java) {
        } else if (v.getId() == R.id.test_crash_native) {
        } else if (v.getId() == R.id.test_goto_group_chat) {
        } else if (v.getId() == R.id.test_show_invite_join_team_dialog) {
            fragment.testShowInviteJoinDialog();
        }
    }

    private void test() {
        NavigationUtils.toUserInfo(getContext(), 50014873L);
    }

    private void testShowInviteJoinDialog() {
    }

    private void toFavorGame() {
        Intent intent = new Intent(getContext(), TempActivity.class);
        NavigationUtils.slideStartActivity(getContext(), intent);
    }

    private void toCreateChannel() {
        Intent intent = new Intent(getContext(), CreateMobileChannelActivity.class);
        NavigationUtils.slideStartActivity(getContext(), intent);
    }

    private List<SearchItem> createSearchItems() {
        List<SearchItem> list = new ArrayList<>();
        list.add(new TestSearchItem(0, "abc", "fadafd"));
        list.add(new TestSearchItem(1, "fadf", "twrhfhd"));
        list.add(new TestSearchItem(2, "小黑", "国际"));
        list.add(new TestSearchItem(3, "YY", "直播"));
        list.add(new TestSearchItem(4, "游戏", "热血传奇"));
        list.add(new TestSearchItem(5, "网易", "梦幻西游"));
        return list;
    }

    @CoreClientListener(coreClientClass = LocalSearchClient.class)
    public void onSearchFinish(List<SearchItem> data) {
        if (!FP.empty(data)) {
            MLog.debug(this, String.valueOf(data.size()));
        }
    }

    /**
     * Test search entry whose token is its id; the shown code never reads name or address.
     */
    public static class TestSearchItem implements SearchItem {
        int id;
        String name;
        String address;

        public TestSearchItem(int id, String name, String address) {
            this.id = id;
            this.name = name;
            this.address = address;
        }


        @Override
        public int token() {
            return id;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the core initialized in onCreate.
        CoreFactory.getCore(LocalSearchCore.class).release();
    }
}
