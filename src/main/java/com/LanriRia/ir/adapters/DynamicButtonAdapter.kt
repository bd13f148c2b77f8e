/*
 * Builds a grid of remote-control buttons from the dynamicFields list, which sets both the item
 * count and each button's name, code and image. Pressing a button sends its code through the
 * transmitCode callback right away, on touch-down rather than on click. The press also gives a 50
 * ms vibration. A single Vibrator is looked up on the first bind and shared by all rows
 * afterwards.
 */
package com.LanriRia.ir.adapters

import app.res.DrawableRes
import app.res.LayoutIds

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.LanriRia.ir.data.DynamicField
import com.bumptech.glide.Glide
import app.res.IdRes

class DynamicButtonAdapter(
    private val dynamicFields: List<DynamicField>,
    private val staticButtons: List<DynamicField>,
    private val transmitCode: (String, String) -> Unit,
) : RecyclerView.Adapter<DynamicButtonAdapter.DynamicButtonViewHolder>() {

    /**
     * Cached on the first bind from that holder's context, then used by every later touch on any
     * row.
     */
    private var vibe: Vibrator? = null

    inner class DynamicButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val button: TextView = itemView.findViewById(IdRes.textName)
        val imageButton: ImageView = itemView.findViewById(IdRes.imageButton)
        val cardView: CardView = itemView.findViewById(IdRes.cardView)
    }

    override fun getItemCount(): Int = dynamicFields.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicButtonViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.item_buttons, parent, false)
        return DynamicButtonViewHolder(view)
    }

    /**
     * A null name or code reaches transmitCode as an empty string, so the callback must handle
     * empty values.
     */
    override fun onBindViewHolder(holder: DynamicButtonViewHolder, position: Int) {
        val field = dynamicFields[position]
        holder.button.text = field.name

        if (vibe == null) {
            vibe = holder.itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // Transmit on press with a short vibration; release or cancel clears the pressed state
        holder.cardView.setOnTouchListener { view, event ->
            when (event.action) {
                // Returning true on DOWN consumes the gesture, which is what lets this listener
                // receive the matching UP or CANCEL. It also means no click listener on the card
                // would fire.
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed = true
                    // The code is sent once per touch-down, so holding the button does not repeat
                    // the transmission.
                    transmitCode(field.code.orEmpty(), field.name.orEmpty())
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibe?.vibrate(
                            VibrationEffect.createOneShot(
                                50,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        // Before Android O, only the duration-based vibrate(long) is available.
                        vibe?.vibrate(50)
                    }
                    true
                }

                // CANCEL has to clear the pressed state as well. Otherwise a scroll that takes
                // over the touch would leave the card stuck looking pressed.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.isPressed = false
                    true
                }

                else -> false
            }
        }

        // The placeholder shows until the image loads. Binding again with a new field starts a new
        // load into the same ImageView.
        Glide.with(holder.itemView.context)
            .load(field.buttonImage)
            .placeholder(DrawableRes.ic_remote_control)
            .into(holder.imageButton)
    }
}
