/*
 * Runs one instruction screen that shows a header, a description, a page indicator and a Next
 * button, and closes through a cancel icon. onCreate builds the presenter, which gets this
 * fragment as its view. onViewCreated then fills the texts through presenter.view and wires the
 * two click listeners. The binding is usable only from onCreateView until onDestroyView clears it.
 * The observed subscription flag is copied into the global App.isSubscribed, which the click
 * listeners, onResume and onPause read to decide whether to touch ads. For non-subscribers a
 * banner is loaded, and Next and cancel clicks share a counter that decides when an interstitial
 * comes before the action.
 */
package app.quataza.zeffereoring.ui.instruction

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.quataza.zeffereoring.AdCounter
import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.billing.MainViewModel
import app.quataza.zeffereoring.databinding.FragmentInstructionBinding
import peldero.ActivityNavigationCallback
import ads.AdHelper
import ads.AdHolder
import com.google.android.gms.ads.AdView
import mvp.InstructionComponentBuilder
import mvp.InstructionPresenter
import mvp.InstructionView
import micraft.zombies.apocalypse.R

class InstructionFragment : Fragment(), InstructionView {

    /**
     * Public and lateinit, it is set in onCreate and never read again in this class.
     */
    lateinit var instructionComponentBuilder: InstructionComponentBuilder
    private lateinit var presenter: InstructionPresenter
    private var _binding: FragmentInstructionBinding? = null
    /**
     * Reading binding while _binding is null, before onCreateView or after onDestroyView, throws
     * IllegalStateException from checkNotNull.
     */
    private val binding: FragmentInstructionBinding
        get() = checkNotNull(_binding)

    private val viewModel: MainViewModel by activityViewModels()

    private lateinit var admobBannerAdView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instructionComponentBuilder = AdHelper((requireActivity().application as App).lifecycleHelper.defaultAdComponent)
        // The presenter must exist before onViewCreated, which reaches the view only through
        // presenter.view.
        presenter = InstructionPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInstructionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.view.showHeader(presenter.view.provideContext().getString(R.string.instruction_header_1))
        presenter.view.showText(presenter.view.provideContext().getString(R.string.instruction_description_1))
        // The indicator resource is used as a format string, filled with presenter.currentPage and
        // the fixed total 3.
        presenter.view.showIndicatorText(String.format(presenter.view.provideContext().getString(R.string.indicator), presenter.currentPage, 3))
        presenter.view.showButtonText(presenter.view.provideContext().getString(R.string.next))

        setOnCancelClickListener()
        setOnButtonClickListener()

        // This runs on every emission while the view is alive, so each false value calls
        // initBanner again and replaces admobBannerAdView with a new AdView.
        viewModel.subscriptionFlag.observe(viewLifecycleOwner) {
            // The global flag is written here, and the click handlers and onResume/onPause read it
            // later rather than asking the view model.
            App.isSubscribed = it
            if (!App.isSubscribed) {
                binding.frameBanner.visibility = View.VISIBLE
                initBanner()
            } else binding.frameBanner.visibility = View.GONE
        }
    }

    override fun provideContext(): Context = requireContext()
    override fun provideActivity(): Activity = requireActivity()
    override fun provideNavController(): NavController = findNavController()
    override fun showHeader(text: String) {
        binding.textViewInstructionHeader.text = text
    }

    override fun showText(text: String) {
        binding.textViewInstructionDescription.text = text
    }

    override fun showIndicatorText(text: String) {
        binding.textViewInstructionIndicator.text = text
    }

    override fun showButtonText(text: String) {
        binding.buttonNext.text = text
    }

    private fun setOnButtonClickListener() {
        binding.buttonNext.setOnClickListener {
            // For a subscriber, no interstitial is shown and AdCounter.count is not
            // incremented.
            if (!App.isSubscribed) {
                val activity = requireActivity()
                // The action is wrapped in a lambda so the same step can run at once or be passed
                // to ActivityNavigationCallback to run around the interstitial.
                val onNext = { presenter.onNext() }
                // An interstitial is shown on every second click
                if (++AdCounter.count % 2 == 0) {
                    // For example, a count of 3 becomes 4 after the increment, which is even, so
                    // this branch runs; the next click makes it 5 and calls onNext directly.
                    AdHolder.interstitialAdManager.showAd(
                        activity, ActivityNavigationCallback(
                            activity,
                            onNext
                        )
                    )
                } else onNext()
            }
            else presenter.onNext()
        }
    }

    private fun setOnCancelClickListener() {
        binding.imageViewInstructionCancel.setOnClickListener {
            if (!App.isSubscribed) {
                // The activity is taken at click time, when the fragment is attached, and is
                // passed both to the ad manager and to the callback.
                val activity = requireActivity()
                // Next and cancel share AdCounter.count, so one Next click followed by one
                // cancel click makes the count 2 and shows an interstitial.
                val onCancel: () -> Unit = { presenter.view.provideNavController().navigateUp() }
                // An interstitial is shown on every second click
                if (++AdCounter.count % 2 == 0) {
                    AdHolder.interstitialAdManager.showAd(
                        activity, ActivityNavigationCallback(
                            activity,
                            onCancel
                        )
                    )
                } else onCancel()
            }
            else presenter.view.provideNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // admobBannerAdView is lateinit and only initBanner assigns it, so this assumes the banner
        // was created whenever isSubscribed is false.
        if (!App.isSubscribed) admobBannerAdView.resume()
    }

    override fun onPause() {
        // Pausing the banner comes before super.onPause, the mirror of onResume, which resumes it
        // after super.onResume.
        if (!App.isSubscribed) admobBannerAdView.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both banner views are released while binding is still set, before it is cleared below,
        // whenever a banner was built, even if the subscription began since.
        if (::admobBannerAdView.isInitialized) {
            // The isInitialized check is needed because a subscriber who never got a banner leaves
            // the lateinit field unset, and reading it would throw.
            admobBannerAdView.destroy()
            // The Yandex view is released only in this branch, so it is destroyed only when
            // initBanner has run.
            binding.viewYandex.destroy()
        }
        // Clearing the reference stops the fragment holding the destroyed view tree, and any later
        // binding access fails fast.
        _binding = null
    }

    private fun initBanner() {
        // A fresh AdView is built on each call and handed to AdHelper.loadBanner along with the
        // frame container and the Yandex view.
        admobBannerAdView = AdView(requireActivity())
        AdHelper.loadBanner(requireActivity(), admobBannerAdView, binding.frameBanner, binding.viewYandex)
    }
}
