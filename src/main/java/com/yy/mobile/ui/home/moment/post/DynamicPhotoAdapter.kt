/*
 * Keeps the picture list for a post-composing grid and feeds it to a RecyclerView. A "+" entry
 * (TYPE_ADD, empty path) sits at index 0 while fewer than four pictures are held. addImage,
 * setImageList, removeImage and swapList each edit imageList and then call notifyDataSetChanged,
 * so every row is rebound. Clicks go out through OnHolderClickListener, and the positions handed
 * to it count the "+" entry when it is shown, as removeImage expects. Removals and reorders are
 * also reported to the statistic core.
 */
package com.yy.mobile.ui.home.moment.post

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.yy.mobile.ui.utils.ext.toPx
import com.garvato.business.prop.svga.BigPropProxy
import com.garvato.common.core.CoreManager
import com.ixnofen.R

class DynamicPhotoAdapter(val context: Context, val listener: OnHolderClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row; each entry's type picks the holder through getItemViewType and
     * onCreateViewHolder.
     */
    private val imageList = ArrayList<PhotoInfo>()

    companion object {
        const val TYPE_ADD = 0

        const val TYPE_IMAGE = 1
    }

    init {
        //首位第一个是“+”号，添加图片
        imageList.add(PhotoInfo(TYPE_ADD, ""))
    }

    /**
     * Corner radius, in pixels, handed to Glide's RoundedCorners, taken from the dp_8 dimension
     * resource.
     */
    val corners = R.dimen.dp_8.toPx()

    /**
     * Example: starting from [+], three calls give [+,a,b,c]; a fourth gives [+,a,b,c,d], whose
     * size of 5 drops the "+" to leave [a,b,c,d].
     */
    fun addImage(path: String) {
        imageList.add(PhotoInfo(TYPE_IMAGE, path))
        // With four images selected the "+" entry at the front is dropped
        if (imageList.size == 5) {
            imageList.removeAt(0)
        }
        notifyDataSetChanged()
    }

    fun clearImageList() {
        //全部清空
        imageList.clear()
        imageList.add(PhotoInfo(TYPE_ADD, ""))
        notifyDataSetChanged()
    }

    fun getImageList(): List<PhotoInfo> {
        // Builds a new list of picture entries only, so its size is the picture count whether or
        // not the "+" is shown.
        return imageList.filter { it.type != TYPE_ADD }
    }

    fun getAllDataList(): List<PhotoInfo> {
        // Hands out the backing list itself, "+" entry included, not a copy.
        return imageList
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun getItemViewType(position: Int): Int {
        return imageList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddImageHolder) {
            holder.itemView.setOnClickListener {
                listener.onAddImage()
            }
        } else if (holder is DynamicPhotoHolder) {
            val path = imageList[position].path
            // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
            // image.
            Glide.with(context).load(path).skipMemoryCache (BigPropProxy.skipLargeBitmapMemCacheMoment)
                    .transform(CenterCrop(), RoundedCorners(corners))
                    .into(holder.image)
            holder.itemView.setOnClickListener {
                // The position is captured at bind time; it stays current because every edit calls
                // notifyDataSetChanged, which rebinds all rows.
                listener.onImageClick(position, path)
            }
            holder.imageDelete.setOnClickListener {
                listener.onCloseImage(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any viewType other than TYPE_ADD gets a picture holder.
        if (viewType == TYPE_ADD) {
            val view = LayoutInflater.from(context).inflate(com.almefen.zhuiyin.R.layout.item_post_dynamic_add_image, parent, false)
            holder = AddImageHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(com.almefen.zhuiyin.R.layout.item_post_dynamic_image, parent, false)
            holder = DynamicPhotoHolder(view)
        }
        return holder
    }

    fun removeImage(position: Int) {
        imageList.removeAt(position)
        // PhotoInfo is a data class, so contains matches any TYPE_ADD entry with an empty path.
        // Either branch reports the 1-based picture number: in [+,a,b], index 1 reports "1"; in
        // [a,b,c,d], index 1 reports "2".
        if (imageList.contains(PhotoInfo(TYPE_ADD, ""))) {
            CoreManager.getStatisticCore()
                    .deleteSelectedPhoto(position.toString())
        } else {
            CoreManager.getStatisticCore()
                    .deleteSelectedPhoto((position + 1).toString())
        }
        // Puts the "+" back at the front once below the cap, e.g. [a,c,d] becomes [+,a,c,d].
        if (imageList.size < 5 && !imageList.contains(PhotoInfo(TYPE_ADD, ""))) {
            imageList.add(0, PhotoInfo(TYPE_ADD, ""))
        }
        notifyDataSetChanged()
    }

    fun setImageList(list: MutableList<String>) {
        // Empty input leaves both the list and the display unchanged.
        if (list.isEmpty())
            return
        if (imageList.isEmpty()) {
            imageList.add(PhotoInfo(TYPE_ADD, ""))
            list.forEach {
                imageList.add(PhotoInfo(TYPE_IMAGE, it))
            }
        } else {
            list.forEach {
                imageList.add(PhotoInfo(TYPE_IMAGE, it))
            }
        }
        // Same cap as addImage: a "+" plus four pictures drops the "+".
        if (imageList.size == 5) {
            imageList.removeAt(0)
        }
        notifyDataSetChanged()
    }

    /**
     * Moves rather than swaps: removing at position and then inserting at position1 shifts the
     * entries between, e.g. [+,a,b,c] with (1,3) gives [+,b,c,a]. The statistic receives the
     * picture count.
     */
    fun swapList(position: Int, position1: Int) {
        val info = imageList.removeAt(position)
        imageList.add(position1, info)
        CoreManager.getStatisticCore()
                .orderSelectedPhotos(getImageList().size.toString())
        notifyDataSetChanged()

    }


}
