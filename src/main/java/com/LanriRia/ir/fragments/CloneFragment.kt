/*
 * Fills a list from the "Prototype" database node and narrows it by the search box. Two events
 * call filterItems: each database snapshot and each text change. filterItems always filters the
 * latest full list with the current query. A tap sets the shared prototype flag and opens
 * RemoteListActivity for that item.
 */
package com.LanriRia.ir.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.LanriRia.ir.adapters.PrototypeAdapter
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.data.PrototypeItem
import com.LanriRia.ir.databinding.FragmentCloneBinding
import com.LanriRia.ir.listeners.PrototypeClickListener
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.ui.RemoteListActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lists the prototypes under "Prototype"; a tap opens the remote list of that prototype.
 */
@AndroidEntryPoint
class CloneFragment : Hilt_CloneFragment(), PrototypeClickListener {
    private lateinit var binding: FragmentCloneBinding
    private lateinit var adapter: PrototypeAdapter
    /**
     * This is the full list from the latest snapshot; the adapter receives only the filtered
     * subset.
     */
    private var prototypeList: List<PrototypeItem> = emptyList()

    @Inject
    lateinit var premiumManager: PremiumManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCloneBinding.inflate(inflater, container, false)
        adapter = PrototypeAdapter(emptyList(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // The listener fires on every change under the node, not just once. Each change rebuilds
        // the list and re-applies whatever is in the search box.
        FirebaseDatabase.getInstance().getReference("Prototype").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A child whose getValue returns null is dropped by mapNotNull.
                prototypeList = snapshot.children.mapNotNull { it.getValue(PrototypeItem::class.java) }
                filterItems(binding.searchEditText.text.toString())
            }

            override fun onCancelled(error: DatabaseError) {}
        })

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = filterItems(s.toString())
            override fun afterTextChanged(s: Editable?) {}
        })
        return binding.root
    }

    private fun filterItems(query: String) {
        // For example, the query " Tv " becomes "tv" and matches "LG TV", which lowercases to "lg
        // tv". An empty query matches every item.
        val text = query.trim().lowercase()
        adapter.setItems(prototypeList.filter { it.remoteName.lowercase().contains(text) })
    }

    override fun onPrototypeItemClick(item: PrototypeItem) {
        // The flag is set before the activity starts, so it is already in place when
        // RemoteListActivity opens.
        MyApplication.isFromPrototype = true
        // Both extras carry the same remoteName.
        startActivity(
            Intent(requireContext(), RemoteListActivity::class.java)
                .putExtra("name", item.remoteName)
                .putExtra("prototype", item.remoteName)
        )
    }
}
