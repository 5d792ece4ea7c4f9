/*
 * Shows the subscription paywall: it fills the header and offer text from billing product details,
 * wires the buy and close buttons, and leaves the screen through either an interstitial ad or
 * plain navigation. An activity-scoped view model supplies three streams, the subscription flag,
 * current purchases and products for sale, each read only while the view exists. The fragment
 * writes the global flags App.isSubscribed and App.isPaywallShown and increments the shared
 * AdCounter.count on ad-counted exits. onCreate must run before onViewCreated, because
 * onViewCreated reads the presenter that onCreate builds.
 */
package app.quataza.zeffereoring.ui.subscription

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import app.quataza.zeffereoring.AdCounter
import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.billing.MainViewModel
import app.quataza.zeffereoring.databinding.FragmentSubscriptionBinding

import peldero.ActivityNavigationCallback
import ads.AdHolder
import app.billing.MainState
import templates.BillingPeriods

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.launch

import micraft.zombies.apocalypse.R

class SubscriptionFragment : Fragment(), SubscriptionView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after they
     * are destroyed.
     */
    private var _binding: FragmentSubscriptionBinding? = null

    /**
     * Throws NullPointerException when used outside that window, for example from a callback that
     * runs after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so every fragment of the same activity gets this same instance.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var subscriptionComponentBuilder: SubscriptionComponentBuilder

    /**
     * Built in onCreate with this fragment passed in; onViewCreated reads its view property.
     */
    private lateinit var presenter: SubscriptionPresenter

    companion object {
        /**
         * Exposes this as a static method on SubscriptionFragment for Java callers.
         */
        @JvmStatic
        fun onBackClick(fragment: SubscriptionFragment, callback: View) {
            handleBackClick(fragment, callback)
        }

        /**
         * While isSubscribed is true, closing skips the ad counter and only navigates.
         */
        private fun handleBackClick(fragment: SubscriptionFragment, callback: View) {
            if (!App.isSubscribed) {
                val activity = fragment.requireActivity()
                val backNavigator = BackNavigator(fragment)
                // Every second time an interstitial is shown before navigating back
                AdCounter.count++
                if (AdCounter.count % 2 == 0) {
                    // Worked example: from count 0, the first close makes it 1 (odd) and navigates
                    // at once; the second makes it 2 (even) and shows the ad, handing
                    // backNavigator to ActivityNavigationCallback.
                    AdHolder.interstitialAdManager.showAd(
                        activity,
                        ActivityNavigationCallback(activity, backNavigator)
                    )
                } else {
                    backNavigator()
                }
            } else if (fragment.findNavController().previousBackStackEntry == null) {
                // Subscribed with nothing beneath on the back stack: remove the paywall itself
                // (inclusive true), then open home, the same steps BackNavigator takes.
                fragment.findNavController()
                    .popBackStack(R.id.subscriptionFragment, true)
                fragment.findNavController().navigate(R.id.homeFragment)
            } else {
                fragment.findNavController().popBackStack()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // System back uses plain navigation only: unlike the close button it never touches
        // AdCounter or shows an ad, whatever the subscription state.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (findNavController().previousBackStackEntry == null) {
                    findNavController()
                        .popBackStack(R.id.subscriptionFragment, true)
                    findNavController()
                        .navigate(R.id.homeFragment)
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        val activity = requireActivity()
        // Registering with this fragment as the LifecycleOwner makes the callback active only
        // while the fragment is at least STARTED and removes it when the fragment is destroyed.
        activity.onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True from creation, and again from each onStart, until onStop clears it.
        App.isPaywallShown = true
        // The cast throws ClassCastException if the application object is not an App.
        val app = requireActivity().application as App
        // Wraps the application's lifecycleHelper component in an AdCounter, which fills the
        // SubscriptionComponentBuilder slot.
        subscriptionComponentBuilder = AdCounter(app.lifecycleHelper.component)
        // Must be created here, before onViewCreated reads presenter.view.
        presenter = SubscriptionPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the layout is not attached to the container here; the
        // fragment framework attaches the returned root.
        _binding = FragmentSubscriptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        App.isPaywallShown = true
    }

    override fun onStop() {
        super.onStop()
        // Cleared whenever the paywall leaves the screen, including when another activity covers
        // it, not only when it is closed.
        App.isPaywallShown = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subscriptionView = presenter.view
        // The app name is read from this module's R.
        val appName = subscriptionView.provideContext().getString(R.string.app_name)
        // subscription_header takes appName as its single format argument.
        val header = subscriptionView.provideContext().getString(R.string.subscription_header, appName)
        subscriptionView.setHeader(header)
        // Keeps App.isSubscribed in step with the view model while the view exists; that flag
        // decides whether closing may show an ad.
        viewModel.subscriptionFlag.observe(
            viewLifecycleOwner,
            Observer<Boolean> { subscribed: Boolean ->
                App.isSubscribed = subscribed
            }
        )
        // Holds the latest purchases; each BuyButtonListener gets the value this holds when
        // product details arrive, so purchases that arrive later reach a listener only after
        // products emit again.
        var currentPurchases: List<Purchase>? = null
        // flowWithLifecycle with STARTED cancels collection when the view stops and starts it
        // again on each start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentPurchasesFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { state: MainState ->
                currentPurchases = state.purchases
            }
        }
        // Each product emission replaces the buy button's listener, then either reports a missing
        // offer and leaves, or fills in the price text.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.productsForSaleFlows.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { state: MainState ->
                if (state.productDetails != null) {
                    binding.btnTry.setOnClickListener(
                        BuyButtonListener(
                            this@SubscriptionFragment,
                            currentPurchases,
                            state.productDetails
                        )
                    )
                    // No offers means nothing can be bought: show an error toast and leave the
                    // paywall.
                    if (state.productDetails.subscriptionOfferDetails == null ||
                        state.productDetails.subscriptionOfferDetails!!.isEmpty()
                    ) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.subscription_error), Toast.LENGTH_SHORT
                        ).show()
                        val activity = requireActivity()
                        val backNavigator = BackNavigator(this@SubscriptionFragment)
                        // Shares AdCounter.count with the close button, so both exits alternate
                        // together; e.g. a close that left count at 1 makes this exit 2, which
                        // shows an ad.
                        AdCounter.count++
                        if (AdCounter.count % 2 == 0) {
                            AdHolder.interstitialAdManager.showAd(
                                activity,
                                ActivityNavigationCallback(activity, backNavigator)
                            )
                        } else {
                            backNavigator()
                        }
                    } else {
                        setSubDetailsToView(
                            state.productDetails
                        )
                    }
                }
            }
        }
        // Close goes through handleBackClick, the ad-counting path, unlike system back.
        binding.btnClose.setOnClickListener { clickedView -> onBackClick(this, clickedView) }
    }

    /**
     * Only the first offer is read. Two pricing phases are treated as a trial followed by a paid
     * phase, one phase as paid only; any other count leaves the text unchanged. Example: phases
     * with billing periods P3D and P1M give billingPeriodString from P3D, then price and
     * costString from the P1M phase.
     */
    private fun setSubDetailsToView(productDetails: ProductDetails) {
        // The caller reaches this only after its empty-offer check, so index 0 exists.
        if (productDetails.subscriptionOfferDetails != null) {
            if (productDetails.subscriptionOfferDetails!![0].pricingPhases
                    .pricingPhaseList.size == 2
            ) {
                val billingPeriodString = BillingPeriods.format(
                    requireContext(),
                    productDetails.subscriptionOfferDetails!![0].pricingPhases
                        .pricingPhaseList[0].billingPeriod
                )
                val costString = BillingPeriods.format(
                    requireContext(),
                    productDetails.subscriptionOfferDetails!![0].pricingPhases
                        .pricingPhaseList[1].billingPeriod
                )
                val price = productDetails.subscriptionOfferDetails!![0]
                    .pricingPhases.pricingPhaseList[1].formattedPrice
                binding.tvSubInfo.setText(
                    getString(
                        R.string.subscription_info, billingPeriodString, price, costString
                    )
                )
            } else if (productDetails.subscriptionOfferDetails!![0].pricingPhases
                    .pricingPhaseList.size == 1
            ) {
                val costString = BillingPeriods.format(
                    requireContext(),
                    productDetails.subscriptionOfferDetails!![0].pricingPhases
                        .pricingPhaseList[0].billingPeriod
                )
                val price = productDetails.subscriptionOfferDetails!![0]
                    .pricingPhases.pricingPhaseList[0].formattedPrice
                binding.tvSubInfo.setText(
                    getString(
                        R.string.subscription_info_no_trial, price, costString
                    )
                )
                // Only the single-phase branch relabels the buy button; with two phases the button
                // keeps the text it already had.
                binding.btnTry.setText(
                    getString(R.string.subscription_buy, price, costString)
                )
            }
        }
    }

    /**
     * The require and find calls here throw if the fragment is detached or is not inside a
     * navigation host.
     */
    override fun provideActivity(): Activity {
        return requireActivity()
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    override fun provideNavController(): NavController {
        return findNavController()
    }

    override fun setHeader(header: String) {
        // Goes through binding, so it is valid only while the view exists.
        binding.tvHeader.setText(header)
    }

    override fun setSubscriptionInfo(info: String) {
        binding.tvSubInfo.setText(info)
    }
}
