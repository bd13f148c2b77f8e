/*
 * Shows the remotes from one read of the Firebase "Remotes" node one at a time in a list. For each
 * remote shown, it reads that remote's code from Prototype/<prototype> and sends it through the IR
 * emitter. A code is either raw decimal timings, RC5 hex converted to Pronto, or Pronto hex, which
 * may hold two variants split by '|' that are sent in turn. Pronto is turned back into microsecond
 * timings, and every code is sent at 38 kHz. Tapping a shown remote opens a dialog that saves it
 * through daoRemotes or opens it in RemoteActivity; brands other than Samsung and LG first pass
 * PremiumManager's status check. The Start button, the Firebase callbacks and the Handler steps
 * all share the scan state: isLoading, currentIndex, remoteList and the cached tempRemoteList.
 */
package com.LanriRia.ir.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.hardware.ConsumerIrManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.LanriRia.ir.adapters.RemoteAdapter
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.data.PrototypeItem
import com.LanriRia.ir.data.RemoteItem
import com.LanriRia.ir.databinding.ActivityScanRemoteBinding
import com.LanriRia.ir.manager.IrExtensionManager
import com.LanriRia.ir.room.remotes.DaoRemotes
import com.LanriRia.ir.room.remotes.EntityRemotes
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import com.LanriRia.ir.listeners.RemoteItemClickListener

import com.LanriRia.ir.R

import java.io.IOException
import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects premiumManager and daoRemotes during super.onCreate, so initViews can use them
 * right away.
 */
@AndroidEntryPoint
class ScanRemoteActivity : Hilt_ScanRemoteActivity(), RemoteItemClickListener {

    /**
     * Used for the paywall setup, the adapter's premium flag and the premium gates in the item
     * dialog; where its status callbacks touch views they are wrapped in runOnUiThread.
     */
    @Inject
    lateinit var premiumManager: PremiumManager

