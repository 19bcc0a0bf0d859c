/*
 * Backs a ViewPager with the tutorial list: each page is inflated on demand from the item at its
 * position and added to the pager. Its root view is also the key the pager hands back, and a
 * destroyed page is simply detached.
 */
package com.quarobex.fp3.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.quarobex.fp3.databinding.ViewBluetoothConnTurotialBinding
import com.quarobex.fp3.model.data.BluetoothConnTutorial

/**
 * One page per tutorial item: its image, title and description.
 */
class BluetoothConnTutorialPagerAdapter(private val list: MutableList<BluetoothConnTutorial>) : PagerAdapter() {

    override fun getCount(): Int = list.size

    /**
     * instantiateItem returns the page view itself as its key, so comparing identity is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ViewBluetoothConnTurotialBinding.inflate(LayoutInflater.from(container.context), container, false)
        with(list[position]) {
            binding.ivImage.setImageDrawable(image)
            binding.tvTitle.text = title
            binding.tvDescr.text = descr
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
