/*
 * Holds one picture row's image and delete-button views, found once when the holder is created so
 * each bind can reuse them.
 */
package com.yy.mobile.ui.home.moment.post

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lib_zxing.R

class DynamicPhotoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.image)!!
    val imageDelete: ImageButton = itemView.findViewById(com.almefen.zhuiyin.R.id.imageDelete)!!
}
