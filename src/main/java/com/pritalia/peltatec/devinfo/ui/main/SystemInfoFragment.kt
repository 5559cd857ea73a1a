/*
 * Shows a read-only page whose title and body come from the fragment's arguments; when an argument
 * is missing, that view's text is set to null.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentViewInfoBinding

/**
 * Full-screen text page: shows the "title" and "content" arguments; the back icon closes it.
 */
class SystemInfoFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and cleared there so that the fragment
     * doesn't hold the old view tree.
     */
    private var binding: FragmentViewInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentViewInfoBinding.inflate(inflater, container, false)
        binding!!.title.text = arguments?.getString("title")
        binding!!.content.text = arguments?.getString("content")
        binding!!.back.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
