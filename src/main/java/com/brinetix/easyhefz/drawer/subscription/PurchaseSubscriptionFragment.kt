/*
 * Shows the subscription plan screen, or a no-connection layout when offline. onCreateView builds
 * a PaymentViewModel through ViewModelFactory2, handing it an AlarmHelper made from the database's
 * profileDao and the API service. It also starts a collector that fills the plan card from
 * viewModel.planChosen while the view is started. onViewCreated adds back navigation home, a retry
 * button, a FragmentStateCollector coroutine and a network callback, and each connectivity check
 * that finds a network calls viewModel.checkConnectionAndLoad. updateState passes one
 * SubscriptionUiState to SubscriptionStateCollector.
 */
package com.brinetix.easyhefz.drawer.subscription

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
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.data.AppDatabase
import app.ui.SubscriptionBinding
import app.dictionary.ViewModelFactory2
import kotlinx.coroutines.launch
import app.subscription.PaymentViewModel
import app.subscription.FragmentStateCollector
import app.subscription.SubscriptionStateCollector
import app.subscription.SubscriptionUiState
import app.helpers.AlarmHelper

class PurchaseSubscriptionFragment : Fragment() {

    private var _binding: SubscriptionBinding? = null
    /**
     * Assigned from _binding in each onCreateView; onDestroyView clears only _binding.
     */
    lateinit var binding: SubscriptionBinding

    /**
     * Set in onCreateView, before onViewCreated runs updateConnectivityUi, which calls into it.
     */
    lateinit var viewModel: PaymentViewModel
    private lateinit var connectivityManager: ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SubscriptionBinding.inflate(inflater, container, false)
        binding = _binding!!
        
        // تنظیم راست‌چین و جهت‌گیری
        binding.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
        // Forces right-to-left layout and text on the root regardless of the device locale.
        binding.root.textDirection = View.TEXT_DIRECTION_RTL

        val db = AppDatabase.getInstance(requireContext())
        val api = ApiClient.createApiService(requireContext())
        val repo = AlarmHelper(db.profileDao, api)
        
        // Scoped to this fragment, so a recreated view gets the same PaymentViewModel; the factory
        // is used only when none exists yet.
        viewModel = ViewModelProvider(this, ViewModelFactory2(requireContext(), repo)).get(PaymentViewModel::class.java)

        // repeatOnLifecycle cancels the collection when the view stops and restarts it on start.
        // Because it runs in the view's scope, it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.planChosen.collect { plan ->
                    if (plan != null) {
                        binding.card3.visibility = View.VISIBLE
                        binding.button.visibility = View.VISIBLE

                        binding.text13.text = plan.planNameFa
                        binding.text15.text = if (plan.autoRenew) "بله" else "خیر"
                        binding.text18.text = plan.maxDownloadQuality ?: "-"
                        val maxDownloads = plan.maxDownloads
                        // Counts at or below zero show a dash; for example, maxDownloads 5 prints
                        // 5 with a unit suffix, while 0 or -1 prints "-".
                        binding.text16.text = if (maxDownloads > 0) "$maxDownloads عدد" else "-"
                        val ageVideos = plan.maxAgeVideos
                        binding.text20.text = if (ageVideos > 0) "$ageVideos ویدئو" else "-"
                        // Nullable fields show a dash only for null; any other value, including 0,
                        // is printed with its suffix.
                        binding.text22.text = plan.downloadedCount?.let { "$it عدد" } ?: "-"
                        binding.text24.text = if (plan.isActive) "فعال" else "بلاک"
                        binding.text26.text = plan.daysRemaining?.let { "$it روز" } ?: "-"
                        binding.text28.text = plan.quotaRemaining?.let { "$it عدد" } ?: "-"

                        binding.text38.text = plan.price ?: "-"
                        // The period text is one of two fixed values chosen by isFree, not read
                        // from the plan.
                        binding.text32.text = if (plan.isFree) "0 روز" else "30 روز"
                        binding.text36.text = if (plan.allowed) "امکان خرید" else "در حال حاضر بلاک"

                        // نمایش یا مخفی کردن دکمه سابقه پرداخت‌ها
                        if (plan.hasPayments) {
                            // card2 is shown only when the plan reports at least one payment.
                            binding.card2.visibility = View.VISIBLE
                        } else {
                            binding.card2.visibility = View.GONE
                        }
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_nav_purchase_subscription_to_nav_home)
            }
        })

        binding.button.setOnClickListener { updateConnectivityUi() }
        // Initial check; when a network is present, this already triggers the first load.
        updateConnectivityUi()
        // The plan cards follow the view model's state while the view is started.
        viewLifecycleOwner.lifecycleScope.launch { FragmentStateCollector(this@PurchaseSubscriptionFragment).collect() }

        // The initial call, later callbacks and button presses can each reach
        // checkConnectionAndLoad, so the load may run more than once per view.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                requireActivity().runOnUiThread { updateConnectivityUi() }
            }
            override fun onLost(network: Network) {
                requireActivity().runOnUiThread { updateConnectivityUi() }
            }
        }
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback!!
        )
    }

    fun updateConnectivityUi() {
        // Uses the same transport test as StoreFragment: Wi-Fi, cellular or Ethernet on API 23+,
        // and NetworkInfo.isConnected below that.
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
            binding.scrollView.visibility = View.VISIBLE
            binding.noConnectionLayout.visibility = View.GONE

            // Runs on every check that finds a network, including retry-button presses.
            viewModel.checkConnectionAndLoad()
        } else {
            binding.scrollView.visibility = View.GONE
            binding.noConnectionLayout.visibility = View.VISIBLE
        }
    }

    /** Renders one state: the plan cards, their clicks, and the one-shot messages. */
    fun updateState(state: SubscriptionUiState) {
        // Builds a new collector for each state, passing null for both second arguments.
        SubscriptionStateCollector(this, null).invoke(state, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated so later network events no longer reach
        // this view.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        _binding = null
    }

    companion object {
        // -1 means unlimited and is still shown; other non-positive values hide the view
        @JvmStatic
        fun setTextOrHide(tv: TextView, value: Int, text: String) {
            // value only decides visibility and text is what gets shown: 0 or -5 hides the view,
            // while -1 or 3 shows text.
            if (value <= 0 && value != -1) {
                tv.visibility = View.GONE
            } else {
                tv.visibility = View.VISIBLE
                tv.text = text
            }
        }
    }
}
