/*
 * Shows the mod held in StateHolder.currentMod and drives its download, check, install and open
 * steps, acting as the InstallView passed to PackInstaller. Clicks on the main button are routed
 * by the button's current label, which the show*Button methods set, so the label stands for the
 * step the user is on. App.isSubscribed, written by the subscription observer, decides whether
 * interstitials and the banner are used, and AdCounter.count is shared by both buttons. The
 * presenter is built in onCreate before any view exists, while binding access is valid only
 * between onCreateView and onDestroyView.
 */
package app.quataza.zeffereoring.ui.mod

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.quataza.zeffereoring.App
import app.quataza.zeffereoring.AdCounter
import app.quataza.zeffereoring.MiscUtils
import app.quataza.zeffereoring.billing.MainViewModel
import app.quataza.zeffereoring.databinding.FragmentModBinding
import peldero.ActivityNavigationCallback
import ads.AdHelper
import ads.AdHolder
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import app.loading.HtmlManager
import app.loading.ListenerHolder
import app.loading.LoadingImitator
import app.loading.ModInteractor
import app.loading.StateHolder
import app.feed.FeedItem
import app.installer.ButtonClickAction
import app.installer.FileSelectedCallback
import app.installer.InstallView
import app.installer.ModComponentBuilder
import app.installer.PackInstaller
import images.ImageLoader
import images.ImageRequest
import micraft.zombies.apocalypse.R
import java.util.regex.Pattern

class ModFragment : Fragment(), InstallView {

    lateinit var modComponentBuilder: ModComponentBuilder
    lateinit var htmlManager: HtmlManager
    internal lateinit var presenter: PackInstaller
    private lateinit var admobBannerAdView: AdView
    private var _binding: FragmentModBinding? = null
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView, when
     * _binding is null; the progress callbacks below catch this.
     */
    internal val binding get() = _binding!!

    /**
     * Builds a new AdView on each call and passes it, the banner frame and viewYandex to
     * AdHelper.loadBanner; the field keeps only the latest one, which onPause, onResume and
     * onDestroyView act on.
     */
    internal fun initBanner() {
        admobBannerAdView = AdView(requireActivity())
        AdHelper.loadBanner(
            requireActivity(),
            admobBannerAdView,
            binding.frameBanner,
            binding.viewYandex
        )
    }

    private fun setOnBackClickListener() {
        binding.imageViewModCancel.setOnClickListener(::onBackClick)
    }

    /**
     * For free users the close goes through AdCounter: from count 3 the increment gives 4, which
     * is even, so the interstitial is shown with the close action wrapped in
     * ActivityNavigationCallback; from 4 it gives 5 and the screen closes at once. Downloads are
     * cancelled before navigating up in each branch.
     */
    private fun onBackClick(view: View) {
        if (App.isSubscribed.not()) {
            val activity = requireActivity()
            val presenterCloseAction: () -> Unit = {
                presenter.cancelDownloads()
                presenter.view.provideNavController().navigateUp()
            }
            // An interstitial is shown on every second action
            AdCounter.count++
            if (AdCounter.count % 2 == 0) {
                AdHolder.interstitialAdManager.showAd(
                    activity,
                    ActivityNavigationCallback(activity, presenterCloseAction)
                )
            } else {
                presenterCloseAction.invoke()
            }
        } else {
            // When App.isSubscribed is true, the counter is left alone and the screen closes
            // straight away.
            presenter.cancelDownloads()
            presenter.view.provideNavController().navigateUp()
        }
    }

    internal fun setOnMainButtonClickListener() {
        binding.buttonModDownload.setOnClickListener(::onMainButtonClick)
    }

