/*
 * Holder for the "+" row; the adapter only sets its click listener.
 */
package com.yy.mobile.ui.home.moment.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
