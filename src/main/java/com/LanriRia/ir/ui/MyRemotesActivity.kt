/*
 * Shows the user's saved remotes from a Room DAO, narrowed first by a category card and then by a
 * name search. State is kept in layers: remoteList holds everything loaded, filteredList holds the
 * chosen category's subset, and the adapter gets the search-matched part of filteredList. Deleting
 * a remote, toggling a favorite and each onResume all reload through fetchRemotes, which reapplies
 * both filters. Tapping an item opens RemoteActivity with that remote's name and prototype.
 */
package com.LanriRia.ir.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ColorRes
import com.LanriRia.ir.listeners.MyRemoteListener
import com.LanriRia.ir.adapters.MyRemotesAdapter
import com.LanriRia.ir.databinding.ActivityMyRemotesBinding
import com.LanriRia.ir.databinding.DialogueNameBinding
import com.LanriRia.ir.room.remotes.DaoRemotes
import com.LanriRia.ir.room.remotes.EntityRemotes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyRemotesActivity : Hilt_MyRemotesActivity(), MyRemoteListener {

    /**
     * Inflated on first access; setContentView in onCreate triggers it, so every later access
     * reuses the same views.
     */
    private val binding by lazy { ActivityMyRemotesBinding.inflate(layoutInflater) }
    private lateinit var adapter: MyRemotesAdapter
    private lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var daoRemotes: DaoRemotes

    /**
     * The full result of the last load; filteredList is derived from it, and the search-matched
     * list is never stored but recomputed on each keystroke.
     */
    private var remoteList: List<EntityRemotes> = emptyList()
    private var filteredList: List<EntityRemotes> = emptyList()
    // The remoteType of the card chosen last; null for All.
    private var selectedType: String? = null

    @SuppressLint("SetTextI18n")
    private fun deleteRemote(remote: EntityRemotes) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val dialogBinding = DialogueNameBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val sWidth = resources.displayMetrics.widthPixels
        // For example, a 1080 px wide screen gives a 972 px dialog.
        val dWidth = (sWidth * 0.90).toInt()
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(dWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialogBinding.textView.text = "Are you sure you want to delete this Remote?"
        dialogBinding.textView2.visibility = View.GONE
        dialogBinding.closeBtn.setOnClickListener { dialog.dismiss() }
        dialogBinding.yes.text = "Delete"
        dialogBinding.yes.setOnClickListener {
            // dismiss runs once delete returns, but fetchRemotes starts its own coroutine, so the
            // dialog closes without waiting for the reload.
            lifecycleScope.launch {
                daoRemotes.delete(remote)
                fetchRemotes()
                dialog.dismiss()
            }
        }
        dialogBinding.no.visibility = View.GONE
        dialogBinding.no.setOnClickListener { dialog.dismiss() }
        dialogBinding.TV.visibility = View.GONE
        dialogBinding.REC.visibility = View.GONE

        // An exception from show is printed, and the dialog is simply not shown.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads every remote and shows those of the chosen card that match the search text.
     */
    internal fun fetchRemotes() {
        lifecycleScope.launch {
            remoteList = daoRemotes.getAllRemotes()
            // Reapplying selectedType keeps the card choice across reloads; with "TV" chosen, a
            // reload after a delete still lists only TV remotes.
            filteredList = remoteList.filter { selectedType == null || it.remoteType == selectedType }
            // Both sides are lowercased with the default locale, so matching ignores case; an
            // empty query matches every name, since contains("") is true.
            val query = binding.searchEditText.text.toString().trim().lowercase(Locale.getDefault())
            adapter.setItems(filteredList.filter {
                it.myRemoteName.lowercase(Locale.getDefault()).contains(query)
            })

            // The empty state depends on remoteList, so an empty category or a search with no
            // match still shows the search box over an empty list.
            if (remoteList.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.searchEditText.visibility = View.GONE
                binding.noRemote.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.searchEditText.visibility = View.VISIBLE
                binding.noRemote.visibility = View.GONE
            }
        }
    }

    private fun initViews() {
        // The adapter must be assigned here before fetchRemotes or onResume touch the lateinit
        // field.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = MyRemotesAdapter(
            emptyList(),
            this@MyRemotesActivity,
            { remote -> deleteRemote(remote) },
            { remote -> toggleFavorite(remote) })

        binding.recyclerView.adapter = adapter
        // On first start this load and the one in onResume both run.
        fetchRemotes()

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            @SuppressLint("DefaultLocale")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString().trim().lowercase(Locale.getDefault())
                // Filters filteredList rather than remoteList, so the search stays within the
                // chosen card.
                val list = filteredList.filter {
                    it.myRemoteName.lowercase(Locale.getDefault()).contains(query)
                }
                adapter.setItems(list)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupCardClickListeners() {
        binding.cardAll.setOnClickListener {
            // The chosen card gets appClr and the other two get cardClr; each handler repeats this
            // pattern.
            binding.cardAll.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.appClr))
            binding.cardTV.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.cardClr))
            binding.cardRec.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.cardClr))
            selectedType = null
            filteredList = remoteList
            // The adapter gets the whole category subset here; the typed search text is applied
            // again only on the next text change or reload.
            adapter.setItems(filteredList)
        }

        binding.cardTV.setOnClickListener {
            binding.cardAll.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.cardClr))
            binding.cardTV.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.appClr))
            binding.cardRec.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.cardClr))
            selectedType = "TV"
            // The match is exact and case-sensitive, so stored remoteType values must be exactly
            // "TV" or "Receiver" to appear under these cards.
            filteredList = remoteList.filter { it.remoteType == "TV" }
            adapter.setItems(filteredList)
        }

        binding.cardRec.setOnClickListener {
            binding.cardAll.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.cardClr))
            binding.cardTV.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.cardClr))
            binding.cardRec.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.appClr))
            selectedType = "Receiver"
            filteredList = remoteList.filter { it.remoteType == "Receiver" }
            adapter.setItems(filteredList)
        }
    }

    private fun toggleFavorite(remote: EntityRemotes) {
        lifecycleScope.launch {
            // The new value comes from the entity the adapter passed in; the reload hands the
            // adapter fresh entities, so the next toggle reads the updated flag.
            daoRemotes.updateFavorite(remote.id, !remote.isFavorite)
            fetchRemotes()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        progressDialog = ProgressDialog(this).apply {
            setTitle("Loading...")
            setMessage("Fetching Remotes...")
            setCancelable(false)
        }

        // noRemote is visible only when nothing is saved.
        binding.noRemote.setOnClickListener { startActivity(Intent(this, ScanRemoteActivity::class.java)) }
        // The card handlers use adapter only when clicked, so setting them up before initViews
        // assigns it is fine.
        setupCardClickListeners()
        initViews()
    }

    override fun onRemoteItemClick(remoteItem: EntityRemotes) {
        val intent = Intent(this, RemoteActivity::class.java)
        // Passes remoteName, while the list displays and searches by myRemoteName.
        intent.putExtra("name", remoteItem.remoteName)
        intent.putExtra("prototype", remoteItem.prototype)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return, so remotes added in another activity appear here.
        fetchRemotes()
    }
}
