/*
 * Shows a horizontal bar of equally wide navigation items, each inflated from an item layout with
 * an icon and a title. addNavItem builds, colors and appends an item. selectItem updates
 * selectedPosition, recolors every item and then notifies the listener. The selected item gets the
 * accent color and all others the inactive color.
 */
package com.LanriRia.ir.ui

import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import app.res.IdRes
import app.res.LayoutIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class CustomBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onItemSelectedListener: ((Int) -> Unit)? = null
    /**
     * Starts at 0, so the first item added looks selected without the listener firing, and
     * selectItem(0) is ignored until another item is chosen.
     */
    private var selectedPosition = 0
    /**
     * Kept in the same order as the child views, so a list index is the item's position.
     */
    private val navItems = mutableListOf<NavItem>()

    data class NavItem(
        val iconRes: Int,
        val title: String,
        val view: View,
        val iconView: ImageView,
        val textView: TextView
    )

    init {
        orientation = HORIZONTAL
        setBackgroundResource(DrawableRes.modern_tab_background)
        elevation = resources.getDimension(DimenRes.bottom_nav_elevation)

        val padding = resources.getDimensionPixelSize(DimenRes.bottom_nav_padding_horizontal)
        setPadding(padding, 0, padding, 0)
    }

    fun addNavItem(iconRes: Int, title: String) {
        // Not attached yet, so weighted LayoutParams can be set before addView.
        val itemView = LayoutInflater.from(context).inflate(LayoutIds.custom_bottom_nav_item, this, false)
        val iconView = itemView.findViewById<ImageView>(IdRes.nav_icon)
        val textView = itemView.findViewById<TextView>(IdRes.nav_text)

        iconView.setImageResource(iconRes)
        textView.text = title

        // Width 0 with weight 1 splits the space equally, e.g. three items each get a third of the
        // width inside the padding.
        itemView.layoutParams = LayoutParams(
            0,
            LayoutParams.MATCH_PARENT,
            1f
        )

        val navItem = NavItem(iconRes, title, itemView, iconView, textView)
        navItems.add(navItem)
        itemView.setOnClickListener {
            // The index is looked up when the item is clicked rather than captured when it is
            // added.
            selectItem(navItems.indexOf(navItem))
        }
        addView(itemView)
        // Only the new item is colored; existing items keep their colors.
        updateItemAppearance(navItems.size - 1)
    }

    fun selectItem(position: Int) {
        // Out-of-range positions and the already-selected position are ignored, so tapping the
        // current item does not notify the listener.
        if (position < 0 || position >= navItems.size || position == selectedPosition) return

        selectedPosition = position
        updateAllItemsAppearance()

        // Called after recoloring, so the listener sees the updated appearance.
        onItemSelectedListener?.invoke(position)
    }

    private fun updateAllItemsAppearance() {
        navItems.forEachIndexed { index, _ ->
            updateItemAppearance(index)
        }
    }

    private fun updateItemAppearance(position: Int) {
        val navItem = navItems[position]
        val colorRes = if (position == selectedPosition) ColorRes.modern_accent else ColorRes.modern_nav_item_inactive
        val color = ContextCompat.getColor(context, colorRes)

        navItem.iconView.setColorFilter(color)
        navItem.textView.setTextColor(color)
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        onItemSelectedListener = listener
    }

    fun getSelectedItemPosition(): Int = selectedPosition
}
