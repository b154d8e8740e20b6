/*
 * Looks up a medal tile's image and name label once when the item view is created, so each bind
 * reuses them without searching the view tree.
 */
package com.garvato.business.medals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnofen.R;

public class UserMedalHolder extends RecyclerView.ViewHolder {
    public final ImageView medalImage;
    public final TextView nameText;

    public UserMedalHolder(View itemView) {
        super(itemView);
        medalImage = itemView.findViewById(R.id.medal);
        nameText = itemView.findViewById(R.id.family_medal_name);
    }
}
