/*
 * Single-button fragment backed by view binding, creating the binding in onCreateView and dropping
 * it in onDestroyView so no view references outlive the fragment's view.
 */
package com.elririo.srclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elririo.srclass.databinding.FragmentSecondBinding

/**
 * A simple [Fragment] subclass.
 */
class SecondFragment : Fragment() {

    /**
     * Holds a value only from onCreateView until onDestroyView; the !! in binding throws outside
     * that window.
     */
    private var _binding: FragmentSecondBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSecondBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonSecond.setOnClickListener {
            parentFragmentManager.beginTransaction().replace(R.id.nav_host_fragment2, FirstFragment()).commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here lets the destroyed view hierarchy be garbage-collected while the fragment
        // itself stays alive, for example on the back stack.
        _binding = null
    }
}
