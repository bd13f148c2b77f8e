package com.LanriRia.ir.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.LanriRia.ir.databinding.FragmentShareBinding

/**
 * The "More" page: share the app's store link, or open the website.
 */
class ShareFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentShareBinding.inflate(inflater, container, false)
        binding.shareAppCard.setOnClickListener {
            val link = "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            startActivity(Intent.createChooser(send, "Share app"))
        }
        binding.officialWebsiteCard.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE_URL)))
        }
        return binding.root
    }

    companion object {
        // Placeholder, like the other keys of this project: the site's address goes here.
        private const val WEBSITE_URL = "https://example.com"
    }
}
