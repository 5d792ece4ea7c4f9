/*
 * Shows the home list of mods and drives its banner and interstitial ads from the subscription
 * flag. onCreate builds the presenter and its loader, and onCreateView inflates the binding. The
 * subscription observer in onViewCreated either fetches the mods over the network or shows the
 * cached list, then wires the info button and the banner. The presenter gets this fragment as its
 * view, so it calls back into showMods and showError. Mod clicks and info-button clicks share one
 * global counter that decides when an interstitial goes first.
 */
package app.quataza.zeffereoring.ui.home

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import app.quataza.zeffereoring.AdCounter
import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.AppComponent
import app.quataza.zeffereoring.billing.MainViewModel
import app.quataza.zeffereoring.databinding.FragmentHomeBinding

import app.feed.FeedItem
import app.loading.StateHolder
import app.wiring.ModsLoader
import peldero.ActivityNavigationCallback
import ads.AdHelper
import ads.AdHolder

import com.android.volley.Response
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar

import presentation.HomeComponentBuilder
import presentation.HomePresenter
import presentation.HomeView
import presentation.ModsErrorHandler
import presentation.ModsResponseHandler

import requests.PostsRequest
import network.RequestQueues

import java.util.Locale

import micraft.zombies.apocalypse.R

class HomeFragment : Fragment(), HomeView {

    /**
     * Set in onCreate; the loader reached through it holds the request pool that onDestroyView
     * cancels.
     */
    internal lateinit var presenter: HomePresenter
    private val viewModel by activityViewModels<MainViewModel>()
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    internal val binding
        get() = _binding!!

    /**
     * Null until initBanner runs, so the pause, resume and destroy calls do nothing while no
     * banner exists.
     */
    private var admobBannerAdView: AdView? = null

    lateinit var homeComponentBuilder: HomeComponentBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = requireActivity().application as App
        homeComponentBuilder = AppComponent(application.lifecycleHelper.appModule)
        presenter = HomePresenter(
            this,
            ModsLoader(application.lifecycleHelper.appModule.context, AdHelper())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Torn down whenever a banner was built, even if the subscription began since.
        if (admobBannerAdView != null) {
            admobBannerAdView?.destroy()
            binding.viewYandex.destroy()
        }
        // cancel every request still pending in the loader's pool
        val requestPool = presenter.modsLoader.requestPool
        // Volley cancels them under the pool's own lock. Only requests in the current pool are
        // cancelled.
        requestPool.cancelAll { true }
        // Cleared last, because the banner teardown above still reads binding.
        _binding = null
    }

    override fun onPause() {
        // The banner is paused only while the user is not subscribed; a null banner makes this a
        // no-op.
        if (!App.isSubscribed) admobBannerAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!App.isSubscribed) admobBannerAdView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs again on every emission of the flag while the view is alive, so the fetch, the
        // listener wiring and the banner setup can all repeat.
        viewModel.subscriptionFlag.observe(
            viewLifecycleOwner
        ) { isSubscriptionActive ->
            App.isSubscribed = isSubscriptionActive
            val homeView = presenter.view
            // An empty cache starts a network fetch; otherwise the cached list is shown without
            // any request.
            if (StateHolder.mods.isEmpty()) {
                val modsIds = homeView.provideContext().getString(R.string.mods_ids)
                val onSuccess = ModsResponseHandler(presenter)
                val onError = ModsErrorHandler(presenter)
                val loader = presenter.modsLoader
                // Uses the device's system locale, not the app's, and takes its first entry; for a
                // system locale of ru-RU the language is "ru", so the first string is chosen.
                val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)!!
                val language = locale.language
                val encoded = if (language.lowercase() == "ru")
                    "c3RyYXN0aXBodHRwczovL2x1Y2t5bW9kcy5ydS9ydS93cC1qc29uL3dwL3YyLw=="
                else
                    "c3RyYXN0aXBodHRwczovL2x1Y2t5bW9kcy5ydS93cC1qc29uL3dwL3YyLw=="
                // The string is decoded and its first 8 characters are dropped; what remains is
                // the URL prefix.
                val prefix = String(Base64.decode(encoded, Base64.URL_SAFE)).substring(8)
                // Builds prefix + "posts?include=<mods_ids>&per_page=100&orderby=include", so one
                // response holds at most 100 posts.
                val url = String.format("%sposts?include=%s&per_page=100&orderby=include", prefix, modsIds)
                val request = PostsRequest(
                    url,
                    Response.Listener(onSuccess),
                    Response.ErrorListener(onError)
                )
                // A new queue replaces the previous one on each fetch, so onDestroyView reaches
                // only the latest queue.
                loader.requestPool = RequestQueues.create(loader.context)
                loader.requestPool.add(request)
            } else {
                homeView.showMods(StateHolder.mods)
            }
            setOnInstructionClickListener()
            if (!App.isSubscribed) {
                binding.frameBanner.visibility = View.VISIBLE
                // Creates a new AdView on each call and hands it to AdHelper together with the
                // frame and the second banner view.
                initBanner()
            } else {
                binding.frameBanner.visibility = View.GONE
            }
        }
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    override fun provideNavController(): NavController {
        return findNavController()
    }

    /**
     * Builds a new adapter over the given list on every call, then hides the progress bar and
     * reveals the list and the header.
     */
    override fun showMods(mods: List<FeedItem>) {
        val adapter = ModsAdapter(mods) { position ->
            if (!App.isSubscribed) {
                val activity = requireActivity()
                val openMod: () -> Unit = { presenter.onModClicked(position) }
                // every second click goes through the ad holder first
                if (++AdCounter.count % 2 == 0) {
                    AdHolder.interstitialAdManager.showAd(activity, ActivityNavigationCallback(activity, openMod))
                } else {
                    openMod()
                }
            } else {
                // Subscribers open the mod directly and leave the counter untouched.
                presenter.onModClicked(position)
            }
        }
        binding.recyclerViewMods.adapter = adapter
        showContent()
    }

    override fun showError(message: String) {
        // Anchored to binding.root, so it must be called while the view exists.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showContent() {
        binding.progressBarMods.visibility = View.INVISIBLE
        binding.recyclerViewMods.visibility = View.VISIBLE
        binding.layoutHomeHeader.visibility = View.VISIBLE
    }

    private fun initBanner() {
        admobBannerAdView = AdView(requireActivity())
        AdHelper.loadBanner(
            requireActivity(), admobBannerAdView!!,
            binding.frameBanner, binding.viewYandex
        )
    }

    private fun setOnInstructionClickListener() {
        // Setting the listener replaces any earlier one, so repeated observer runs leave a single
        // listener.
        binding.imageViewButtonInfo.setOnClickListener {
            if (!App.isSubscribed) {
                val activity = requireActivity()
                val openInstruction: () -> Unit = {
                    presenter.view.provideNavController().navigate(R.id.instructionFragment)
                }
                // every second click goes through the ad holder first
                if (++AdCounter.count % 2 == 0) {
                    AdHolder.interstitialAdManager.showAd(activity, ActivityNavigationCallback(activity, openInstruction))
                } else {
                    openInstruction()
                }
            } else {
                presenter.view.provideNavController().navigate(R.id.instructionFragment)
            }
        }
    }
}
