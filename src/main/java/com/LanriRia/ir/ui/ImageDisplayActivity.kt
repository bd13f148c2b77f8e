/*
 * Shows remote images full screen from intent extras. A non-empty "IMAGE_LIST" wins: its URLs are
 * paged horizontally in ViewPager2, with a "current/total" counter, dots and left/right arrows
 * kept in step on every page change. Otherwise "IMAGE_URL" is loaded into a single zoomable view.
 * With neither extra, every image view stays as the layout defines it and only the back button is
 * wired. ImageSliderAdapter supplies one page per URL, and each page is loaded through Glide.
 */
package com.LanriRia.ir.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.IdRes
import app.res.LayoutIds
import com.LanriRia.ir.databinding.ActivityImageDisplayBinding
import com.bumptech.glide.Glide

class ImageDisplayActivity : BaseActivity() {
    private val binding by lazy { ActivityImageDisplayBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Get image URLs from intent
        val imageUrls = intent.getStringArrayListExtra("IMAGE_LIST")
        // Both extras are read; the single URL is used only when the list is null or empty.
        val singleImageUrl = intent.getStringExtra("IMAGE_URL")

        // Determine if we have multiple images or just one
        if (imageUrls != null && imageUrls.isNotEmpty()) {
            // Setup ViewPager2 for images array
            binding.viewPager.visibility = View.VISIBLE
            binding.remoteImage.visibility = View.GONE
            binding.imageCounter.visibility = View.VISIBLE
            binding.dotsIndicator.visibility = View.VISIBLE
            // Initialize arrows
            binding.arrowLeft.visibility = View.GONE
            binding.arrowRight.visibility = View.GONE

            val adapter = ImageSliderAdapter(imageUrls) // Pass in URLs
            binding.viewPager.adapter = adapter
            binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // Set up the image counter
            binding.imageCounter.text = "1/${imageUrls.size}"

            // Listen for page changes to update the counter
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Positions are zero-based. With 5 images, position 2 shows "3/5" with both
                    // arrows visible, and position 4 shows "5/5" with the right arrow hidden.
                    binding.imageCounter.text = "${position + 1}/${imageUrls.size}"
                    
                    // Show/hide arrows based on position
                    binding.arrowLeft.visibility = if (position > 0) View.VISIBLE else View.GONE
                    binding.arrowRight.visibility = if (position < imageUrls.size - 1) View.VISIBLE else View.GONE
                }
            })
            // Attached after the adapter is set so the dot count matches the number of pages.
            binding.dotsIndicator.setViewPager2(binding.viewPager) // Attach dots to viewPager

            // Set up arrow click listeners
            binding.arrowLeft.setOnClickListener {
                val currentPosition = binding.viewPager.currentItem
                // The bounds checks keep currentItem within 0 until size - 1 even if an arrow is
                // tapped while at an edge.
                if (currentPosition > 0) {
                    binding.viewPager.currentItem = currentPosition - 1
                }
            }
            
            binding.arrowRight.setOnClickListener {
                val currentPosition = binding.viewPager.currentItem
                if (currentPosition < imageUrls.size - 1) {
                    binding.viewPager.currentItem = currentPosition + 1
                }
            }
            
            // Show the right arrow when there is more than one image
            if (imageUrls.size > 1) {
                // A single-image list keeps both arrows hidden, since there is nowhere to move.
                binding.arrowRight.visibility = View.VISIBLE
            }
        } else if (singleImageUrl != null) {
            // Show single image with PhotoView
            binding.viewPager.visibility = View.GONE
            binding.remoteImage.visibility = View.VISIBLE
            binding.imageCounter.visibility = View.GONE
            binding.dotsIndicator.visibility = View.GONE
            binding.arrowLeft.visibility = View.GONE
            binding.arrowRight.visibility = View.GONE

            binding.remoteImage.apply {
                // Zoom levels are ordered as minimum 1, medium 2.5 and maximum 5, so the image
                // opens unzoomed and fitted.
                minimumScale = 1.0f
                maximumScale = 5.0f
                mediumScale = 2.5f
                setZoomable(true)
                scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
            }

            // Glide.with on the activity ties the load to this activity's lifecycle.
            Glide.with(this@ImageDisplayActivity)
                .load(singleImageUrl)
                .into(binding.remoteImage)
        }

        // Closing just finishes the activity; no result is returned.
        binding.backIcon.setOnClickListener {
            finish()
        }
    }

    /**
     * Holds the URLs in order; the page count equals the list size, and there is a single view
     * type.
     */
    class ImageSliderAdapter(private val imageList: List<String>) : RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_image_slider, parent, false)
            return ImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val imageUrl = imageList[position]
            // Reused holders start a new Glide load into the same ImageView, which replaces the
            // request for the previous page.
            Glide.with(holder.itemView.context).load(imageUrl).into(holder.imageView)
        }

        override fun getItemCount(): Int = imageList.size

        /**
         * Looks up sliderImage once per holder so binding does not search the view tree again.
         */
        inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: ImageView = view.findViewById(IdRes.sliderImage)
        }
    }
}
