/*
 * LinearLayout panel that inflates a data-bound layout, binds the two models passed to its
 * constructor, and keeps the displayed score, default texts and portrait in step with its setters.
 * Its expand button goes through BoardClickListener into toggleExpanded. toggleExpanded switches
 * between a horizontal anchor list and the collapsed board, chart text and heart chart. The two
 * static binding adapters attach RecyclerView adapters that arrive through the binding.
 */
package com.garvato.business.heartguard.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.utils.TypeFaceUtils;
import com.garvato.business.heartguard.model.AnchorListModel;
import com.garvato.business.heartguard.model.SingleAnchorModel;
import com.garvato.business.heartguard.view.adapter.HeartAnchorAdapter;
import com.garvato.business.heartguard.view.adapter.TuhaoChartAdapter;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;
import com.ixnofen.R;
import com.ixnofen.databinding.ViewHeartguardBoardBinding;

public class HeartGuardBoard extends LinearLayout {
    private ViewHeartguardBoardBinding binding;
    private AnchorListModel anchorListModel;
    private SingleAnchorModel singleAnchorModel;
    private boolean expanded = false;

    /**
     * Reached only through the three-argument constructor, which stores both models before
     * initViews reads them.
     */
    private HeartGuardBoard(Context context) {
        super(context);
    }

    public HeartGuardBoard(Context context, AnchorListModel anchorListModel, SingleAnchorModel singleAnchorModel) {
        this(context);
        this.anchorListModel = anchorListModel;
        this.singleAnchorModel = singleAnchorModel;
        // initViews dereferences singleAnchorModel for the score, so a null singleAnchorModel
        // fails here.
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToParent true makes the inflated layout a child of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_heartguard_board, this, true);
        binding.setSingleAnchorModel(singleAnchorModel);
        binding.setAnchorListModel(anchorListModel);

        binding.anchorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.tuhaoChartList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.showMicList.setOnClickListener(new BoardClickListener(this));

        // The score text is set by hand here and in setMyScore, using the short format: 12,345,678
        // shows as 1234W+, while 9,999,999 is shown unchanged.
        binding.myHeartValue.setText(ScoreFormatter.formatScoreShort(singleAnchorModel.getTuhaoScore()));
        Typeface typeFace = TypeFaceUtils.getdin1451mittelschrift();
        binding.myHeartValue.setTypeface(typeFace);
    }

    public AnchorListModel getAnchorListModel() {
        return anchorListModel;
    }

    public SingleAnchorModel getSingleAnchorModel() {
        return singleAnchorModel;
    }

    public void setAnchorNickText(String text) {
        // Text that StringUtils.isEmpty rejects falls back to a fixed default nick, so this setter
        // never stores empty text.
        if (!StringUtils.isEmpty(text)) {
            singleAnchorModel.setAnchorNick(text);
        } else {
            singleAnchorModel.setAnchorNick("上麦参与");
        }

    }

    public void setHeartWord(String text) {
        // Same rule as setAnchorNickText, with its own fixed default heart word.
        if (!StringUtils.isEmpty(text)) {
            singleAnchorModel.setHeartWord(text);
        } else {
            singleAnchorModel.setHeartWord("等你来守护我");
        }

    }


    public void setMyScore(long score) {
        // The model is updated first and the text is rebuilt from it, so the view and the model
        // agree.
        singleAnchorModel.setTuhaoScore(score);
        binding.myHeartValue.setText(ScoreFormatter.formatScoreShort(singleAnchorModel.getTuhaoScore()));
    }

    public void setOnChildViewClickListener(SingleAnchorModel.SingleAnchorCallback callback) {
        if (singleAnchorModel != null) {
            singleAnchorModel.setListener(callback);
        }
    }


    public void setPortrait(UserInfo userInfo) {
        // A null user shows the bundled default portrait instead of loading an avatar.
        if (userInfo == null) {
            binding.anchorPortrait.setImageResource(R.drawable.ico_heart_default_portrait);
        } else {
            FaceHelper.loadUserAvatar(userInfo, binding.anchorPortrait);
        }
    }

    @BindingAdapter("anchorAdapter")
    public static void bindAnchorAdapter(RecyclerView view, HeartAnchorAdapter adapter) {
        // A null adapter is ignored, leaving any adapter already set on the RecyclerView in place.
        if (adapter != null) {
            view.setAdapter(adapter);
        }
    }

    @BindingAdapter("tuhaoAdapter")
    public static void bindTuhaoAdapter(RecyclerView view, TuhaoChartAdapter adapter) {
        if (adapter != null) {
            view.setAdapter(adapter);
        }
    }

    public void toggleExpanded() {
        // expanded starts false, so the first click expands; only expansions are reported to
        // StatisticReport.
        expanded = !expanded;

        if (expanded) {
            CoreManager.getCore(StatisticReport.class).reportHeartBoardExpand(0);
        }

        // Expanded uses image level 2 and shows only the anchor list. Collapsed uses level 1,
        // hides the anchor list and shows the board layout, chart text and heart chart.
        binding.showMicList.setImageLevel(expanded ? 2 : 1);
        binding.anchorList.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.boardLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
        binding.chartTxt.setVisibility(expanded ? View.GONE : View.VISIBLE);
        binding.heartChartLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
    }

}