    private fun onMainButtonClick(view: View) {
        // Free user on a premium mod: everything above modFragment is popped while modFragment
        // itself stays (inclusive is false), then the subscription screen opens on top of it. The
        // label is not read in this case.
        if (App.isSubscribed.not() && StateHolder.isPremium) {
            findNavController().popBackStack(R.id.modFragment, false)
            findNavController().navigate(R.id.subscriptionFragment)
        } else {
            // The label is compared with localized strings, so it has to match one of the four
            // resources exactly; a label matching none of them falls through and does nothing.
            val text = (view as Button).text.toString()
            if (App.isSubscribed) {
                // Subscribed
                when (text) {
                    presenter.view.provideContext().getString(R.string.download) -> {
                        // The callback, holding the presenter, is put in the shared ListenerHolder
                        // before the files dialog is opened.
                        ListenerHolder.listener = FileSelectedCallback(presenter)
                        presenter.view.provideNavController().navigate(R.id.filesDialog)
                    }

                    presenter.view.provideContext().getString(R.string.check) -> {
                        presenter.runCheck()
                    }

                    presenter.view.provideContext().getString(R.string.install) -> {
                        presenter.startInstall()
                    }

                    presenter.view.provideContext().getString(R.string.start) -> {
                        presenter.openFile()
                    }
                }
            } else {
                // Not subscribed / Free
                val activity = presenter.view.provideActivity()
                // The label is wrapped in ButtonClickAction with the presenter and counted in the
                // same AdCounter as the back button, so clicks on either button alternate: from
                // count 1 this click makes 2 and shows the interstitial.
                val buttonClickAction = ButtonClickAction(text, presenter)
                AdCounter.count++
                if (AdCounter.count % 2 == 0) {
                    AdHolder.interstitialAdManager.showAd(
                        activity,
                        ActivityNavigationCallback(activity, buttonClickAction)
                    )
                } else {
                    buttonClickAction.invoke()
                }
            }
        }
    }

    /**
     * Button and progress swap visibility; INVISIBLE keeps their layout space, so the screen does
     * not shift between the two states.
     */
    private fun showButton() {
        binding.buttonModDownload.visibility = View.VISIBLE
        binding.progressBarMod.visibility = View.INVISIBLE
        binding.textViewProgressStatus.visibility = View.INVISIBLE
    }

    private fun showProgress() {
        binding.buttonModDownload.visibility = View.INVISIBLE
        binding.progressBarMod.visibility = View.VISIBLE
        binding.textViewProgressStatus.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment in onCreate, so the same presenter serves every view the
        // fragment creates; onDestroyView cancels its downloads for each one.
        modComponentBuilder = MiscUtils((requireActivity().application as App).lifecycleHelper.component)
        htmlManager = HtmlManager()
        presenter = PackInstaller(
            this@ModFragment,
            LoadingImitator(),
            AdHelper(),
            ModInteractor()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment container attaches the returned root.
        _binding = FragmentModBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Ad views are destroyed whenever a banner was built, even if the subscription began since. The
     * binding is cleared last because binding.viewYandex is still read above. Downloads are
     * cancelled first, so their progress and results do not reach the view that is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.cancelDownloads()
        if (::admobBannerAdView.isInitialized) {
            admobBannerAdView.destroy()
            binding.viewYandex.destroy()
        }
        _binding = null
    }

    override fun onPause() {
        // The banner is only touched when unsubscribed, the same condition under which the
        // observer calls initBanner.
        if (App.isSubscribed.not()) {
            admobBannerAdView.pause()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (App.isSubscribed.not()) {
            admobBannerAdView.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception while showing the current mod, including from reading
        // StateHolder.currentMod, cancels downloads and leaves the screen instead of showing a
        // half-filled page.
        try {
            presenter.view.showModInfo(StateHolder.currentMod)
        } catch (e: Exception) {
            presenter.cancelDownloads()
            presenter.view.provideNavController().navigateUp()
        }
        // Tied to viewLifecycleOwner, so it stops when the view is destroyed. It writes
        // App.isSubscribed, which every other method here reads, and it sets the click listener
        // again on each emission.
        viewModel.subscriptionFlag.observe(viewLifecycleOwner) {
            App.isSubscribed = it
            // Free user on a premium mod: the button is relabelled and restyled; since
            // onMainButtonClick checks these flags before the label, this label is never
            // dispatched.
            if (it.not() && StateHolder.isPremium) {
                binding.buttonModDownload.text =
                    getString(R.string.get_with_a_subscribtion)
                binding.buttonModDownload.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.black)
                binding.buttonModDownload.setIconResource(
                    R.drawable.ic_premium
                )
            }
            // Each emission with the flag false builds another banner through initBanner.
            if (App.isSubscribed.not()) {
                binding.frameBanner.visibility = View.VISIBLE
                initBanner()
            } else {
                binding.frameBanner.visibility = View.GONE
            }
            // Until the first emission the main button has no click listener set by this class.
            setOnMainButtonClickListener()
        }
        setOnBackClickListener()
    }

    override fun provideActivity(): Activity = requireActivity()

    override fun provideContext(): Context = requireContext()

    override fun provideNavController(): NavController = findNavController()

    /**
     * The check label maps to presenter.runCheck in onMainButtonClick.
     */
    override fun showCheckButton() {
        binding.buttonModDownload.text = getString(R.string.check)
        binding.buttonModDownload.icon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.icon_check_integrity
        )
        showButton()
    }

    /**
     * Reading the binding throws NullPointerException once the view is destroyed, and getString
     * throws IllegalStateException once the fragment is detached; in either case the download is
     * cancelled rather than crashing.
     */
    override fun showCheckingProgress(progress: Int) {
        try {
            binding.progressBarMod.progress = progress
            binding.textViewProgressStatus.text = getString(R.string.checking_data)
            showProgress()
        } catch (e: RuntimeException) {
            presenter.cancelDownloads()
        }
    }

    /**
     * Same guard as showCheckingProgress; progress is written to the bar as given, so its scale
     * follows the bar's max.
     */
    override fun showDownloadingProgress(progress: Int) {
        try {
            binding.progressBarMod.progress = progress
            binding.textViewProgressStatus.text = getString(R.string.loading_file)
            showProgress()
        } catch (e: RuntimeException) {
            presenter.cancelDownloads()
        }
    }

    /**
     * The install label maps to presenter.startInstall; it reuses the check icon.
     */
    override fun showInstallButton() {
        binding.buttonModDownload.text = getString(R.string.install)
        binding.buttonModDownload.icon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.icon_check_integrity
        )
        showButton()
    }

