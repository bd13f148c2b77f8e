/*
 * Shows remotes for a brand with name, prototype and a Glide-loaded brand image, a view button and
 * a favorite toggle. Each row is drawn locked or unlocked from one adapter-wide rule. The rule
 * uses the brand name, the premium flag and the temporary unlock flag, and the two update methods
 * change those flags and redraw all rows. The view button on an unlocked row gathers image strings
 * from the item and opens ImageDisplayActivity with them. On a locked row it sends the item to the
 * listener instead.
 */
package com.LanriRia.ir.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableRes
import app.res.IdRes
import app.res.LayoutIds
import com.LanriRia.ir.data.RemoteItem
import com.LanriRia.ir.listeners.RemoteItemClickListener
import com.LanriRia.ir.ui.ImageDisplayActivity
import com.bumptech.glide.Glide

class RemoteAdapter(
    private var remoteList: ArrayList<RemoteItem>,
    private val listener: RemoteItemClickListener,
    private val onFavoriteClick: ((RemoteItem, Boolean) -> Unit)? = null,
    isPremiumUser: Boolean = false,
    private val currentBrand: String = "",
    flag: Boolean
) : RecyclerView.Adapter<RemoteAdapter.RemoteViewHolder>() {

    /**
     * The constructor value is copied into a var so updatePremiumStatus can change it later.
     */
    private var isPremiumUser: Boolean = isPremiumUser
    private var isTempUnlocked: Boolean = false
    /**
     * Favorite state lives only in this map and is keyed by remoteName, so every row starts
     * unfavorited and rows with equal names share one state.
     */
    private val favoriteStates = mutableMapOf<String, Boolean>()

    /**
     * The lock rule applies to every row, so all rows are rebound.
     */
    fun updatePremiumStatus(isPremium: Boolean) {
        isPremiumUser = isPremium
        notifyDataSetChanged()
    }

    fun updateTempUnlockStatus(isUnlocked: Boolean) {
        isTempUnlocked = isUnlocked
        notifyDataSetChanged()
    }
    
    var allRemotesList : ArrayList<RemoteItem> = ArrayList()

    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not reach
     * the adapter.
     */
    fun setItems(newItems: List<RemoteItem>) {
        remoteList = ArrayList(newItems)
        notifyDataSetChanged()
    }

    /**
     * This runs after allRemotesList is created, because Kotlin runs property initializers and
     * init blocks in text order. It holds the items passed to the constructor, not later setItems
     * lists.
     */
    init {
        allRemotesList.addAll(remoteList)
    }
    // ViewHolder class
    inner class RemoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val remoteName: TextView = itemView.findViewById(IdRes.remote_name)
        /**
         * This is nullable so a layout without this id still binds, and the safe call in
         * onBindViewHolder then skips the type text.
         */
        val remoteType: TextView? = itemView.findViewById(IdRes.remote_type)
        val remoteImage: ImageView = itemView.findViewById(IdRes.remote_image)
        val viewBtn: ImageView = itemView.findViewById(IdRes.viewBtn)
        val favoriteBtn: ImageView = itemView.findViewById(IdRes.favorite_btn_remote)

        val lockIcon: ImageView = itemView.findViewById(IdRes.premium_lock_icon)
        val premiumOverlay: View = itemView.findViewById(IdRes.premium_overlay)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The position is looked up at click time in remoteList, so a row tap reaches the listener
         * whether the row is locked or not.
         */
        override fun onClick(v: View?) {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onRemoteItemClick(remoteList[position])
            }
        }
    }

    // Inflate layout and create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemoteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_remote, parent, false)
        return RemoteViewHolder(view)
    }

    override fun getItemCount(): Int = remoteList.size

    override fun onBindViewHolder(holder: RemoteViewHolder, position: Int) {
        val item = remoteList[position]
        holder.remoteName.text = item.remoteName
        holder.remoteType?.text = item.prototype

        Glide.with(holder.itemView.context)
            .load(item.brandImage)
            .into(holder.remoteImage)

        // Premium lock logic - Samsung/LG, premium and temporarily unlocked users are never locked
        val isSamsung = currentBrand.equals("Samsung", true)
        val isLG = currentBrand.equals("LG", true)
        // Example: brand "" with premium and temp unlock both false gives isFullUnlock false, so
        // the row is locked. Setting either flag unlocks every row on the next rebind.
        val isFullUnlock = isSamsung || isLG || isPremiumUser || isTempUnlocked
        val isLocked = !isFullUnlock

        // Locked rows are dimmed and show the lock icon. The overlay stays hidden in both
        // branches.
        if (isLocked) {
            holder.lockIcon.visibility = View.VISIBLE
            holder.premiumOverlay.visibility = View.GONE
            holder.remoteImage.alpha = 0.6f
            holder.remoteName.alpha = 0.85f
        } else {
            holder.lockIcon.visibility = View.GONE
            holder.premiumOverlay.visibility = View.GONE
            holder.remoteImage.alpha = 1.0f
            holder.remoteName.alpha = 1.0f
        }

        // View button click logic
        val onClickListener = View.OnClickListener {
            val context = holder.itemView.context
            val imageList = arrayListOf<String>()
            
            // Locked rows never open images; the listener decides what happens instead.
            if (isLocked) {
                listener.onRemoteItemClick(item)
            } else {
                // The image may be a single String, a Map of Strings or a List of Strings
                val rawImage = item.image
                // Example: a Map of "a" to "x.png" and "b" to 3 gives ["x.png"], since non-String
                // values are dropped. Any other type adds nothing.
                if (rawImage != null) {
                    if (rawImage is String) {
                        imageList.add(rawImage)
                    } else if (rawImage is Map<*, *>) {
                        imageList.addAll(rawImage.values.filterIsInstance<String>())
                    } else if (rawImage is List<*>) {
                        imageList.addAll(rawImage.filterIsInstance<String>())
                    }
                }

                // When no strings were found, the click does nothing.
                if (imageList.isNotEmpty()) {
                    val intent = Intent(context, ImageDisplayActivity::class.java).apply {
                        putStringArrayListExtra("IMAGE_LIST", imageList)
                    }
                    context.startActivity(intent)
                }
            }
        }
        holder.viewBtn.setOnClickListener(onClickListener)

        // Favorite button logic
        val isFavorite = favoriteStates[item.remoteName] ?: false
        val imageResId = if (isFavorite) DrawableRes.ic_favorite else DrawableRes.ic_favorite_border
        holder.favoriteBtn.setImageResource(imageResId)

        // The state is read again at click time rather than using isFavorite from bind. So a
        // second tap toggles back: absent becomes true, then true becomes false.
        holder.favoriteBtn.setOnClickListener {
            val currentState = favoriteStates[item.remoteName] ?: false
            val newState = !currentState
            // The icon is set directly here, because the map change alone does not cause a rebind.
            favoriteStates[item.remoteName] = newState

            val newImageResId = if (newState) DrawableRes.ic_favorite else DrawableRes.ic_favorite_border
            holder.favoriteBtn.setImageResource(newImageResId)

            // Called after the local state flips, with the item and its new state.
            onFavoriteClick?.invoke(item, newState)
        }
    }

}
