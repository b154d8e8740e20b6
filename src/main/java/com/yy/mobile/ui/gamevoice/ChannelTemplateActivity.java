/*
 * Shows a picker screen for a channel background theme and sends the picked theme to
 * ChannelConfigApi. launch() passes the template type and the current theme id as Intent extras,
 * and onCreate reads them before building a two-column grid backed by ChannelTemplateAdapter. Only
 * type 0 fetches themes from the server; type 1 gets an empty list, and other types load nothing.
 * Tapping a cell sets mSelectThemeId, the title-bar text sends it through selectTemplate, and
 * onResult reports the change and closes on success. Every Rx subscription is held in mDisposables
 * and cleared in onDestroy.
 */
package com.yy.mobile.ui.gamevoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FixGridLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.items.ChannelTemplateInfo;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.square.TeamTagAdapter;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChannelTemplateActivity extends BaseActivity {
    private static final String TAG = "ChannelTemplateActivity";
    public static final int TEMPLATE_TYPE_CHANNEL = 0;
    public static final int TEMPLATE_TYPE_AMUSE_ROOM = 1;
    public static final int TEMPLATE_TYPE_CALL_ROOM = 2;

    private RecyclerView gvBg;
    private ChannelTemplateAdapter mAdapter;
    //类型：0、频道模板，1、娱乐房，2、电台
    private int mTemplateType = -1;
    /**
     * Id of the theme in use when the screen opened; it is preselected in the adapter and decides
     * whether the confirm text is enabled.
     */
    private long mCurrentThemeId = 0;
    /**
     * Id of the last tapped theme; it starts equal to mCurrentThemeId, which is why confirm starts
     * disabled.
     */
    long mSelectThemeId = 0;
    private RelativeLayout mNoDataView;
    private TextView mRightTv;

    /**
     * Holds the loaded themes; the same list object is handed to the adapter by setData and is
     * searched by getThemeById.
     */
    private List<ChannelTemplateInfo> list = new ArrayList<>();
    private CompositeDisposable mDisposables = new CompositeDisposable();//监听activity 生命周期销毁rx事件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_template_1);

        initParams();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposables.clear();//销毁rx事件
        getDialogManager().dismissDialog();
    }

    private void initParams() {
        if (getIntent() != null) {
            // A missing extra defaults to 0, the channel template type, not the field's initial
            // -1.
            mTemplateType = getIntent().getIntExtra("templateType", 0);
            mCurrentThemeId = getIntent().getLongExtra("currentTemplate", 0);
            mSelectThemeId = mCurrentThemeId;
        }
    }

    private void initUI() {
        SimpleRightTextTitleBar titleBar = (SimpleRightTextTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitlte("频道背景");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTemplate(mSelectThemeId);
            }
        });
        mRightTv = titleBar.getRightText();
        // Stays disabled until a tapped theme differs from mCurrentThemeId, so an unchanged theme
        // is never sent.
        mRightTv.setEnabled(false);


        gvBg = findViewById(R.id.bg_gv);
        mNoDataView = findViewById(com.ixnofen.R.id.noDataFragment);

        // Starts with null data, so the grid shows no items until a load calls setData.
        mAdapter = new ChannelTemplateAdapter(getContext(), null, mCurrentThemeId);
        mAdapter.setListener(new ChannelTemplateAdapter.OnTemplateItemClickListener() {
            @Override
            public void onItemClick(ChannelTemplateInfo info) {
                mSelectThemeId = info.getId();
                // Tapping back onto the current theme disables confirm again.
                if (mSelectThemeId != mCurrentThemeId) {
                    mRightTv.setEnabled(true);
                } else {
                    mRightTv.setEnabled(false);
                }
            }
        });
        gvBg.setAdapter(mAdapter);
        int spacing = DimenConverter.dip2px(this, 25);
        FixGridLayoutManager gridLayoutManager = new FixGridLayoutManager(getContext(), 2);
        gvBg.addItemDecoration(new TeamTagAdapter.GridSpacingItemDecoration(2, spacing, false)); // item之间的间距
        gvBg.setLayoutManager(gridLayoutManager);

        loadItem(mTemplateType);
    }

    public static void launch(Context context, int templateType, long currentTemplate) {
        Intent intent = new Intent(context, ChannelTemplateActivity.class);
        intent.putExtra("templateType", templateType);
        intent.putExtra("currentTemplate", currentTemplate);
        NavigationUtils.slideStartActivity(context, intent);
    }


    /**
     * TEMPLATE_TYPE_CALL_ROOM (2) and unknown types reach default, so nothing loads and neither
     * showDataView nor showNoDataView is called.
     */
    private void loadItem(int templateType) {
        switch (templateType) {
            case TEMPLATE_TYPE_CHANNEL:
                loadChannelTemplate();
                break;
            case TEMPLATE_TYPE_AMUSE_ROOM:
                loadAmuseRoomTemplate();
                break;
            default:
                break;
        }
    }

    private void loadAmuseRoomTemplate() {
        if (mAdapter != null) {
            // No data is set yet here, so getIndexById returns 0 for any id; the checkmark itself
            // comes from the id given to the adapter constructor.
            mAdapter.setSelected(mCurrentThemeId);
            List<ChannelTemplateInfo> set = new ArrayList<>();
            mAdapter.setData(set);
        }
    }

    private void loadChannelTemplate() {
        if (mAdapter != null) {
            mAdapter.setSelected(mCurrentThemeId);

            // Failures pass through RetryHandler first, and only an error that gets past it
            // reaches the error callback. Results are handled on the main thread because they
            // touch views.
            Disposable subscribe = CoreManager.getCore(ChannelConfigApi.class)
                    .getChannelTheme()
                    .retryWhen(new RetryHandler(3, TAG))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((List<YypConfig.ChannelTheme> list1) -> {
                        // The list is cleared before the empty check, so an empty response also
                        // leaves getThemeById nothing to find, and confirm then returns early.
                        list.clear();
                        if (list1.size() == 0) {
                            showNoDataView();
                            return;
                        }
                        showDataView();
                        for (YypConfig.ChannelTheme maintainSkin : list1) {
                            ChannelTemplateInfo channelTemplateInfo = new ChannelTemplateInfo(maintainSkin);
                            list.add(channelTemplateInfo);
                        }
                        // Passing the shared list keeps the adapter and getThemeById looking at
                        // the same items.
                        mAdapter.setData(list);
                    }, (e) -> {
                        // A load error shows the no-data view, and the list keeps whatever it held
                        // before.
                        showNoDataView();
                    });
            mDisposables.add(subscribe);
        }
    }

    private void showNoDataView() {
        gvBg.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    private void showDataView() {
        gvBg.setVisibility(View.VISIBLE);
        mNoDataView.setVisibility(View.GONE);
    }

    /**
     * Linear search by id that converts the match with toPbTheme. It returns null when the id is
     * not loaded, for example before the fetch finishes or for the amuse-room type.
     */
    private YypConfig.ChannelTheme getThemeById(long id) {
        for (ChannelTemplateInfo info : list) {
            if (info.getId() == id) {
                return info.toPbTheme();
            }
        }
        return null;
    }

    /**
     * Checks run in this order: an id not in the list stops silently, then checkNetToast returning
     * false stops, and only types 0 and 1 send a request.
     */
    final void selectTemplate(long id) {
        if (getThemeById(id) == null) {
            return;
        }
        if (!checkNetToast()) {
            return;
        }
        if (mTemplateType == 1 || mTemplateType == 0) {
            // The progress dialog is dismissed in onResult on both success and failure, and again
            // in onDestroy.
            getDialogManager().showProgressDialog(getContext(), "");
            // The theme is looked up a second time here to build the request.
            Disposable setChannelTheme =
                    CoreManager.getCore(ChannelConfigApi.class)
                            .setChannelTheme2(getThemeById(id))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(b -> {
                                onResult(b, id);
                            }, e -> {
                                // A stream error is treated like a false result, so the dialog
                                // still closes and the failure toast shows.
                                onResult(false, id);
                            });
            mDisposables.add(setChannelTheme);
        }
    }

    /**
     * Runs on the main thread, so it can touch views. On success it reports the channel's topSid,
     * subSid and the theme's bg source when a current channel exists, then finishes. On failure
     * the screen stays open and the user can confirm again.
     */
    public void onResult(boolean result, long id) {
        dismissDialog();
        if (result) {
            toast("修改成功");

            ChannelInfo currentChannelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
            if (currentChannelInfo != null) {
                YypConfig.ChannelTheme t = getThemeById(id);
                CoreManager.getCore(StatisticReport.class)
                        .reportChannelThemeChange(String.valueOf(currentChannelInfo.topSid),
                            String.valueOf(currentChannelInfo.subSid),
                                t == null ? "" : t.getBgSrc());
            }

            finish();
        } else {
            toast("修改失败");
        }

    }


}