    /**
     * Null when the service lookup returns nothing; vibrateDevice then does nothing.
     */
    private var vibe: Vibrator? = null
    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup
     * reuses this one binding.
     */
    private val binding by lazy { ActivityScanRemoteBinding.inflate(layoutInflater) }
    private lateinit var remoteAdapter: RemoteAdapter
    /**
     * Items shown so far, in scan order; passed to the adapter on every step and cleared only when
     * a fresh read from Firebase arrives.
     */
    private val remoteList = ArrayList<RemoteItem>()
    /**
     * True from the start of a scan until Stop is pressed, and each step checks it before showing
     * another item; reaching the end of the list leaves it true.
     */
    private var isLoading = false
    /**
     * One flag for the whole activity: every two-part Pronto code flips it, so the alternation
     * carries across different remotes rather than per remote.
     */
    private var toggleState = true
    /**
     * Index of the next item to show. Nothing resets it, so Start after Stop resumes where the
     * scan paused, and once it equals the list size a new Start adds nothing.
     */
    private var currentIndex = 0
    /**
     * Gap between shown items: with 500 ms the tenth item appears about 4.5 s after the first.
     */
    private var itemDelay = 500L
    // Runs the scan's steps; a new scan or closing the screen drops the steps still pending.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cache of the one Firebase read; null until a read succeeds, after which Start reuses it with
     * no new read and no progress dialog.
     */
    private var tempRemoteList: List<RemoteItem>? = null
    /**
     * Set by the TV and Receiver buttons of the item dialog and written into the saved entity; as
     * an activity field it keeps the last choice when a new dialog opens.
     */
    private var type = "TV"
    private lateinit var database: DatabaseReference
    private var irManager: ConsumerIrManager? = null
    private var hasIrEmitter = false
    private lateinit var irExtensionManager: IrExtensionManager
    /**
     * Not cancelable, so only the read's success or failure callback closes it.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Written only from saveRemoteToDatabase, on the IO dispatcher.
     */
    @Inject
    lateinit var daoRemotes: DaoRemotes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Initialize progress dialog
        progressDialog = ProgressDialog(this).apply {
            setTitle("Loading...")
            setMessage("Fetching Remotes...")
            setCancelable(false)
        }
        initViews()
    }

    private fun initViews() {
        irExtensionManager = IrExtensionManager(this)
        irManager = getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?
        hasIrEmitter = irExtensionManager.hasIrEmitter()
        vibe = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        
        database = FirebaseDatabase.getInstance().reference.child("Remotes")
        premiumManager.initializePaywall(this)

        // Check premium status
        premiumManager.checkPremiumStatus { isPremium ->
            runOnUiThread {
                // The adapter starts empty and only this callback creates it, so the list has no
                // adapter until the premium check answers; onResume tests isInitialized for the
                // same reason.
                remoteAdapter = RemoteAdapter(ArrayList(), this, null, isPremium, "", false)
                binding.recyclerView.adapter = remoteAdapter
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
            }
        }

        binding.startStop.setOnClickListener {
            // Stop only clears the flag. The already posted step still runs once and then returns
            // without adding an item, unless a new Start drops it first.
            if (isLoading) {
                isLoading = false
                binding.startStop.text = "Start"
            } else {
                binding.startStop.text = "Stop"
                // The label changes first; if the read then fails, onCancelled puts it back to
                // Start.
                fetchRemoteData()
            }
        }
        binding.backIcon.setOnClickListener {
            finish()
        }
    }

    private fun fetchRemoteData() {
        // Later Starts reuse the cached list, so a resumed scan continues from currentIndex over
        // the same items.
        if (tempRemoteList != null) {
            startLoadingItems(tempRemoteList!!)
            return
        }

        // Show progress dialog
        progressDialog.show()

        // One read fills the cache; later changes under "Remotes" do not restart the scan.
        database.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing here and not in startLoadingItems means only a new read empties the
                // shown list; a cached restart keeps it.
                remoteList.clear()
                tempRemoteList = arrayListOf()

                // Children that do not map to RemoteItem come back null and are skipped, so the
                // scan follows the snapshot's child order without them.
                for (child in snapshot.children) {
                    val remoteItem = child.getValue(RemoteItem::class.java)
                    if (remoteItem != null) {
                        (tempRemoteList as MutableList<RemoteItem>).add(remoteItem)
                    }
                }

                // The first item is shown inside this call, before the progress dialog is
                // dismissed.
                startLoadingItems(tempRemoteList!!)

                // Hide progress dialog
                progressDialog.dismiss()
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("FirebaseData", "Error fetching data", error.toException())

                // Hide progress dialog on error
                progressDialog.dismiss()
                // isLoading was never set on this path, and tempRemoteList is still null, so the
                // next Start tries the read again.
                binding.startStop.text = "Start"
            }
        })
    }

    private fun startLoadingItems(remoteItems: List<RemoteItem>) {
        isLoading = true
        // Each delayed step runs on the main thread. A step that an earlier Start posted would
        // otherwise run on beside this scan.
        handler.removeCallbacksAndMessages(null)

        // Re-posts itself after each item and stops without posting when the index passes the end
        // or isLoading is false, so no step is left pending.
        fun loadNextItem() {
            if (currentIndex < remoteItems.size && isLoading) {
                val remoteItem = remoteItems[currentIndex]
                remoteList.add(remoteItem)
                remoteAdapter.setItems(remoteList)
                // setItems gets the same list object each time, and only the new last row is
                // announced: the third item is inserted at position 2.
                remoteAdapter.notifyItemInserted(remoteList.size - 1)
                Log.d("ItemShow", "Item shown: ${remoteItem.remoteName}")
                // Starts the send for each item as soon as it appears.
                transmitCode(remoteItem)
                binding.recyclerView.scrollToPosition(remoteList.size - 1)

                // The index moves only after an item is shown, so a step that finds isLoading
                // false leaves it on the item that was not shown.
                currentIndex++
                handler.postDelayed({ loadNextItem() }, itemDelay)
            }
        }
        loadNextItem()
    }

    private fun transmitCode(remoteItem: RemoteItem) {
        // Checked for each item: without an emitter the item is still listed, but no prototype
        // read is made.
        if (irExtensionManager.hasIrEmitter()) {
            val prototypeName = remoteItem.prototype
            // Each shown item triggers its own one-shot read of Prototype/<prototype>.
            // Transmission happens when that read returns, which may be after the next item
            // appears.
            val prototypeRef = FirebaseDatabase.getInstance().reference.child("Prototype").child(prototypeName)

            prototypeRef.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val prototypeItem = snapshot.getValue(PrototypeItem::class.java)
                    if (prototypeItem != null) {
                        // The code string is read from power for every type, and a missing value
                        // becomes an empty string before dispatch.
                        when (prototypeItem.type) {
                            "raw" -> emitRaw(prototypeItem.power ?: "")
                            "rc5" -> emitRc5(prototypeItem.power ?: "")
                            "pronto" -> emitProntoOrMultiple(prototypeItem.power ?: "")
                            else -> Log.d("TransmitCode", "Unsupported prototype type: ${prototypeItem.type}")
                        }
                    } else {
                        Log.e("TransmitCode", "PrototypeItem is null for prototype: $prototypeName")
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    Log.e("TransmitCode", "Error fetching PrototypeItem", error.toException())
                }
            })
        } else {
            Log.d("TransmitCode", "IR transmitter not available.")
        }
    }

    /**
     * Tokens must be decimal integers split by single spaces, so "9000 4500 560" becomes [9000,
     * 4500, 560]. Any other token, including the empty string from a missing value, throws
     * NumberFormatException, which this method does not catch.
     */
    private fun emitRaw(code: String) {
        if (irExtensionManager.hasIrEmitter()) {
            val rawValues = code.split(" ").map { it.toInt() }.toIntArray()
            // The timings go to the emitter unchanged, on a fixed 38 kHz carrier.
            irExtensionManager.transmitRaw(38000, rawValues)
            vibrateDevice()
        }
    }

    private fun emitRc5(code: String) {
        if (irExtensionManager.hasIrEmitter()) {
            try {
                // The catch mainly covers rc5ToPronto, because emitPronto handles its own failures
                // and shows its own message.
                val prontoCode = rc5ToPronto(code)
                emitPronto(prontoCode)
            } catch (e: Exception) {
                e.printStackTrace()
                showMessage("Failed to convert RC5 code.")
            }
        }
    }

    /**
     * Builds a 14-bit RC5 frame from a hex string: 2 start bits, the toggle bit, 5 address bits
     * and 6 command bits. It encodes the frame as a Pronto learned code. Address is bits 6 to 10
     * and command is bits 0 to 5 of the parsed value, so higher bits are ignored. For "0C" the
     * address is 0 and the command is 12, giving the bits 1 1 0 00000 001100. A string that is not
     * hex throws NumberFormatException to the caller.
     */
    private fun rc5ToPronto(rc5: String): String {
        val code = rc5.toInt(16)
        val address = (code shr 6) and 0x1F
        val command = code and 0x3F
        val bits = listOf(1, 1) + // Start bits
                listOf(0) + // Toggle bit: not part of the code; sent as a first press
                listOf(
                    (address shr 4) and 0x01,
                    (address shr 3) and 0x01,
                    (address shr 2) and 0x01,
                    (address shr 1) and 0x01,
                    address and 0x01
                ) + // Address bits
                listOf(
                    (command shr 5) and 0x01,
                    (command shr 4) and 0x01,
                    (command shr 3) and 0x01,
                    (command shr 2) and 0x01,
                    (command shr 1) and 0x01,
                    code and 0x01
                ) // Command bits

        // Create raw pulses
        val duration = 889 // Half-bit duration in microseconds for RC5
        // Alternating mark and space lengths in microseconds, always starting with a mark.
        val rawPulses = mutableListOf<Int>()
        // Each bit gives its halves by its value: a one is space then mark, a zero mark then space.
        // Equal neighbouring halves merge, the leading space is dropped, and a code that ends on a
        // mark gets a closing space, so the pulses are whole mark/space pairs.
        var mark = false
        for (bit in bits) {
            for (half in if (bit == 1) listOf(false, true) else listOf(true, false)) {
                // For leading bits 1 1 0 this gives 889 mark, 889 space, 1778 mark, 889 space. The
                // first space half is skipped, and the zero's mark merges with the mark before it.
                if (half == mark && rawPulses.isNotEmpty()) rawPulses[rawPulses.size - 1] += duration
                else if (half || rawPulses.isNotEmpty()) rawPulses.add(duration)
                mark = half
            }
        }
        if (rawPulses.size % 2 == 1) rawPulses.add(duration)

        // Add Pronto info
        // The pair count is half the entry count. The 0x006D word is the one prontoToTimings reads
        // back as a 26 µs carrier period, so lengths are written in those periods.
        val preamble = listOf(0x0000, 0x006D, rawPulses.size / 2, 0x0000)
        // Truncates to 26, so 889 µs becomes 34 units (0x0022) and 1778 µs becomes 68 (0x0044).
        val carrierPeriod = (0x006D * 0.241246).toInt()

        // Combine preamble with raw pulses
        val prontoPulses = preamble + rawPulses.map { (it.toDouble() / carrierPeriod).roundToInt() } // Scale to Pronto units

        // Convert to Pronto hex string
        return prontoPulses.joinToString(" ") { it.toString(16).padStart(4, '0') }
    }

    /**
     * Turns a Pronto hex string into microsecond lengths. Word 1 sets the carrier and word 2
     * counts the burst pairs of the first sequence, which start at word 4; word 3 and any words
     * past that sequence are not read. Each entry is multiplied by the whole-microsecond period.
     * Word 0x006D gives 1000000 / 26 = 38461 Hz and a period of 26, so 0x0022 becomes 884 µs.
     * Words must be split by single spaces.
     */
    @Throws(IOException::class)
    private fun prontoToTimings(prontoCode: String): IntArray {
        val codeValues = prontoCode.split(" ").map { it.toInt(16) } // Values are hexadecimal

        // Calculate the frequency
        val frequencyCode = codeValues[1]
        // A frequency word of 4 or less scales to a period of 0, and this division then throws
        // ArithmeticException, which both callers catch.
        val frequency = 1000000 / (frequencyCode * 0.241246).toInt() // Pronto frequency conversion

        // Number of timing values (burst pairs times two)
        val dataLength = codeValues[2] * 2
        // A string with fewer than 4 + 2 × count words makes the loop below throw
        // IndexOutOfBoundsException, which callers also catch.
        val timings = IntArray(dataLength)

        // Process each timing pair from the Pronto code
        for (i in 0 until dataLength) {
            // The original Pronto code length units are in multiples of (1000000 / frequency)
            timings[i] = codeValues[i + 4] * (1000000 / frequency)
        }

        // Log for verification
        println("Pronto Code: $prontoCode")
        println("Timings: ${timings.joinToString(", ")}")

        // Check for invalid timing values
        for (i in 0 until dataLength) {
            // Any zero entry rejects the whole code, so a caller never gets a non-positive timing
            // back.
            if (timings[i] <= 0) {
                throw IllegalArgumentException("Invalid timing value found in Pronto code.")
            }
        }

        return timings
    }

    /**
     * Sends one of two '|'-separated Pronto variants: the first when toggleState is true, the
     * second otherwise. The flag flips before conversion, so a part that fails still counts as
     * used. With "A|B", calls send A, then B, then A, and a failure on A still makes the next call
     * send B.
     */
    private fun emitTogglePronto(prontoCode: String) {
        if (irExtensionManager.hasIrEmitter()) {
            val parts = prontoCode.split("|")
            // Three or more parts, such as "A|B|C", go to the error branch and nothing is sent.
            if (parts.size == 2) {
                val selectedCode = if (toggleState) parts[0] else parts[1]
                toggleState = !toggleState
                try {
                    // Spaces beside '|' would give empty tokens under split(" "), and those fail
                    // hex parsing.
                    val timings = prontoToTimings(selectedCode.trim()) // Trim whitespace
                    Log.d("IRTransmitter", "Timings: ${timings.joinToString(", ")}") // Log timings

                    // Validate timing values
                    if (timings.any { it <= 0 }) {
                        Log.e("IRTransmitter", "Invalid Pronto code values in part: $selectedCode")
                        showMessage("Invalid Pronto code values in part: $selectedCode")
                        return
                    }

                    // Sent at 38 kHz whatever the Pronto frequency word was; that word only scaled
                    // the lengths.
                    irExtensionManager.transmitRaw(38000, timings)
                    Log.d("IRTransmitter", "Successfully transmitted part: $selectedCode")
                    vibrateDevice() // Vibrate after successful emission
                } catch (e: Exception) {
                    e.printStackTrace() // Log the full stack trace
                    Log.e("IRTransmitter", "Failed to transmit Pronto code part: $selectedCode", e)
                    showMessage("Failed to transmit Pronto code part: $selectedCode")
                }
            } else {
                Log.e("IRTransmitter", "Pronto code does not contain two parts separated by '|'.")
                showMessage("Pronto code does not contain two parts separated by '|'.")
            }
        } else {
            Log.e("IRTransmitter", "IR transmitter not available.")
            showMessage("IR transmitter not available.")
        }
    }

    /**
     * Single-code path: unlike emitTogglePronto it leaves toggleState alone.
     */
    private fun emitPronto(prontoCode: String) {
        if (irExtensionManager.hasIrEmitter()) {
            try {
                val timings = prontoToTimings(prontoCode)
                if (timings.any { it <= 0 }) {
                    showMessage("Invalid Pronto code values.")
                    return
                }
                irExtensionManager.transmitRaw(38000, timings)
                vibrateDevice() // Vibrate after successful emission
            } catch (e: Exception) {
                e.printStackTrace()
                showMessage("Failed to transmit Pronto code.")
            }
        } else {
            showMessage("IR transmitter not available.")
        }
    }

    private fun emitProntoOrMultiple(prontoCode: String) {
        // Any '|' at all picks the toggle path, which then needs exactly two parts.
        if (prontoCode.contains("|")) {
            emitTogglePronto(prontoCode) // Toggle Pronto if it contains '|'
            Log.d("TAG", "emitProntoOrMultiple: | sign pronto")
        } else {
            emitPronto(prontoCode) // Emit single Pronto code
            Log.d("TAG", "emitProntoOrMultiple: | simple pronto")
        }
    }

    /**
     * A 100 ms buzz after each send; it does nothing when the service is missing or the device has
     * no vibrator.
     */
    private fun vibrateDevice() {
        vibe?.let {
            if (it.hasVibrator()) {
                // VibrationEffect exists from API 26, so older devices take the plain duration
                // call.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    it.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    // Deprecated in API 26
                    it.vibrate(100)
                }
            }
        }
    }

    // Show the given message as a short toast
    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Dropping the pending step stops loadNextItem from touching views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        irExtensionManager.cleanup()
    }

    /**
     * Builds a dialog for the tapped item: yes saves it under a name the user types, no opens it
     * in RemoteActivity, and TV or Receiver picks the saved type. Samsung and LG, compared
     * ignoring case, skip every premium check; any other brand is checked when saved as a favorite
     * or when opened.
     */
    override fun onRemoteItemClick(remoteItem: RemoteItem) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialogue_name)
        // 90% of the screen width, applied by setLayout below: 972 px on a 1080 px display.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog.findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.yes).setOnClickListener {
            // An empty name keeps the dialog open, but a name of only spaces is not empty and is
            // accepted.
            if (dialog.findViewById<EditText>(R.id.textView2).text.toString().isEmpty()) {
                Toast.makeText(
                    this@ScanRemoteActivity,
                    "Add Name of Your Remote",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val myRemoteName = dialog.findViewById<EditText>(R.id.textView2).text.toString()
                val isFavorite = dialog.findViewById<Switch>(R.id.favoriteSwitch).isChecked

                // Check premium status if adding to favorites and it's a premium brand
                if (isFavorite && !remoteItem.brandName.equals("Samsung", ignoreCase = true) &&
                    !remoteItem.brandName.equals("LG", ignoreCase = true)) {
                    premiumManager.checkPremiumStatus { isPremium ->
                        if (!isPremium) {
                            // Show premium required message
                            this@ScanRemoteActivity.runOnUiThread {
                                Toast.makeText(
                                    this@ScanRemoteActivity,
                                    "Upgrade to Premium to add premium brand remotes to favorites",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The dialog stays open with the switch off, so pressing yes again
                                // saves the remote as a non-favorite.
                                dialog.findViewById<Switch>(R.id.favoriteSwitch).isChecked = false
                            }
                        } else {
                            // User is premium, save remote
                            saveRemoteToDatabase(remoteItem, myRemoteName, isFavorite, dialog)
                        }
                    }
                } else {
                    // Not premium brand or not favorite, can save directly
                    saveRemoteToDatabase(remoteItem, myRemoteName, isFavorite, dialog)
                }
            }
        }

        dialog.findViewById<TextView>(R.id.no).setOnClickListener {
            // The dialog closes first, so the toast, paywall or new activity appears over the
            // list.
            dialog.dismiss()
            
            // Check premium status if it's a premium brand
            if (!remoteItem.brandName.equals("Samsung", ignoreCase = true) &&
                !remoteItem.brandName.equals("LG", ignoreCase = true)) {
                premiumManager.checkPremiumStatus { isPremium ->
                if (!isPremium) {
                    // Show premium required message
                    this@ScanRemoteActivity.runOnUiThread {
                        Toast.makeText(
                            this@ScanRemoteActivity,
                            "Upgrade to Premium to open premium brand remotes",
                            Toast.LENGTH_SHORT
                        ).show()
                            // RemoteActivity opens only from onSuccess; onError shows the message
                            // and onCancelled does nothing.
                            premiumManager.showPaywall(
                                onSuccess = {
                                    Toast.makeText(
                                        this@ScanRemoteActivity,
                                        "Welcome to Premium!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    val intent =
                                        Intent(this@ScanRemoteActivity, RemoteActivity::class.java)
                                    intent.putExtra("name", remoteItem.remoteName)
                                    intent.putExtra("prototype", remoteItem.prototype)
                                    startActivity(intent)
                                },
                                onError = { error ->
                                    Toast.makeText(
                                        this@ScanRemoteActivity,
                                        "Purchase failed: $error",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                },
                                onCancelled = {}
                            )
                    }
                } else {
                        // User is premium, open remote
                        this@ScanRemoteActivity.runOnUiThread {
                // Gets the same name and prototype extras as the other two ways of opening the
                // remote.
                val intent = Intent(this@ScanRemoteActivity, RemoteActivity::class.java)
                intent.putExtra("name", remoteItem.remoteName)
                intent.putExtra("prototype", remoteItem.prototype)
                startActivity(intent)
                        }
                    }
                }
            } else {
                // Not premium brand, can open directly
                val intent = Intent(this@ScanRemoteActivity, RemoteActivity::class.java)
                intent.putExtra("name", remoteItem.remoteName)
                intent.putExtra("prototype", remoteItem.prototype)
                startActivity(intent)
            }
        }

        // Each choice colours its own card with appClr and the other with cardClr, then sets type;
        // the dialog itself never reads type back.
        dialog.findViewById<TextView>(R.id.TV).setOnClickListener {
            Log.d("DeleteRemote", "TV Card Clicked")
            val tvColor = ContextCompat.getColor(this@ScanRemoteActivity, R.color.appClr)
            val receiverColor = ContextCompat.getColor(this@ScanRemoteActivity, R.color.cardClr)
            dialog.findViewById<CardView>(R.id.cardTV).setCardBackgroundColor(tvColor)
            dialog.findViewById<CardView>(R.id.cardRec).setCardBackgroundColor(receiverColor)
            type = "TV"
        }


        dialog.findViewById<TextView>(R.id.REC).setOnClickListener {
            Log.d("DeleteRemote", "Receiver Card Clicked")
            val tvColor = ContextCompat.getColor(this@ScanRemoteActivity, R.color.cardClr)
            val receiverColor = ContextCompat.getColor(this@ScanRemoteActivity, R.color.appClr)
            dialog.findViewById<CardView>(R.id.cardTV).setCardBackgroundColor(tvColor)
            dialog.findViewById<CardView>(R.id.cardRec).setCardBackgroundColor(receiverColor)
            type = "Receiver"
        }


        // A failure to show the dialog is only printed.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the entity from the item's id, names, prototype, image string and the favorite flag,
     * with the current type in two places. It inserts the entity on the IO dispatcher and shows a
     * toast on Main. The dialog is dismissed at once, before the insert finishes. The coroutine
     * runs in lifecycleScope, so it is cancelled along with the activity.
     */
    private fun saveRemoteToDatabase(remoteItem: RemoteItem, myRemoteName: String, isFavorite: Boolean, dialog: Dialog) {
        val updatedRemoteItem = EntityRemotes(
            remoteItem.id,
            remoteItem.remoteName,
            myRemoteName,
            type,
            remoteItem.prototype,
            remoteItem.image.toString(),
            isFavorite,
            type
        )
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                daoRemotes.insertAll(listOf(updatedRemoteItem))
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(this@ScanRemoteActivity, "Remote saved successfully!", Toast.LENGTH_SHORT).show()
            }
        }
        dialog.dismiss()
    }

    /**
     * Skipped until initViews' callback has built the adapter, since that callback already passes
     * the current status; after that, each return to the screen refreshes it, for example after a
     * purchase through the paywall.
     */
    override fun onResume() {
        super.onResume()
        // Refresh premium status when returning to screen
        if (::remoteAdapter.isInitialized) {
            premiumManager.checkPremiumStatus { isPremium ->
                runOnUiThread {
                    remoteAdapter.updatePremiumStatus(isPremium)
                }
            }
        }
    }
}