    /**
     * Same guard as the other progress methods, with the installing status text.
     */
    override fun showInstallingProgress(progress: Int) {
        try {
            binding.progressBarMod.progress = progress
            binding.textViewProgressStatus.text = getString(R.string.installing)
            showProgress()
        } catch (e: RuntimeException) {
            presenter.cancelDownloads()
        }
    }

    override fun showMessage(message: String) {
        // The Snackbar finds its parent from the binding root, so it needs a live view.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * Fills picture, title and description, and hides the slider or the download button when the
     * mod has no pictures or no links.
     */
    override fun showModInfo(mod: FeedItem) {
        val url = mod.imageUrl
        // Both null and empty URLs take this branch, so only the large placeholder is shown.
        if (url.isNullOrEmpty()) {
            // No picture URL: the placeholder itself is loaded
            ImageRequest(
                ImageLoader.getInstance(),
                null,
                R.drawable.placeholder_mod_large
            ).into(binding.imageViewModPicture)
        } else {
            ImageLoader
                .getInstance()
                .load(url)
                .apply { placeholderResId = R.drawable.placeholder_mod_large }
                .into(binding.imageViewModPicture)
        }
        binding.textViewModTitle.text = mod.title
        val description = mod.description
        // <img> tags are stripped, the pictures go to the slider instead
        val imgMatcher = Pattern.compile("<img[^>]*>")
            .matcher(description)
        // replaceAll removes every match in one pass; for "<p>Hi</p><img src='a.png'>" html
        // becomes "<p>Hi</p>". With no tag, find fails and html stays equal to description.
        var html = description
        while (imgMatcher.find()) {
            html = imgMatcher.replaceAll("")
        }
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
        binding.textViewModDescription.text =
            HtmlCompat.fromHtml(
                html,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        // Distinct src attribute values, in order of appearance
        val sources = LinkedHashSet<String>()
        // Run on the original description, since the img tags are gone from html; it matches any
        // src attribute in single or double quotes, not only on img. Two tags with src 'a.png' and
        // one with 'b.png' give [a.png, b.png].
        val srcMatcher = Pattern.compile("src\\s*=\\s*['\"]([^'\"]+)['\"]").matcher(description)
        while (srcMatcher.find()) {
            sources.add(srcMatcher.group(1))
        }
        val imageUrls = ArrayList<String>()
        imageUrls.addAll(sources)
        if (imageUrls.isNotEmpty()) {
            binding.sliderViewModPictures.setSliderAdapter(
                SliderAdapter(
                    imageUrls
                )
            )
        } else {
            binding.sliderViewModPictures.visibility = View.GONE
        }
        // With no links there is nothing to download, so the main button is removed from the
        // layout.
        if (mod.links.isEmpty()) {
            binding.buttonModDownload.visibility = View.GONE
        }
    }

    override fun showStartButton() {
        // The start label maps to presenter.openFile; the tint goes on the button's background
        // drawable, so it stays blue for any later label shown on this view.
        binding.buttonModDownload.text = getString(R.string.start)
        binding.buttonModDownload.icon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.icon_open
        )
        binding.buttonModDownload.background.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.blue
            )
        )
        showButton()
    }
}
