package com.LanriRia.ir.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.LanriRia.ir.adapters.DynamicButtonAdapter
import com.LanriRia.ir.data.DynamicField
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.data.PrototypeItem
import com.LanriRia.ir.databinding.ActivityRemoteBinding
import com.LanriRia.ir.manager.IrExtensionManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One remote: the codes of the prototype named by the "prototype" extra, read from
 * Prototype/<prototype>. A button's code is the child named like the button's id ("power" for the
 * power button); every code is written in the prototype's type: "pronto" (two codes "a|b" are sent
 * in turn), "raw" (microseconds, space separated) or "rc5" (hex address and command).
 */
@AndroidEntryPoint
class RemoteActivity : Hilt_RemoteActivity() {

    private val binding by lazy { ActivityRemoteBinding.inflate(layoutInflater) }
    private lateinit var irExtensionManager: IrExtensionManager
    private var prototypeItem: PrototypeItem? = null
    private var codes: Map<String, String> = emptyMap()
    private var toggleState = true

    @Inject
    lateinit var premiumManager: PremiumManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        irExtensionManager = IrExtensionManager(this)

        binding.textView.text = intent.getStringExtra("name") ?: ""
        binding.backIcon.setOnClickListener { finish() }
        binding.buttonNumbers.setOnClickListener { binding.viewCardNumber.visibility = View.VISIBLE }
        binding.closeBtn.setOnClickListener { binding.viewCardNumber.visibility = View.GONE }
        binding.buttonStream.setOnClickListener { binding.viewCardStream.visibility = View.VISIBLE }
        binding.closeBtn2.setOnClickListener { binding.viewCardStream.visibility = View.GONE }
        val controls = setOf(binding.backIcon, binding.buttonNumbers, binding.closeBtn, binding.buttonStream, binding.closeBtn2)
        bindCodeButtons(binding.root, controls)
        binding.dynamicButtonsRecyclerView.layoutManager = GridLayoutManager(this, 3)

        val prototype = intent.getStringExtra("prototype") ?: ""
        FirebaseDatabase.getInstance().reference.child("Prototype").child(prototype)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    prototypeItem = snapshot.getValue(PrototypeItem::class.java)
                    codes = snapshot.children.mapNotNull { child ->
                        (child.getValue() as? String)?.let { child.key!! to it }
                    }.toMap()
                    val fields = snapshot.child("dynamicFields").children.mapNotNull { it.getValue(DynamicField::class.java) }
                    binding.dynamicButtonsRecyclerView.adapter =
                        DynamicButtonAdapter(fields, emptyList()) { code, _ -> transmit(code) }
                }

                override fun onCancelled(error: DatabaseError) {
                    Log.e("RemoteActivity", "Failed to load prototype $prototype", error.toException())
                }
            })
    }

    /**
     * Every ImageView with an id, outside the dynamic list and the controls, sends its own code.
     */
    private fun bindCodeButtons(view: View, controls: Set<View>) {
        if (view is RecyclerView || view in controls) return
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) bindCodeButtons(view.getChildAt(i), controls)
        } else if (view is ImageView && view.id != View.NO_ID) {
            val key = if (view === binding.powerbutton) "power" else resources.getResourceEntryName(view.id)
            view.setOnClickListener { transmit(codes[key] ?: "") }
        }
    }

    private fun transmit(code: String) {
        if (code.isEmpty()) return
        if (!irExtensionManager.hasIrEmitter()) {
            Toast.makeText(this, "IR transmitter not available.", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            when (prototypeItem?.type) {
                "raw" -> irExtensionManager.transmitRaw(38000, code.trim().split(" ").map { it.toInt() }.toIntArray())
                "rc5" -> irExtensionManager.transmitRaw(36000, rc5ToTimings(code.trim()))
                else -> irExtensionManager.transmitRaw(38000, prontoToTimings(nextPart(code)))
            }
        } catch (e: Exception) {
            Log.e("RemoteActivity", "Invalid code: $code", e)
            Toast.makeText(this, "Invalid code for this button.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A two-part code "a|b" gives its parts in turn, as the remote's toggle bit does.
     */
    private fun nextPart(code: String): String {
        val parts = code.split("|")
        if (parts.size != 2) return code.trim()
        toggleState = !toggleState
        return (if (toggleState) parts[1] else parts[0]).trim()
    }

    /**
     * Pronto words in hex: word 1 sets the carrier period, word 2 the number of burst pairs that
     * follow from word 4, each length counted in carrier periods.
     */
    private fun prontoToTimings(pronto: String): IntArray {
        val words = pronto.split(" ").map { it.toInt(16) }
        val period = 1000000 / (1000000 / (words[1] * 0.241246).toInt())
        return IntArray(words[2] * 2) { words[it + 4] * period }
    }

    /**
     * RC5 in hex: address in bits 6-10, command in bits 0-5, sent after two start bits and a toggle
     * bit that flips on every press. Each bit is Manchester coded in 889 µs halves (a one is off
     * then on), so equal neighbouring halves merge and the leading off half is dropped.
     */
    private fun rc5ToTimings(code: String): IntArray {
        val value = code.toInt(16)
        toggleState = !toggleState
        val bits = listOf(1, 1, if (toggleState) 1 else 0) + (10 downTo 0).map { (value shr it) and 1 }
        val halves = bits.flatMap { if (it == 1) listOf(false, true) else listOf(true, false) }.drop(1)
        val timings = mutableListOf<Int>()
        halves.forEachIndexed { i, on -> if (i > 0 && halves[i - 1] == on) timings[timings.size - 1] += 889 else timings.add(889) }
        return timings.toIntArray()
    }
}
