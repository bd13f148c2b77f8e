/*
 * Runs an infrared scan. On Start it reads the Firebase Remotes node once, keeps the first remote
 * for each trimmed prototype whose remoteFor matches the TV or Receiver card, and caches that list
 * until a card is tapped again. startLoadingItems then shows one item every itemDelay ms through a
 * Handler step that reposts itself. For each item, transmitCode reads its Prototype node and sends
 * the power code as Pronto, as a toggling Pronto pair, as raw timings or as RC5 converted to
 * Pronto. Tapping a listed item opens a dialog that saves it to Room or, through PremiumManager,
 * opens RemoteActivity; isLoading, currentIndex and the handler are shared by the button, the
 * cards, the step chain and onDestroyView.
 */
package com.LanriRia.ir.fragments

import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutIds

import com.LanriRia.ir.listeners.RemoteItemClickListener

import com.LanriRia.ir.adapters.RemoteAdapter
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.data.PrototypeItem
import com.LanriRia.ir.data.RemoteItem
import com.LanriRia.ir.databinding.FragmentScanBinding
import com.LanriRia.ir.room.remotes.DaoRemotes
import com.LanriRia.ir.room.remotes.EntityRemotes
import com.LanriRia.ir.ui.RemoteActivity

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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ScanFragment : Hilt_ScanFragment(), RemoteItemClickListener {
    internal lateinit var binding: FragmentScanBinding

    internal lateinit var remoteAdapter: RemoteAdapter
    /**
     * Items shown so far, in the order the step chain added them; handed to the adapter on each
     * step and cleared on a fresh fetch or a card tap.
     */
    internal val remoteList = mutableListOf<RemoteItem>()
    /**
     * Position in the filtered list of the next item to show. Only a card tap resets it to 0, so a
     * Start after Stop continues from the next unshown item rather than the first.
     */
    private var currentIndex = 0
    /**
     * True while the step chain should keep going; the Start/Stop button reads it to decide which
     * label and action apply.
     */
    private var isLoading = false
    private lateinit var database: DatabaseReference
    private lateinit var progressDialog: ProgressDialog
    private var hasIrEmitter: Boolean = false
    private var irManager: ConsumerIrManager? = null
    /**
     * Which half of a two-part Pronto code goes out next. It is shared by every item of every
     * scan, so successive toggling codes alternate: part 0, then part 1, then part 0.
     */
    private var toggleState = true
    /**
     * Gap in milliseconds between showing one item and the next, which also spaces the
     * transmissions they start.
     */
    private var itemDelay = 500L
    // Runs the scan's steps; a new scan or a destroyed view drops the steps still pending.
    private val handler = Handler(Looper.getMainLooper())
    private var vibe: Vibrator? = null
    /**
     * Category the scan filters on, set by the TV and Receiver cards and matched against each
     * remote's remoteFor.
     */
    var action = "TV"
    /**
     * Category saved with a remote from the item dialog. It is a field, so the last choice made in
     * any dialog carries into the next one until a card in it is tapped.
     */
    private var type = "TV"
    @Inject
    lateinit var premiumManager: PremiumManager
    /**
     * Result of the first fetch for the current action, kept so a later Start skips the database
     * read; a card tap sets it to null so the other category is fetched fresh.
     */
    private var tempRemoteList: List<RemoteItem>? = null
    @Inject
    lateinit var daoRemotes: DaoRemotes
    /**
     * The progress dialog is built before initViews because the Start button wired up there shows
     * it on the first fetch; Hilt has filled premiumManager and daoRemotes in onAttach, before
     * this runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanBinding.inflate(inflater, container, false)
        progressDialog = ProgressDialog(requireContext())
        progressDialog.setTitle("Loading...")
        progressDialog.setMessage("Fetching Remotes...")
        progressDialog.setCancelable(false)
        
        // Initialize paywall
        premiumManager.initializePaywall(this)
        
        initViews()
        setupCardClickListeners()
        return binding.root
    }

    /**
     * Looks up the IR and vibrator services, points database at the Remotes child and attaches an
     * empty adapter, so the list exists before any scan fills it.
     */
    private fun initViews() {
        irManager = requireContext().getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?
        hasIrEmitter = irManager?.hasIrEmitter() == true
        vibe = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        database = FirebaseDatabase.getInstance().reference.child("Remotes")
        // The adapter starts as not premium until checkPremiumStatus answers.
        remoteAdapter = RemoteAdapter(
            ArrayList<RemoteItem>(),
            this, // Pass the fragment as the click listener
            isPremiumUser = false, // Will be set after premium check
            currentBrand = "",
            flag = false
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = remoteAdapter
        
        // Set premium status after premium check
        premiumManager.checkPremiumStatus { isPremium ->
            activity?.runOnUiThread {
                // The premium callback may arrive off the main thread, so this update is posted to
                // the UI thread, and it is skipped if the fragment has no activity by then.
                remoteAdapter.updatePremiumStatus(isPremium)
            }
        }
        
        // One button toggles. While loading, a press only clears isLoading and the pending step
        // ends the chain; otherwise it starts or resumes a scan through fetchRemoteData.
        binding.startStop.setOnClickListener {
            if (isLoading) {
                isLoading = false
                binding.startStop.text = "Start"
            } else {
                binding.startStop.text = "Stop"
                fetchRemoteData(action)
            }
        }
    }

    /**
     * Uses the cached list when there is one. Otherwise it reads Remotes once, and the listener
     * builds the cache and starts the step chain; Firebase calls these listeners on the main
     * thread, so they touch views directly.
     */
    private fun fetchRemoteData(action: String) {
        if (tempRemoteList != null) {
            // Reuse the cached unique remotes
            startLoadingItems(action, tempRemoteList!!)
        } else {
            // Show loading dialog and fetch data for the first time
            progressDialog.show()

            database.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Clear any previous data
                    remoteList.clear()

                    // Create a mutable map to store unique prototypes
                    // Using trim() to avoid leading/trailing whitespace issues
                    val uniqueRemotes = mutableMapOf<String, RemoteItem>()

                    // mutableMapOf keeps insertion order, so the first remote seen for a prototype
                    // wins and the cache follows snapshot order. Example: prototypes " A", "A",
                    // "B" give two entries, " A" stored under key A and B under B; blank or
                    // missing prototypes are skipped.
                    for (remoteSnap in snapshot.children) {
                        val remote = remoteSnap.getValue(RemoteItem::class.java)
                        if (remote != null && remote.remoteFor.equals(action, ignoreCase = true)) {
                            val proto = remote.prototype?.trim() ?: "" // Safe prototype handling
                            if (proto.isNotEmpty() && !uniqueRemotes.containsKey(proto)) {
                                uniqueRemotes[proto] = remote
                            }
                        }
                    }

                    // Cache only unique remotes
                    tempRemoteList = uniqueRemotes.values.toList()

                    // totalCount counts every child, including other categories and skipped
                    // duplicates, so it serves only as a log figure beside the unique count.
                    val totalCount = snapshot.childrenCount
                    val uniqueCount = tempRemoteList!!.size
                    Log.i("ScanFilter", "Total remotes: $totalCount | Unique prototypes: $uniqueCount")

                    progressDialog.dismiss()

                    // An empty result still sets the cache to an empty list rather than null.
                    // Later Starts with this card therefore go straight to startLoadingItems and
                    // its own "No ... remotes found" toast without another read.
                    if (tempRemoteList!!.isEmpty()) {
                        Toast.makeText(requireContext(), "No unique remotes found for $action", Toast.LENGTH_SHORT).show()
                        binding.startStop.text = "Start"
                        return
                    }

                    // Start loading with the unique list
                    startLoadingItems(action, tempRemoteList!!)
                }

                // After a failed read the cache stays null, so the next Start tries the read
                // again.
                override fun onCancelled(error: DatabaseError) {
                    progressDialog.dismiss()
                    binding.startStop.text = "Start"
                    Toast.makeText(
                        requireContext(),
                        "Error: ${error.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
    }

    /**
     * Opens a save dialog for the tapped item. Yes stores a copy in Room under the chosen type, no
     * opens the remote for premium users or the paywall for others, and the TV and REC labels pick
     * the type.
     */
    override fun onRemoteItemClick(remoteItem: RemoteItem) {

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(LayoutIds.dialogue_name)
        // The dialog takes 90% of the screen width, e.g. 972 px on a 1080 px display, and its
        // height follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog.findViewById<ImageView>(IdRes.closeBtn).setOnClickListener {
            dialog.dismiss()

        }
        dialog.findViewById<TextView>(IdRes.yes).setOnClickListener {
            // Only a fully empty name is refused; a name made of spaces passes and is saved as
            // typed.
            if (dialog.findViewById<EditText>(IdRes.textView2).text.toString().isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    "Add Name of Your Remote",
                    Toast.LENGTH_SHORT
                ).show()

            } else {
                val name = dialog.findViewById<EditText>(IdRes.textView2).text.toString()
                val isFavorite = dialog.findViewById<Switch>(IdRes.favoriteSwitch).isChecked
                // The id is the current time in milliseconds as text. myType and remoteType both
                // take the type field, and image is stored in its string form.
                val newRemote = EntityRemotes(
                    id = System.currentTimeMillis().toString(),
                    remoteName = remoteItem.remoteName,
                    myRemoteName = name,
                    myType = type,
                    prototype = remoteItem.prototype,
                    image = remoteItem.image.toString(),
                    isFavorite = isFavorite,
                    remoteType = type
                )
                // The insert runs on the IO dispatcher and the toast back on Main; the dialog is
                // dismissed right away without waiting for the insert.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        daoRemotes.insertAll(listOf(newRemote))
                    }
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            requireContext(),
                            "Remote saved successfully!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                dialog.dismiss()
            }

        }
        dialog.findViewById<TextView>(IdRes.no).setOnClickListener {
            dialog.dismiss()
            // The dialog closes first. The premium answer may come later and off the main thread,
            // so each branch posts its work through runOnUiThread and is skipped if the fragment
            // has lost its activity.
            premiumManager.checkPremiumStatus { isPremium ->
                if (!isPremium) {
                    // Show paywall for non-premium users
                    activity?.runOnUiThread {
                        Toast.makeText(
                            requireContext(),
                            "Upgrade to Premium to open scanned remotes",
                            Toast.LENGTH_SHORT
                        ).show()
                        
                        // A successful purchase sends the same RemoteActivity intent as the
                        // premium branch, with the item's name and prototype as extras. A failure
                        // only shows its message, and a cancel does nothing.
                        premiumManager.showPaywall(
                            onPurchaseSuccess = {
                                Toast.makeText(
                                    requireContext(),
                                    "Welcome to Premium!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                
                                // Open remote after successful purchase
                                val intent = Intent(requireContext(), RemoteActivity::class.java)
                                intent.putExtra("name", remoteItem.remoteName)
                                intent.putExtra("prototype", remoteItem.prototype)
                                startActivity(intent)
                            },
                            onPurchaseFailed = { error ->
                                Toast.makeText(
                                    requireContext(),
                                    "Purchase failed: $error",
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            onUserCancelled = {
                                // Do nothing
                            }
                        )
                    }
                } else {
                    // Open remote for premium users
                    activity?.runOnUiThread {
                        val intent = Intent(requireContext(), RemoteActivity::class.java)
                        intent.putExtra("name", remoteItem.remoteName)
                        intent.putExtra("prototype", remoteItem.prototype)
                        startActivity(intent)
                    }
                }
            }

        }
        // The TV and REC labels recolour the two dialog cards so the chosen one takes appClr, and
        // they set the type that the yes button saves.
        dialog.findViewById<TextView>(IdRes.TV).setOnClickListener {
            Log.d("DeleteRemote", "TV Card Clicked")

            dialog.findViewById<CardView>(IdRes.cardTV)
                .setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.appClr))
            dialog.findViewById<CardView>(IdRes.cardRec)
                .setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.cardClr))

            type = "TV"
        }
        dialog.findViewById<TextView>(IdRes.REC).setOnClickListener {
            Log.d("DeleteRemote", "Receiver Card Clicked")

            dialog.findViewById<CardView>(IdRes.cardTV)
                .setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.cardClr))
            dialog.findViewById<CardView>(IdRes.cardRec)
                .setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.appClr))

            type = "Receiver"

        }

        // Any exception from show is printed and swallowed, and the dialog stays unshown.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Filters the list to this action, then drives a chain in which each step shows one item,
     * starts its transmission and posts the next step itemDelay ms later. Example: with three
     * items and 500 ms, they appear at 0, 500 and 1000 ms, and the step at 1500 ms finds
     * currentIndex 3 and shows the completion toast.
     */
    private fun startLoadingItems(action: String, remoteItems: List<RemoteItem>) {
        isLoading = true
        // A step that an earlier Start posted would otherwise run on beside this scan.
        handler.removeCallbacksAndMessages(null)

        // This match is exact, while the fetch compared ignoring case, so an item whose remoteFor
        // differs only in case is cached but not shown.
        val filteredList = remoteItems.filter { it.remoteFor == action }
        if (filteredList.isEmpty()) {
            Toast.makeText(requireContext(), "No $action remotes found", Toast.LENGTH_SHORT).show()
            isLoading = false
            binding.startStop.text = "Start"
            return
        }

        fun loadNextItem() {
            // Stop only clears isLoading. The already-posted callback then finds it false, and the
            // chain ends without posting again or showing the completion toast. A new Start drops
            // that callback first.
            if (currentIndex < filteredList.size && isLoading) {
                val nextItem = filteredList[currentIndex]

                // Items append to remoteList. A cached Start does not clear it, so they follow
                // whatever the previous run showed.
                remoteList.add(nextItem)

                // The adapter gets the whole list on each step and is then told only about the
                // last position.
                remoteAdapter.setItems(remoteList)
                remoteAdapter.notifyItemInserted(remoteList.size - 1)

                Log.d("ItemShow", "Item shown: ${nextItem.remoteName}")

                // Emit IR for this item
                transmitCode(nextItem)

                binding.recyclerView.scrollToPosition(remoteList.size - 1)
                currentIndex++

                handler.postDelayed({ loadNextItem() }, itemDelay)
            } else if (currentIndex >= filteredList.size) {
                // Only the end of the list leads here. It resets the button and reports the size
                // of the filtered list, not how many items this run showed.
                isLoading = false
                binding.startStop.text = "Start"
                Toast.makeText(
                    requireContext(),
                    "Scan completed! Found ${filteredList.size} $action remotes",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        loadNextItem()
    }



    /**
     * Reads the item's Prototype node once and dispatches on its type to the matching emitter. The
     * IR output happens when that read returns, so it can trail the item on screen and still goes
     * out if Stop was pressed in between. Without an emitter, each scan step shows the message
     * toast instead.
     */
    private fun transmitCode(remoteItem: RemoteItem) {
        if (irManager?.hasIrEmitter() == true) {
            // prototype is non-null for items from the fetch, which skipped missing or blank
            // prototypes, but this lookup uses the untrimmed value rather than the trimmed key
            // used to remove duplicates.
            val prototypeRef = FirebaseDatabase.getInstance().reference
                .child("Prototype")
                .child(remoteItem.prototype!!)

            prototypeRef.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val prototypeItem = snapshot.getValue(PrototypeItem::class.java)

                    if (prototypeItem != null) {
                        try {
                            // Only the lowercase names pronto, raw and rc5 are recognised; any
                            // other value, including a different case, is logged and skipped.
                            // Anything an emitter throws is logged by the catch below.
                            when (prototypeItem.type) {
                                "pronto" -> {
                                    val power = prototypeItem.power
                                    if (!power.isNullOrEmpty()) emitProntoOrMultiple(power) else Log.w("TransmitCode", "Empty power code for Pronto remote: ${remoteItem.remoteName}")
                                }
                                "raw" -> {
                                    val power = prototypeItem.power
                                    if (!power.isNullOrEmpty()) emitRaw(power) else Log.w("TransmitCode", "Empty power code for RAW remote: ${remoteItem.remoteName}")
                                }
                                "rc5" -> {
                                    val power = prototypeItem.power
                                    if (!power.isNullOrEmpty()) emitRc5(power) else Log.w("TransmitCode", "Empty power code for RC5 remote: ${remoteItem.remoteName}")
                                }
                                else -> {
                                    Log.d("TransmitCode", "Unsupported prototype type: ${prototypeItem.type} for remote: ${remoteItem.remoteName}")
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("TransmitCode", "Error transmitting code for remote: ${remoteItem.remoteName}", e)
                        }
                    } else {
                        Log.e("TransmitCode", "PrototypeItem is null for prototype: ${remoteItem.prototype}")
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    Log.e("TransmitCode", "Error fetching PrototypeItem for remote: ${remoteItem.remoteName}", error.toException())
                }
            })
        } else {
            Log.d("TransmitCode", "IR emitter not available on this device.")
            showMessage("IR emitter not available. Scan mode requires IR functionality.")
        }
    }
    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
    /**
     * Parses decimal numbers separated by single spaces into the pattern for
     * ConsumerIrManager.transmit, which alternates on and off durations in microseconds starting
     * with on, and sends it at 38000 Hz. Example: "9000 4500 560" becomes [9000, 4500, 560]. A
     * double space or a non-number makes toInt throw, which is logged, and nothing is sent.
     */
    private fun emitRaw(code: String) {
        if (irManager?.hasIrEmitter() != true) {
            Log.w("EmitRaw", "IR emitter not available")
            return
        }

        try {
            val timings = code
                .split(" ")
                .map { it.toInt() }
                .toIntArray()

            if (timings.isNotEmpty()) {
                // 38kHz carrier frequency
                irManager?.transmit(38000, timings)
                vibrateDevice()
                Log.d("EmitRaw", "Successfully transmitted RAW code")
            } else {
                Log.w("EmitRaw", "Empty pattern for RAW code: $code")
            }

        } catch (e: Exception) {
            Log.e("EmitRaw", "Error transmitting RAW code: $code", e)
        }
    }
    /**
     * Converts the hex RC5 code to a Pronto string and sends it through emitPronto; a code that is
     * not hex makes parseInt throw, which is logged here.
     */
    private fun emitRc5(code: String) {
        if (irManager?.hasIrEmitter() != true) {
            Log.w("EmitRC5", "IR emitter not available")
            return
        }

        try {
            if (code.isNotEmpty()) {
                val prontoCode = rc5ToPronto(code)
                emitPronto(prontoCode)
                Log.d("EmitRC5", "Successfully transmitted RC5 code")
            } else {
                Log.w("EmitRC5", "Empty RC5 code provided")
            }
        } catch (e: Exception) {
            Log.e("EmitRC5", "Failed to convert/transmit RC5 code: $code", e)
        }
    }

    /**
     * Builds a Pronto string from an RC5 value given in hex. The bits are laid out in frame order,
     * turned into mark and space durations, and written as four-digit hex words after a four-word
     * header.
     */
    private fun rc5ToPronto(rc5: String): String {
        val addressBits = IntArray(5)
        val commandBits = IntArray(6)

        // Example: "0150" is 336, so address = (336 shr 6) and 31 = 5 and command = 336 and 63 =
        // 16; bits above bit 10 are ignored.
        val code = Integer.parseInt(rc5, 16)
        // address is bits 6 to 10 of the code (five bits), and command is bits 0 to 5.
        val address = (code shr 6) and 31
        val command = code and 63
        val startBits = intArrayOf(1, 1)

        // Bits are stored most significant first, the order they are sent in; address 5 gives 0,
        // 0, 1, 0, 1.
        addressBits[0] = (address shr 4) and 1
        addressBits[1] = (address shr 3) and 1
        addressBits[2] = (address shr 2) and 1
        addressBits[3] = (address shr 1) and 1
        addressBits[4] = address and 1

        commandBits[0] = (command shr 5) and 1
        commandBits[1] = (command shr 4) and 1
        commandBits[2] = (command shr 3) and 1
        commandBits[3] = (command shr 2) and 1
        commandBits[4] = (command shr 1) and 1
        // code and 1 equals command and 1, since command keeps the low six bits of code.
        commandBits[5] = code and 1

        // Append the toggle bit, then addressBits and commandBits, to startBits. The code holds no
        // toggle bit, and each scanned code goes out once, so it is sent as a first press: 0.
        val bits = startBits + 0 + addressBits + commandBits
        // The frame has 14 bits: two start bits, the toggle bit, five address bits and six command
        // bits, which makes 28 halves before merging.
        val rawPulses = mutableListOf<Int>()

        // Each bit is two 889 µs halves by its value: a one is space then mark, a zero mark then
        // space. Equal neighbouring halves merge into 1778 µs, the leading space is dropped, and a
        // code that ends on a mark gets a closing space, so the samples are whole mark/space pairs.
        var mark = false
        // Example: start bits 1, 1 and toggle 0 give the halves space (dropped), mark, space,
        // mark, mark (merged) and space, so rawPulses begins 889, 889, 1778, 889.
        for (bit in bits) {
            for (half in if (bit == 1) listOf(false, true) else listOf(true, false)) {
                if (half == mark && rawPulses.isNotEmpty()) rawPulses[rawPulses.size - 1] += 889
                else if (half || rawPulses.isNotEmpty()) rawPulses.add(889)
                mark = half
            }
        }
        if (rawPulses.size % 2 == 1) rawPulses.add(889)

        // Header words are 0, 109 (0x006d, the divisor prontoToTimings reads back as a 26 µs
        // carrier period), the pair count, and 0.
        val preamble = listOf(0, 109, rawPulses.size / 2, 0)
        // Lengths are written in those carrier periods: 889 µs is 34 (0022), 1778 µs is 68 (0044).
        val carrierPeriod = (109 * 0.241246).toInt()
        val prontoPulses = rawPulses.map { (it.toDouble() / carrierPeriod).roundToInt() }

        // Every word is written as lowercase hex padded to four digits and joined with single
        // spaces, the form that prontoToTimings splits and parses.
        return preamble.joinToString(" ") { it.toString(16).padStart(4, '0') } + " " +
                prontoPulses.joinToString(" ") { it.toString(16).padStart(4, '0') }
    }

    /**
     * A "|" anywhere marks a two-part code, which emitTogglePronto sends one part at a time;
     * anything else is treated as a single Pronto code.
     */
    private fun emitProntoOrMultiple(code: String) {
        if (code.contains("|")) {
            emitTogglePronto(code)
            Log.d("TAG", "emitProntoOrMultiple: | sign pronto")
        } else {
            emitPronto(code)
            Log.d("TAG", "emitProntoOrMultiple: | simple pronto")
        }
    }

    /**
     * Converts the Pronto string to microsecond timings and sends them at a fixed 38000 Hz; the
     * Pronto divisor only scales the durations. Parse errors, too few words and non-positive
     * timings all throw in prontoToTimings, so they end in the catch with a toast.
     */
    private fun emitPronto(code: String) {
        if (irManager?.hasIrEmitter() == true) {
            try {
                val timings = prontoToTimings(code)
                if (timings.all { it > 0 }) {
                    irManager?.transmit(38000, timings)
                    vibrateDevice()
                } else {
                    showMessage("Invalid Pronto code values.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showMessage("Failed to transmit Pronto code.")
            }
        } else {
            showMessage("IR emitter not available on this device.")
        }
    }

    /**
     * Splits on "|" and needs exactly two parts, so "A|B|C" gives three and is refused.
     * toggleState picks the part and flips before sending, so a failed send still moves to the
     * other part next time. Each part is trimmed before parsing.
     */
    private fun emitTogglePronto(code: String) {
        if (irManager?.hasIrEmitter() == true) {
            val codes = code.split("|")
            if (codes.size == 2) {
                val currentCode = if (toggleState) codes[0] else codes[1]
                toggleState = !toggleState

                try {
                    val timings = prontoToTimings(currentCode.trim())
                    Log.d("IRTransmitter", "Timings: ${timings.joinToString(", ")}")
                    if (timings.all { it > 0 }) {
                        irManager?.transmit(38000, timings)
                        Log.d("IRTransmitter", "Successfully transmitted part: $currentCode")
                        vibrateDevice()
                    } else {
                        val errorMsg = "Invalid Pronto code values in part: $currentCode"
                        Log.e("IRTransmitter", errorMsg)
                        showMessage(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorMsg = "Failed to transmit Pronto code part: $currentCode"
                    Log.e("IRTransmitter", errorMsg, e)
                    showMessage(errorMsg)
                }
            } else {
                val errorMsg = "Pronto code does not contain two parts separated by '|'."
                Log.e("IRTransmitter", errorMsg)
                showMessage(errorMsg)
            }
        } else {
            val errorMsg = "IR emitter not available on this device."
            Log.e("IRTransmitter", errorMsg)
            showMessage(errorMsg)
        }
    }

    /**
     * Reads the words as hex and takes word 2 as the number of mark/space pairs in the first
     * sequence. It reads that many pairs from word 4 on, each multiplied by the carrier period in
     * microseconds; word 3 and any words after those pairs are not read. Example: "0000 006d 0002
     * 0000 0022 0022 0044 0022" gives 26 µs and [884, 884, 1768, 884].
     */
    private fun prontoToTimings(prontoCode: String): IntArray {
        val codeValues = prontoCode.split(" ").map { it.toInt(16) }
        // Pronto word 1 is the carrier divisor. With 0x006D = 109: 109 * 0.241246 = 26.29,
        // truncated to 26, so frequency = 1000000 / 26 = 38461 Hz and carrierPeriod =
        // 1000000 / 38461 = 26 µs. A divisor below 5 truncates to 0 and throws ArithmeticException.
        val frequency = 1000000 / ((codeValues[1] * 0.241246).toInt())
        val carrierPeriod = 1000000 / frequency

        // A count larger than the words supplied makes the initialiser index past the end and
        // throw; a count of 0 gives an empty array.
        val dataLength = codeValues[2] * 2
        val timingArray = IntArray(dataLength) {
            codeValues[it + 4] * carrierPeriod
        }

        // println writes to standard output, which Android sends to the log.
        println("Pronto Code: $prontoCode")
        println("Timings: ${timingArray.joinToString(", ")}")

        // Any zero word, such as a 0000 duration, gives a 0 timing and throws here.
        for (i in timingArray.indices) {
            if (timingArray[i] <= 0) {
                throw IllegalArgumentException("Invalid timing value found in Pronto code.")
            }
        }

        return timingArray
    }
    /**
     * The two cards mirror each other. Each highlights itself, shows its indicator, sets action
     * and resets the scan state, so the next Start fetches that category from the first item.
     * Clearing isLoading ends a running chain at its next step, and Start removes that pending
     * step when it runs again.
     */
    private fun setupCardClickListeners() {
        binding.cardTV.setOnClickListener {
            disableMultipleClicking(it)
            lifecycleScope.launch {
                binding.cardTV.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.appClr
                    )
                )
                binding.cardRec.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.cardClr
                    )
                )
                action = "TV"
                binding.indicatorTv.visibility = View.VISIBLE
                binding.indicatorRec.visibility = View.GONE
                remoteList.clear()
                remoteAdapter.setItems(remoteList)
                currentIndex = 0
                binding.startStop.text = "Start"
                isLoading = false
                tempRemoteList = null
            }
        }
        binding.cardRec.setOnClickListener {
            disableMultipleClicking(it)
            lifecycleScope.launch {
                binding.cardTV.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.cardClr
                    )
                )
                binding.cardRec.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.appClr
                    )
                )
                action = "Receiver"
                binding.indicatorTv.visibility = View.GONE
                binding.indicatorRec.visibility = View.VISIBLE
                remoteList.clear()
                remoteAdapter.setItems(remoteList)
                currentIndex = 0
                binding.startStop.text = "Start"
                isLoading = false
                tempRemoteList = null
            }
        }
    }
    /**
     * Pulses for 100 ms after each successful send; API 26 and up use VibrationEffect, older
     * versions the deprecated call that takes a duration.
     */
    private fun vibrateDevice() {
        vibe?.let {
            if (it.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    it.vibrate(100)
                }
            }
        }
    }
    /**
     * Disables the view for delay ms (750 by default) to absorb repeated taps. The re-enable runs
     * in the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed first.
     */
    fun disableMultipleClicking(view: View, delay: Long = 750) {
        view.isEnabled = false
        lifecycleScope.launch {
            delay(delay)
            view.isEnabled = true
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The pending step would touch this view; the next Start begins a new chain.
        isLoading = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Premium status is fetched again on every resume, so a purchase made elsewhere reaches the
     * adapter.
     */
    override fun onResume() {
        super.onResume()
        
        // Refresh premium status when returning to this fragment
        premiumManager.checkPremiumStatus { isPremium ->
            activity?.runOnUiThread {
                remoteAdapter.updatePremiumStatus(isPremium)
            }
        }
    }
}
