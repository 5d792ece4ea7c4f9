/*
 * Runs the splash screen. A five-second simulated load fills the progress bar while an app-open ad
 * may be shown, and one of the two then navigates to the home or subscription screen. The flags
 * splashLoadingComplete and showingAdComplete pass the handoff between them: whichever side
 * finishes second performs the navigation. onViewCreated also sends a check request whose response
 * goes to SplashResponseHandler with the presenter. Through SplashView, the presenter can reach
 * the activity, context and nav controller, and can show the update text and button. onCreate must
 * run before onViewCreated, because it creates the presenter and loadingImitator that
 * onViewCreated uses.
 */
package app.quataza.zeffereoring.ui.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.AppSplashComponentBuilder
import app.quataza.zeffereoring.billing.MainViewModel
import app.quataza.zeffereoring.databinding.FragmentSplashBinding

import ads.AdHolder
import ads.AppOpenAdCallback

import peldero.ActivityRetryCallback

import app.loading.AvailModelHolder
import app.loading.LoadingImitator

import app.wiring.ContextHolder
import app.wiring.ForwardingListener

import splash.SplashComponentBuilder
import splash.SplashErrorHandler
import splash.SplashPresenter
import splash.SplashResponseHandler
import splash.SplashView

import com.android.volley.Response

import network.RequestQueues
import network.UrlRequest

