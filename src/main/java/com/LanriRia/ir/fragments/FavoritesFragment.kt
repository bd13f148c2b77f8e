/*
 * Lists saved remotes from the Room DAO, narrowed by a type card (All, TV, Receiver) and by name
 * search, and lets the user open, delete or favorite one. Data flows from daoRemotes.getAll into
 * remoteList, through the type filter into filteredList, then through the search text into the
 * adapter. Card clicks and the search watcher work on the cached lists without reading the
 * database. Delete and favorite write through the DAO and then call fetchRemotes so the cached
 * lists follow. onCreateView must inflate binding before setupCardClickListeners and initViews,
 * and initViews must create adapter before its fetchRemotes call reads it.
 */
package com.LanriRia.ir.fragments

import com.LanriRia.ir.listeners.MyRemoteListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.LanriRia.ir.R
import com.LanriRia.ir.adapters.MyRemotesAdapter
import com.LanriRia.ir.databinding.DialogueNameBinding
import com.LanriRia.ir.databinding.FragmentFavoritesBinding
import com.LanriRia.ir.room.remotes.DaoRemotes
import com.LanriRia.ir.room.remotes.EntityRemotes
import com.LanriRia.ir.ui.RemoteActivity
import com.LanriRia.ir.ui.ScanRemoteActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment(), MyRemoteListener {
    private lateinit var binding: FragmentFavoritesBinding
    private lateinit var progressDialog: ProgressDialog
    /**
     * Built in initViews; fetchRemotes and the listeners use it, so none of them may run earlier.
     */
    private lateinit var adapter: MyRemotesAdapter

    @Inject
    lateinit var daoRemotes: DaoRemotes

    /**
     * Full result of the last fetch; it stays empty until the first coroutine finishes, so earlier
     * filters yield nothing.
     */
    private var remoteList: List<EntityRemotes> = emptyList()
    /**
     * remoteList narrowed by selectedType only; the search text is applied on top whenever items
     * go to the adapter.
     */
    private var filteredList: List<EntityRemotes> = emptyList()
    // The myType of the card chosen last; null for All.
    private var selectedType: String? = null

    @SuppressLint("SetTextI18n")
    private fun deleteRemote(remote: EntityRemotes) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val dialogBinding: DialogueNameBinding = DialogueNameBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // Dialog width is 90% of the screen, e.g. 1080 px wide gives 972 px.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.setCancelable(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialogBinding.apply {
            textView.text = "Are you sure you want to delete this Remote?"
            textView2.visibility = View.GONE
            closeBtn.setOnClickListener { dialog.dismiss() }
            yes.text = "Delete"
            yes.setOnClickListener {
                // Delete, refetch and dismiss run in order in one coroutine, so the reload starts
                // only after the delete call returns.
                lifecycleScope.launch {
                    daoRemotes.delete(remote)
                    fetchRemotes()
                    dialog.dismiss()
                }
            }
            no.visibility = View.GONE
            no.setOnClickListener { dialog.dismiss() }
            TV.visibility = View.GONE
            REC.visibility = View.GONE
        }

        // A failing show is printed rather than crashing the fragment.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchRemotes() {
        lifecycleScope.launch {
            remoteList = daoRemotes.getAll()
            // Every fetch keeps the card chosen (All, TV or Receiver) and the search text.
            filteredList = remoteList.filter { selectedType == null || it.myType == selectedType }
            // An empty or blank search gives an empty pattern, and contains("") is true, so every
            // name passes.
            val filterPattern = binding.searchEditText.text.toString().trim().lowercase()
            adapter.setItems(filteredList.filter { it.myRemoteName.lowercase().contains(filterPattern) })

            // Visibility depends on the full remoteList, so a filter with no matches shows an
            // empty list, not the noRemote view.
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
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The fragment itself serves as MyRemoteListener for item taps; the two lambdas handle
        // delete and favorite.
        adapter = MyRemotesAdapter(
            emptyList(), this,
            { remote -> deleteRemote(remote) },
            { remote -> toggleFavorite(remote) }
        )
        binding.recyclerView.adapter = adapter

        // First load here; onResume also fetches, so the first display loads twice.
        fetchRemotes()

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            @SuppressLint("DefaultLocale")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Searches within filteredList, so the chosen card still applies; e.g. with TV
                // chosen and text "liv", only TV remotes whose name contains "liv" remain.
                val filterPattern = s.toString().trim().lowercase()
                val filtered = filteredList.filter {
                    it.myRemoteName.lowercase().contains(filterPattern)
                }

                adapter.setItems(filtered)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupCardClickListeners() {
        // Each card paints itself appClr and the other two cardClr, so just one card looks
        // selected.
        binding.cardAll.setOnClickListener {
            binding.cardAll.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.appClr
                )
            )
            binding.cardTV.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.cardClr
                )
            )
            binding.cardRec.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.cardClr
                )
            )

            // Card clicks refilter the cached remoteList and set items without applying the
            // current search text.
            selectedType = null
            filteredList = remoteList
            adapter.setItems(filteredList)
        }

        binding.cardTV.setOnClickListener {
            binding.cardAll.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.cardClr
                )
            )
            binding.cardTV.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.appClr
                )
            )
            binding.cardRec.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.cardClr
                )
            )

            selectedType = "TV"
            // Matching is exact and case-sensitive, so myType must be stored as "TV" or "Receiver"
            // to appear under these cards.
            filteredList = remoteList.filter { it.myType == "TV" }
            adapter.setItems(filteredList)
        }

        binding.cardRec.setOnClickListener {
            binding.cardAll.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.cardClr
                )
            )
            binding.cardTV.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.cardClr
                )
            )
            binding.cardRec.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.appClr
                )
            )

            selectedType = "Receiver"
            filteredList = remoteList.filter { it.myType == "Receiver" }
            adapter.setItems(filteredList)
        }
    }

    private fun toggleFavorite(remote: EntityRemotes) {
        lifecycleScope.launch {
            // Writes the negation of the isFavorite held by the entity from the last fetch, i.e.
            // the opposite of what the list showed.
            daoRemotes.updateFavorite(remote.id, !remote.isFavorite)
            fetchRemotes()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        progressDialog = ProgressDialog(requireContext())
        progressDialog.setTitle("Loading...")
        progressDialog.setMessage("Fetching Remotes...")
        progressDialog.setCancelable(false)

        // With no remotes saved, tapping the empty-state view opens ScanRemoteActivity.
        binding.noRemote.setOnClickListener {
            startActivity(Intent(requireContext(), ScanRemoteActivity::class.java))
        }

        setupCardClickListeners()
        initViews()
        return binding.root
    }

    override fun onRemoteItemClick(remoteItem: EntityRemotes) {
        // Sends remoteName and prototype as the "name" and "prototype" extras, while search
        // matches on myRemoteName.
        val intent = Intent(requireContext(), RemoteActivity::class.java)
        intent.putExtra("name", remoteItem.remoteName)
        intent.putExtra("prototype", remoteItem.prototype)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the fragment, keeping the chosen card and search text through
        // fetchRemotes.
        fetchRemotes()
    }
}
