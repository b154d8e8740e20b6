package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.ImeUtil;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.GameAreaInfo;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;

/**
 * Searches the server areas of one game by name (extra "gameId"). A tapped area goes back to the
 * caller as result code 301 with the extras "serverArea" and "serverAreaId", which
 * SelectFavorMobileChannelServerAreaActivity and SelectServerAreaActivity read.
 */
public class SearchFavorMobileChannelServerAreaActivity extends BaseActivity {
    public static final int RESULT_CODE_SEARCH_SERVER_AREA = 301;

    private String gameId;
    private EditText mSearchInput;
    private FavorServerAreaAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_favor_mobile_channel_server_area);
        gameId = getIntent().getStringExtra("gameId");
        mSearchInput = (EditText) findViewById(R.id.search_area_input);
        ListView listView = (ListView) findViewById(R.id.search_area_list);
        mAdapter = new FavorServerAreaAdapter(this, R.layout.favor_mobile_channel_server_area_list_item);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameAreaInfo info = (GameAreaInfo) mAdapter.getItem(position);
                if (info == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("serverArea", info.areaName);
                intent.putExtra("serverAreaId", info.gameAreaId);
                setResult(RESULT_CODE_SEARCH_SERVER_AREA, intent);
                finish();
            }
        });
        findViewById(R.id.search_area_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_area_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * Asks for the first page of areas whose name matches the input, with the same page size of
     * 100 the select screens use.
     */
    private void search() {
        String key = mSearchInput.getText().toString().trim();
        if (key.length() == 0) {
            toast("请输入区服名称");
            return;
        }
        if (!checkNetToast()) {
            return;
        }
        ImeUtil.hideIME(this, mSearchInput);
        showLoading();
        CoreManager.getCore(GameVoiceApi.class).queryGameAreas(gameId, key, 1, true, 100);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyGameAreaByGameList(String gameId, boolean isLastPage, boolean isRefresh,
            ArrayList<GameAreaInfo> dataList) {
        hideStatus();
        if (dataList == null || dataList.isEmpty()) {
            mAdapter.setList(new ArrayList<GameAreaInfo>());
            toast("没有找到该区服");
        } else {
            mAdapter.setList(dataList);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyGameAreaByGameListError() {
        hideStatus();
        toast("获取游戏区服异常,请稍后再试!");
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyGameAreaByGameListFail() {
        hideStatus();
        toast("获取游戏区服失败,请稍后再试!");
    }
}