import micraft.zombies.apocalypse.R

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashFragment : Fragment(), SplashView {
    lateinit var splashComponentBuilder: SplashComponentBuilder

    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, where _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so billing state and the subscription flag are shared with it
     * rather than owned by this fragment.
     */
    private val viewModel: MainViewModel by activityViewModels()

    lateinit var loadingImitator: LoadingImitator

    private lateinit var presenter: SplashPresenter

    /**
     * Set only by loadApp's final callback; setupAdvActionAd reads it to decide whether it must
     * navigate itself.
     */
    private var splashLoadingComplete: Boolean = false
    /**
     * Set only by setupAdvActionAd when loading has not finished yet, so loadApp's final callback
     * knows the ad side is already done.
     */
    private var showingAdComplete: Boolean = false
    /**
     * compareAndSet lets only the first call to setupAdv proceed, even though the billing observer
     * can call it each time billing reports disconnected.
     */
    private val adsInited = AtomicBoolean(false)

    internal fun setupAdv() {
        if (!adsInited.compareAndSet(false, true)) {
            return
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                // Waits the same 5000 ms as the simulated load, so the ad attempt comes at about
                // the moment loading completes.
                delay(TimeUnit.MILLISECONDS.toMillis(APP_LOADING_TIME_MILLIS))
            }
            val activity = requireActivity()
            // The lambda passed here is the ad side's completion step: it either navigates or
            // marks showingAdComplete.
            val adCallback = ActivityRetryCallback(activity) {
                setupAdvActionAd(this@SplashFragment)
            }
            val appOpenAdManager = AdHolder.appOpenAdManagerHolder.value
            // Show the app open ad if one is loaded, otherwise report an error and start loading one
            if (!appOpenAdManager.isShowing) {
                if (!appOpenAdManager.isAdAvailable) {
                    adCallback.onError()
                    appOpenAdManager.loadAd(activity)
                } else {
                    appOpenAdManager.ad?.fullScreenContentCallback =
                        AppOpenAdCallback(appOpenAdManager, adCallback, activity)
                    // Set before show() so a later check of isShowing skips showing a second ad
                    // over this one.
                    appOpenAdManager.isShowing = true
                    appOpenAdManager.ad?.show(activity)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lifecycleHelper = (requireActivity().application as App).lifecycleHelper
        loadingImitator = LoadingImitator()
        splashComponentBuilder = AppSplashComponentBuilder(lifecycleHelper.appModule)
        val contextHolder = ContextHolder(lifecycleHelper.appModule.context)
        presenter = SplashPresenter(
            view = this,
            contextHolder = contextHolder
        )
    }

    private fun loadApp() {
        // Example for a non-subscriber: at 5000 ms this callback sets splashLoadingComplete. If
        // the ad side already set showingAdComplete, it opens the subscription screen; otherwise
        // it does nothing and setupAdvActionAd navigates later. A subscriber goes to the catalog
        // here whatever the ad state.
        loadingImitator.start(
            APP_LOADING_TIME_MILLIS,
            onFinalLoadCallback = {
                splashLoadingComplete = true
                if (App.isSubscribed) openCatalogScreen() else if (showingAdComplete) openSubscriptionScreen()
            },
            onTickCallback = { progress ->
                binding.progressBarSplash.progress = progress
            }
        )
    }

    private fun openCatalogScreen() {
        lifecycleScope.launch {
            // Navigation waits until the fragment is resumed, for example after a full-screen ad
            // is dismissed. popBackStack first removes the splash so Back does not return to it.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                findNavController().popBackStack()
                findNavController().navigate(R.id.homeFragment)
            }
        }
    }

    private fun openSubscriptionScreen() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                findNavController().popBackStack()
                findNavController().navigate(R.id.subscriptionFragment)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so the root gets no layout params from the parent.
        _binding = FragmentSplashBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loading is cancelled before the binding is cleared, so tick callbacks stop writing
        // to the progress bar first.
        cancelLoading()
        _binding = null
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    override fun cancelLoading() {
        // Cancelling the imitator's scope stops further ticks and the final callback, so no
        // navigation is triggered after the view is gone.
        loadingImitator.scope.cancel()
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    override fun provideNavController(): NavController {
        return findNavController()

    }

    override fun showUpdateText() {
        binding.textViewMoto1.text = getString(R.string.update_text)
    }

    override fun hideProgressBar() {
        binding.progressBarSplash.visibility = View.INVISIBLE
    }

    override fun showUpdateButton() {
        binding.buttonUpdate.visibility = View.VISIBLE
    }

    private fun setOnUpdateClickListener() {
        binding.buttonUpdate.setOnClickListener {
            // The URL is read when the button is clicked, not when the listener is set.
            val url = AvailModelHolder.availModel.url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // presenter.view is this fragment, so this is the same context requireContext returns.
            presenter.view.provideContext().startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val responseHandler = SplashResponseHandler(presenter)
        val contextHolder = presenter.contextHolder
        // The request URL is the UTF-8 text of these URL-safe Base64 bytes followed by the
        // check.php query for this bundle.
        val bytes = Base64.decode("bWljcmFmdGh0dHBzOi8vbW9yZS1hcHBzLnJ1Lw", Base64.URL_SAFE)
        val url = String(bytes, Charsets.UTF_8) + "check.php?bundle=micraft.zombies.apocalypse"
        // A successful response goes to SplashResponseHandler via ForwardingListener with 0;
        // errors go to SplashErrorHandler.
        val request = UrlRequest(url, ForwardingListener(responseHandler, 0), Response.ErrorListener(SplashErrorHandler))
        RequestQueues.create(contextHolder.context).add(request)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. When
        // billing is connected, SplashAdsFlagHandler reacts to the subscription flag; otherwise
        // ads are set up directly.
        viewModel.getBillingConnectionState().observe(viewLifecycleOwner) { isBillingConnected ->
            if (isBillingConnected) {
                viewModel.subscriptionFlag.observe(
                    viewLifecycleOwner,
                    SplashAdsFlagHandler(this)
                )
            } else {
                setupAdv()
            }
        }
        // Loading starts at once, without waiting for the network request or the billing state.
        loadApp()
        setOnUpdateClickListener()
    }

    private fun setupAdvActionAd(splashFragment: SplashFragment) {
        // Loading is done, so this call must navigate unless loadApp already has; nothing else will.
        if (splashFragment.splashLoadingComplete) {
            splashFragment.lifecycleScope.launch {
                splashFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // loadApp may have left the splash for the catalog already.
                    if (splashFragment.findNavController().currentDestination?.id != R.id.splashFragment)
                        return@repeatOnLifecycle
                    if (!App.isSubscribed) {
                        splashFragment.findNavController().popBackStack()
                        splashFragment.findNavController().navigate(R.id.subscriptionFragment)
                    } else {
                        splashFragment.findNavController().popBackStack()
                        splashFragment.findNavController().navigate(R.id.homeFragment)
                    }
                }
            }
        } else {
            // Loading is still running; it opens the next screen once it finishes
            splashFragment.showingAdComplete = true
        }
    }

    companion object {
        /**
         * Used both as the simulated load length and as the delay before the ad attempt.
         */
        private const val APP_LOADING_TIME_MILLIS = 5000L
    }
}
