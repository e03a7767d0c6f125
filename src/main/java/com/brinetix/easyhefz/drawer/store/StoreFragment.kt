/*
 * Shows a two-tab pager when the device reports a usable network, and a fallback layout when it
 * does not. onViewCreated wires three triggers: back navigation to home, a retry button, and a
 * ConnectivityManager callback. The retry button, the callback and an initial call all run
 * updateConnectivityUi, which re-checks connectivity and swaps the two layouts. The pager adapter
 * and tab mediator are attached at most once per view, guarded by tabsAttached. onDestroyView
 * resets that flag, unregisters the callback and drops the binding.
 */
package com.brinetix.easyhefz.drawer.store

import app.store.StorePagerAdapter
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.brinetix.easyhefz.R
import app.ui.AnimationHost

class StoreFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws from the !! in the getter.
     */
    private var _binding: AnimationHost? = null
    private val binding get() = _binding!!

    private lateinit var connectivityManager: ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Stops each connectivity change from building a new adapter and mediator; cleared in
     * onDestroyView so a recreated view attaches its own.
     */
    private var tabsAttached = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AnimationHost.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before the updateConnectivityUi call below, since the property is lateinit.
        connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Bound to viewLifecycleOwner so it is removed with the view; back always takes the
        // navigation action to home instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_nav_store_to_nav_home)
            }
        })

        binding.button.setOnClickListener { updateConnectivityUi() }

        updateConnectivityUi()

        // Network callbacks do not arrive on the main thread, so each one posts the UI update
        // through runOnUiThread.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                requireActivity().runOnUiThread { updateConnectivityUi() }
            }

            override fun onLost(network: Network) {
                requireActivity().runOnUiThread { updateConnectivityUi() }
            }
        }
        // Each arrival or loss of an internet-capable network triggers a full re-check of the
        // active network rather than trusting the one passed in. For example, losing Wi-Fi while
        // cellular stays up still yields hasInternet true.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback!!
        )
    }

    fun updateConnectivityUi() {
        // On API 23+, connectivity means the active network has Wi-Fi, cellular or Ethernet
        // transport. Older versions fall back to NetworkInfo.isConnected.
        val hasInternet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val actNw = connectivityManager.getNetworkCapabilities(network)
                actNw != null && (
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
            } else {
                false
            }
        } else {
            val nwInfo = connectivityManager.activeNetworkInfo
            nwInfo != null && nwInfo.isConnected
        }

        if (hasInternet) {
            binding.layout.visibility = View.VISIBLE
            binding.layout1.visibility = View.GONE
            if (!tabsAttached) {
                val adapter = StorePagerAdapter(this)
                binding.pager.adapter = adapter
                // Position 0 gets the first label and every other position gets the second.
                TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                    tab.text = if (position == 0) "فروشگاه" else "ویترین"
                }.attach()
                tabsAttached = true
            }
        } else {
            binding.layout.visibility = View.GONE
            binding.layout1.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated so the callback stops touching this view
        // after it is gone.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        _binding = null
        tabsAttached = false
    }
}
