/*
 * Blank content fragment shown when there is nothing to display. It hides the header and inflates
 * a layout whose back button returns to game voice through MiniBlankFragment$1.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.almefen.zhuiyin.R;

public class MiniBlankFragment extends MiniYYFragment {
    private TextView btnBack2YY;

    public MiniBlankFragment(Context context) {
        super(context);
    }

    @Override protected View onCreateView() {

        hideHead();
        // Inflated with a null root, so the layout's root layout_ attributes are not applied until
        // a parent sets its own params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mini_blank, null);

        btnBack2YY = view.findViewById(R.id.back2YY);
        btnBack2YY.setOnClickListener(new MiniBlankFragment$1(this));

        return view;
    }
}
